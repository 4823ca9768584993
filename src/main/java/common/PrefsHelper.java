package common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to preferences of their own file, apart from AppSettings' (whose blank key holds the
 * platform coin page, while the values saved here are keyed by user id, a guest's being blank).
 */
public class PrefsHelper {

    private static SharedPreferences prefs;

    /** Called by AppSettings.init. */
    public static void init(Context context) {
        // Until init runs, prefs is null and every get or put throws a NullPointerException.
        prefs = context.getSharedPreferences("prefs_helper", Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        return prefs;
    }

    public static void putBoolean(String key, boolean value) {
        // apply writes to disk in the background. A read right after already sees the new value.
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        // A missing key gives "" rather than null.
        return prefs().getString(key, "");
    }
}
