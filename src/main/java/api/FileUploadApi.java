/*
 * Sends multipart uploads through one shared instance. Each method builds a form with version
 * code, channel, uuid, token, user id, a timestamp in seconds and a fixed auth_key. It attaches
 * the file only if it exists, posts through service.postMultipart, and passes the response to the
 * base subscribe path to be parsed as the given bean.
 */
package api;

import android.app.Activity;

import com.a3733.gamebox.bean.JBeanBaseString;
import com.a3733.gamebox.bean.ex.JBeanImageUpload;

import io.reactivex.Observable;

import java.io.File;

import app.common.BitmapUtils;
import app.service.AppSettings;
import app.service.ChannelManager;
import app.service.UserManager2;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import util.AppCacheDir;

public class FileUploadApi extends BaseApiClient {

    public static final FileUploadApi instance = new FileUploadApi();

    public static FileUploadApi getInstance() {
        return instance;
    }

    /**
     * The only addition is the RxJava2 call adapter and no converter, so service calls yield raw
     * ResponseBody responses for the base class to parse.
     */
    @Override
    public Retrofit createRetrofit(OkHttpClient client, String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client).build();
    }

    /**
     * The upload goes to the caller's path and is never lifecycle-bound, so the callback can run
     * after the activity is destroyed. The file goes out as the Android package media type; a null
     * or missing file gives a form without up_file.
     */
    public void uploadFile(File file, String path, Activity activity, ApiCallback<JBeanBaseString> callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("versionCode", String.valueOf(versionCode));
        builder.addFormDataPart("channel", ChannelManager.getInstance().getChannel());
        builder.addFormDataPart("uuid", AppSettings.getInstance().getUuid());
        builder.addFormDataPart("token", UserManager2.getInstance().getToken());
        builder.addFormDataPart("userId", UserManager2.getInstance().getUserId());
        // The timestamp is in whole seconds, dropping the milliseconds; 12345 ms becomes "12".
        builder.addFormDataPart("time", String.valueOf(System.currentTimeMillis() / 1000));
        builder.addFormDataPart("auth_key", "test");
        if (file != null && file.exists()) {
            builder.addFormDataPart("up_file", file.getName(), RequestBody.create(MediaType.parse("application/vnd.android.package-archive"), file));
        }
        Observable<Response<ResponseBody>> observable = service.postMultipart(path, builder.build());
        subscribeObservableWith(activity, callback, JBeanBaseString.class, observable, false);
    }

    /**
     * Same as uploadImageInternal, with the subscription tied to the activity's destroy event.
     */
    public void uploadImage(String type, File file, Activity activity, ApiCallback<JBeanImageUpload> callback) {
        uploadImageInternal(type, file, activity, callback, true);
    }

    public void uploadImageInternal(String type, File file, Activity activity, ApiCallback<JBeanImageUpload> callback, boolean bindLifecycle) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("versionCode", String.valueOf(versionCode));
        builder.addFormDataPart("channel", ChannelManager.getInstance().getChannel());
        builder.addFormDataPart("uuid", AppSettings.getInstance().getUuid());
        builder.addFormDataPart("token", UserManager2.getInstance().getToken());
        // In test mode the type field is the literal "test", whatever the caller passed.
        builder.addFormDataPart("type", AppEnvironment.getInstance().isTestMode() ? "test" : type);
        builder.addFormDataPart("userId", UserManager2.getInstance().getUserId());
        builder.addFormDataPart("time", String.valueOf(System.currentTimeMillis() / 1000));
        builder.addFormDataPart("auth_key", "test");
        if (file != null && file.exists()) {
            // The name is taken before any swap, so the server sees the original file name even
            // when the compressed copy is sent.
            String name = file.getName();
            // 过大的图片先压缩再上传
            if (file.length() > 7000 * 1024) {
                String destPath = AppCacheDir.getCacheDirPath() + "/temp.jpg";
                boolean isS = BitmapUtils.saveCompressedJpeg(file.getAbsolutePath(), 1080, destPath);
                if (isS) {
                    file = new File(destPath);
                }
            }
            builder.addFormDataPart("image", name, RequestBody.create(MediaType.parse("image/*"), file));
        }
        // The URL comes from AppEnvironment's base URL plus "upload", not from this client's
        // baseUrl field.
        Observable<Response<ResponseBody>> observable = service.postMultipart(AppEnvironment.getInstance().getBaseUrl() + "upload", builder.build());
        subscribeObservableWith(activity, callback, JBeanImageUpload.class, observable, bindLifecycle);
    }
}
