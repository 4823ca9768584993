package log;

import com.google.gson.GsonBuilder;

import util.GsonHelper;
import util.Logger;

/** Debug log helper of the gift screens: logs under the caller's class name (only in debug mode). */
public class LogUtil {

    public static void log(Object caller, String msg) {
        Logger.debug(tag(caller), msg);
    }

    public static String toJson(Object obj) {
        // Null stays null here, whereas format gives the text "null".
        return obj == null ? null : GsonHelper.getGson().toJson(obj);
    }

    /** Indented JSON of a bean or list, "null" for null. */
    public static String format(Object obj) {
        // Uses its own pretty-printing Gson, so settings of GsonHelper.getGson() don't apply.
        return new GsonBuilder().setPrettyPrinting().create().toJson(obj);
    }

    /** What trackPage records for a page: its data as JSON (null when there is none). */
    public static String pageInfo(Object bean) {
        return toJson(bean);
    }

    /** Logs that the caller's page was shown with the given data. */
    public static void trackPage(Object caller, String pageInfo) {
        Logger.info(tag(caller), "page " + pageInfo);
    }

    private static String tag(Object caller) {
        if (caller == null) {
            return Logger.TAG;
        }
        Class<?> cls = caller.getClass();
        // anonymous callbacks log under their enclosing screen
        while (cls.isAnonymousClass() && cls.getEnclosingClass() != null) {
            cls = cls.getEnclosingClass();
        }
        // Lambdas are not anonymous classes, so they keep their generated class name.
        return cls.getSimpleName();
    }
}
