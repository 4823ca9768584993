/*
 * Keeps the current progress dialog in one shared static field. Each show call first dismisses the
 * previous dialog, then builds and shows a new one on the given activity. dismissProgressDialog
 * closes whichever dialog is current.
 */
package util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;

@SuppressWarnings("unused")
public class LoadingDialog {

    static public ProgressDialog progressDialog;

    static public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    public static void showLoading(Activity activity) {
        showLoadingWithMessage(activity, "\u8bf7\u7a0d\u7b49\u2026\u2026");
    }

    public static void showLoadingWithMessage(Activity activity, CharSequence message) {
        showProgressDialog(activity, null, message, true, false);
    }

    public static void showProgressDialog(Activity activity, CharSequence title, CharSequence msg, boolean indeterminate, boolean cancelable) {
        if (ActivityNavigator.isFinishing(activity)) {
            return;
        }

        dismissProgressDialog();
        progressDialog = new ProgressDialog(activity);

        if (!TextUtils.isEmpty(title)) {
            progressDialog.setTitle(title);
        }
        if (!TextUtils.isEmpty(msg)) {
            progressDialog.setMessage(msg);
        }
        // The indeterminate argument sets back-key cancelling, and cancelable sets outside-touch
        // cancelling. So showLoading gives a dialog that the back key closes but a tap outside
        // does not.
        progressDialog.setCancelable(indeterminate);
        progressDialog.setCanceledOnTouchOutside(cancelable);
        progressDialog.show();
    }

}
