/*
 * Wraps android.util.Log so that every call does nothing unless DebugConfig.isDebug() is true. The
 * one-argument forms log under TAG, and a null message is logged as an empty string.
 */
package util;

import android.util.Log;

import config.DebugConfig;

public class Logger {

    /**
     * Default tag for the info and verbose calls that pass no tag.
     */
    public static final String TAG = "r";

    public static void debug(String tag, String msg) {
        if (!DebugConfig.isDebug()) {
            return;
        }
        // Replacing null means Log always gets a message string.
        Log.d(tag, msg == null ? "" : msg);
    }

    public static void error(String tag, String msg) {
        if (!DebugConfig.isDebug()) {
            return;
        }
        Log.e(tag, msg == null ? "" : msg);
    }

    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void info(String tag, String msg) {
        if (!DebugConfig.isDebug()) {
            return;
        }
        Log.i(tag, msg == null ? "" : msg);
    }

    public static void verbose(String msg) {
        verbose(TAG, msg);
    }

    public static void verbose(String tag, String msg) {
        if (!DebugConfig.isDebug()) {
            return;
        }
        Log.v(tag, msg == null ? "" : msg);
    }

    public static void warn(String tag, String msg) {
        if (!DebugConfig.isDebug()) {
            return;
        }
        Log.w(tag, msg == null ? "" : msg);
    }

}
