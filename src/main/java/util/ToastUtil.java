/*
 * Shows short toasts one at a time. The static mToast holds the current toast, and show cancels it
 * before making the next one with the application context.
 */
package util;

import android.content.Context;
import android.widget.Toast;

/** Short toasts; a new one replaces the one still showing. */
public class ToastUtil {

    private static Toast mToast;

    public static void show(Context context, CharSequence msg) {
        if (context == null || msg == null) {
            return;
        }
        cancel();
        mToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        mToast.show();
    }

    public static void cancel() {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
    }
}
