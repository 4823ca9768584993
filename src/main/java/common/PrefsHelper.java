package common;

import android.content.SharedPreferences;

import app.service.AppSettings;

/**
 * Static access to the app's preferences (those of AppSettings).
 */
public class PrefsHelper {

    private static SharedPreferences prefs() {
        return AppSettings.getInstance().getPreferences();
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return prefs().getString(key, "");
    }
}
