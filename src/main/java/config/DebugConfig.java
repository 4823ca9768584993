package config;

/**
 * Debug switch and the app's domain, set once by App.onCreate and read by the log helpers.
 */
public class DebugConfig {

    /** Same value as isDebug(), read as a field by the photo viewer. */
    public static boolean isDebug;

    private static String domain = "";

    public static boolean isDebug() {
        return isDebug;
    }

    public static boolean isEnabled() {
        return isDebug;
    }

    public static void setEnabled(boolean enabled) {
        isDebug = enabled;
    }

    public static void setDomain(String value) {
        // null is stored as "", so getFolderName never sees null.
        domain = value == null ? "" : value;
    }

    /** Subfolder for saved files: the domain's first label ("3733" for "3733.com"). */
    public static String getFolderName() {
        int dot = domain.indexOf('.');
        // With no dot, or a leading dot, the whole domain is returned. For example, "localhost"
        // gives "localhost" and "" gives "".
        return dot > 0 ? domain.substring(0, dot) : domain;
    }
}
