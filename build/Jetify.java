// Build step: rewrites android.support references in the given AARs to androidx (jetifier-processor).
// Usage: java -cp <jetifier jars> build/Jetify.java <in.aar> <out.aar> [<in.aar> <out.aar> ...]
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) throws Exception {
        Set<FileMapping> files = new HashSet<>();
        // Arguments come in input/output pairs; an odd last argument has no partner and is
        // skipped.
        for (int i = 0; i + 1 < args.length; i += 2) {
            files.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        }
        // createProcessor with Kotlin's default arguments for all but the config
        Class<?> companion = Processor.Companion.getClass();
        // The $default method takes the companion, every parameter, then an int mask of parameters
        // left at their defaults and a trailing Object passed as null.
        Method create = companion.getMethod("createProcessor$default", companion, Config.class, boolean.class,
                boolean.class, boolean.class, String.class, String.class, int.class, Object.class);
        // 62 is binary 111110: bits 1 to 5 are set, so the five values after the config take their
        // defaults and the false/null given for them are ignored.
        Processor processor = (Processor) create.invoke(null, Processor.Companion,
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, null, null, 62, null);
        processor.transform(files, true);
    }
}
