// Stand-in for the app's own HTTP server (which can't be had): uploads (FileUploadApi). Files are
// kept in memory and served back under files/; the replies carry their full URL.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.StubServer.Request;
import stubserver.StubServer.Upload;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.UserRoutes.withUser;

public class FileRoutes {

    public static void register(StubServer server) {
        // an image (avatar, screenshots, ...): JBeanImageUpload, data.object = its URL
        server.route("upload", r -> withUser(r, user -> {
            String url = save(server, r, "image");
            if (url == null) {
                return fail(0, "请选择图片");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("object", url);
            return ok(data);
        }));
        // a game package for the UP section: JBeanBaseString, data = its URL
        server.route("h5/apk/upAPk", r -> withUser(r, user -> {
            String url = save(server, r, "up_file");
            return url == null ? fail(0, "请选择文件") : ok(url);
        }));
    }

    static String save(StubServer server, Request r, String field) {
        Upload upload = r.files.get(field);
        if (upload == null || upload.data == null || upload.data.length == 0) {
            return null;
        }
        return server.getBaseUrl() + r.store.saveFile(upload);
    }
}
