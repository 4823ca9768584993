/*
 * Builds platform AlertDialogs and shows them at once. Every overload except showListDialog
 * funnels into the eight-argument showDialog. Both paths first call canShow and return null when
 * ActivityNavigator reports the context as finishing, so callers must accept a null dialog. Button
 * labels come from the platform ok and cancel strings, so they follow the device language.
 */
package util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Plain system alert dialogs: messages, confirmations, item lists. */
public class DialogUtils {

    private static boolean canShow(Context context) {
        return !ActivityNavigator.isFinishing(context);
    }

    /**
     * The full form: title (may be null), message, a positive and an optional negative button,
     * and whether back/outside touches close it.
     */
    public static AlertDialog showDialog(Context context, String title, String message,
                                         String positiveText, DialogInterface.OnClickListener positive,
                                         String negativeText, DialogInterface.OnClickListener negative,
                                         boolean cancelable) {
        if (!canShow(context)) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, positive);
        if (title != null) {
            builder.setTitle(title);
        }
        // A Cancel button appears only when negativeText is non-null. With a label but a null
        // listener, the button just closes the dialog.
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negative);
        }
        return builder.show();
    }

    /** Title, message and one OK button. */
    public static AlertDialog showDialog(Context context, String title, String message,
                                         DialogInterface.OnClickListener listener) {
        // A null listener leaves an OK button that only closes the dialog, and the dialog stays
        // cancelable.
        return showDialog(context, title, message, context.getString(android.R.string.ok), listener,
                null, null, true);
    }

    /** OK and, when a listener is given for it, Cancel; cancelable says whether back/outside close it. */
    public static AlertDialog showDialog(Context context, String title, String message,
                                         DialogInterface.OnClickListener positive,
                                         DialogInterface.OnClickListener negative, boolean cancelable) {
        return showDialog(context, title, message, context.getString(android.R.string.ok), positive,
                negative == null ? null : context.getString(android.R.string.cancel), negative, cancelable);
    }

    // ---- message with an OK button ----

    public static AlertDialog showMessage(Context context, String message) {
        return showDialog(context, null, message, null);
    }

    public static AlertDialog showMessage(Context context, String title, String message,
                                          DialogInterface.OnClickListener listener) {
        return showDialog(context, title, message, listener);
    }

    public static AlertDialog showMessage(Context context, String title, String message) {
        return showDialog(context, title, message, null);
    }

    // ---- confirmation: OK and Cancel ----

    public static AlertDialog showConfirm(Context context, String title, String message,
                                                DialogInterface.OnClickListener listener) {
        // Cancel is always shown here but has no listener, so only the OK path reaches the caller.
        // Dismissing with back or an outside touch does not call the listener either.
        return showDialog(context, title, message, context.getString(android.R.string.ok), listener,
                context.getString(android.R.string.cancel), null, true);
    }

    public static AlertDialog showConfirm(Context context, String message, DialogInterface.OnClickListener listener) {
        return showConfirm(context, null, message, listener);
    }

    // ---- item lists ----

    public static AlertDialog showListDialog(Context context, String[] items, DialogInterface.OnClickListener listener) {
        if (!canShow(context)) {
            return null;
        }
        // No title or cancelable flag is set, so the builder's defaults apply. Tapping an item
        // calls the listener with that item's index.
        return new AlertDialog.Builder(context).setItems(items, listener).show();
    }

}
