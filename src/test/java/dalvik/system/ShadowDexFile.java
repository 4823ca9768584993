package dalvik.system;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric runs the app from class folders, not a dex file: the app's "dex file" lists the classes of the
 * folder the app is compiled into, so ARouter's start-up scan finds its generated route classes.
 */
@Implements(DexFile.class)
public class ShadowDexFile {

    /**
     * Opens nothing, so any file name is accepted.
     */
    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws IOException, URISyntaxException {
        URL app = ShadowDexFile.class.getClassLoader().getResource("com/a3733/gamebox/app/App.class");
        // App.class sits at root/com/a3733/gamebox/app, so five parents up is the class folder
        // root. Moving App changes this count.
        Path root = new File(app.toURI()).toPath().getParent().getParent().getParent().getParent().getParent();
        // try-with-resources closes the directory stream the walk holds open.
        try (Stream<Path> files = Files.walk(root)) {
            List<String> names = files.map(p -> root.relativize(p).toString())
                    .filter(name -> name.endsWith(".class"))
                    .map(name -> name.substring(0, name.length() - 6).replace(File.separatorChar, '.'))
                    .collect(Collectors.toList());
            return Collections.enumeration(names);
        }
    }

    @Implementation
    protected void close() {
    }
}
