/*
 * Looks for emulator markers in the build fingerprint, hardware, model and product, in that order.
 * The first match becomes a short description that is passed to the callback. The result is
 * whether any of them matched.
 */
package device;

import android.content.Context;
import android.os.Build;

/**
 * Tells an emulator from a phone by its build properties.
 */
public class EmulatorUtils {

    /** Told what gave the emulator away. */
    public interface Callback {
        void findEmulator(String info);
    }

    public static boolean isEmulator(Context context, Callback callback) {
        String info = null;
        if (Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")) {
            info = "fingerprint=" + Build.FINGERPRINT;
        } else if (Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")) {
            info = "hardware=" + Build.HARDWARE;
        } else if (Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")) {
            info = "model=" + Build.MODEL;
        } else if (Build.PRODUCT.contains("sdk") || Build.PRODUCT.contains("emulator")) {
            info = "product=" + Build.PRODUCT;
        }
        // The callback may be null, and it is not called at all when nothing matched.
        if (info != null && callback != null) {
            callback.findEmulator(info);
        }
        return info != null;
    }
}
