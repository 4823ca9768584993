package util;

import android.os.SystemClock;

/** Debounce: a click within the interval of the last accepted one counts as a repeat. */
public class ClickUtils {

    private static final long INTERVAL = 500L;
    /**
     * This field is static, so every caller in the process shares one interval. A value of 0 means
     * no click has been accepted yet.
     */
    private static long mLastClickTime;

    /** True when this click follows the last accepted one too closely (the caller then ignores it). */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // A rejected click leaves the time unchanged, so steady tapping passes once every 500 ms.
        if (mLastClickTime != 0 && now - mLastClickTime < INTERVAL) {
            return true;
        }
        mLastClickTime = now;
        return false;
    }
}
