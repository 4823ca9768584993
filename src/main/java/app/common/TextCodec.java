package app.common;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Wraps text kept in the app's own cache files in Base64, and back.
 */
public class TextCodec {

    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        // NO_WRAP gives one line with no breaks; UTF-8 both ways lets any text round-trip.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        // Text that is not Base64 makes decode throw IllegalArgumentException.
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
