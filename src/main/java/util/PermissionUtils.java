package util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * Check if your have the correct permissions to finish job<br>
 */
@SuppressLint("NewApi")
public class PermissionUtils {

    //region Base methods
    public static void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        requestPermissionsRx(activity, permissions, callback);
    }

    public static boolean hasPermission(Context context, String permission) {
        // Below Android M permissions are granted at install time, so every check passes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Stops at the first missing permission; an empty array counts as all granted.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        boolean hasPermission = true;
        for (String permission : permissions) {
            boolean result = hasPermission(context, permission);
            if (!result) {
                hasPermission = false;
                break;
            }
        }

        return hasPermission;
    }
    //endregion

    /**
     * Show a cancelable dialog to describe why we need permission, then request it.
     * It already check permission for you. No need to check before use this method<br>
     * If permission is already allow, nothing todo
     */
    public static void requestPermissionsWithRationale(final Activity activity,
                                                       final String[] permissions,
                                                       final String rationalText,
                                                       final PermissionCallback listener) {
        showRationaleDialog(activity, permissions, rationalText, true, listener);
    }

    /**
     * Show alert dialog note is show to describe why we need permission.
     * It already check permission for you. No need to check before use this method<br>
     * If permission is already allow, nothing todo
     *
     * @param permissions   list of permissions is required
     * @param rationalText  the description for using permission
     * @param cancelable    if cancelable is false, the dialog can only be left by requesting the permissions
     */
    public static void showRationaleDialog(final Activity activity,
                                           final String[] permissions,
                                           String rationalText,
                                           final boolean cancelable,
                                           final PermissionCallback callback) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onResult(true);
            return;
        }
        //check if user have all required permission
        boolean hasAllRequiredPerm = hasPermissions(activity, permissions);
        //if all permission is allow nothing todo
        if (hasAllRequiredPerm) {
            callback.onResult(true);
            return;
        }

        if (TextUtils.isEmpty(rationalText)) {
            rationalText = "\u4e3a\u4e86\u8ba9\u60a8\u4eab\u53d7\u5230\u5b8c\u6574\u7684\u5e94\u7528\u670d\u52a1\uff0c\u6211\u4eec\u9700\u8981\u60a8\u6388\u4e88\u4e00\u4e9b\u6743\u9650\u54e6\uff01";
        }

        // Showing a dialog on a finishing activity fails, so nothing is shown and the callback is
        // never called.
        if (ActivityNavigator.isFinishing(activity)) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("\u6743\u9650\u7533\u8bf7");
        builder.setMessage(rationalText);
        builder.setPositiveButton("\u53bb\u5141\u8bb8", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The positive button requests the permissions, and their result reaches the
                // callback from that request.
                requestPermissions(activity, permissions, callback);
            }
        });
        // Only a cancelable dialog reports onDenied for Cancel or Back; a non-cancelable one can
        // only be left by requesting.
        if (cancelable) {
            builder.setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callback.onDenied();
                }
            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    callback.onDenied();
                }
            });
        }

        AlertDialog dialog = builder.create();
        dialog.setCancelable(cancelable);
        // Touching outside never dismisses it, so a denial always arrives through the button or
        // Back.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Request all permission if need. <br>
     * It already check permission for you. No need to check before use this method<br>
     * If permission is already allow, nothing todo
     *
     * @param requiredPerms list of permissions is required
     */
    public static void requestPermissionsIfNeeded(final Activity activity,
                                                  final String[] requiredPerms,
                                                  final PermissionCallback callback) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onResult(true);
            return;
        }
        //check if user have all required permission
        boolean hasAllRequiredPerm = PermissionUtils.hasPermissions(activity, requiredPerms);
        //if all permission is allow nothing todo
        if (hasAllRequiredPerm) {
            callback.onResult(true);
            return;
        }

        //if not all allow --> request
        requestPermissionsRx(activity, requiredPerms, callback);
    }

    /**
     * Reactive X
     */
    public static void requestPermissionsRx(final Activity activity,
                                            final String[] permissions,
                                            final PermissionCallback callback) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onResult(true);
            return;
        }

        // RxPermissions emits one Boolean that is true only when every requested permission was
        // granted.
        RxPermissions rxPermissions = new RxPermissions(activity);

        rxPermissions
                .request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) throws Exception {
                        if (granted) {
                            callback.onResult(true);
                        } else {
                            callback.onDenied();
                        }
                    }
                });
    }

    /**
     * open permission setting
     */
    public static void showSettingsDialog(final Activity activity, String title, String message) {
        if (ActivityNavigator.isFinishing(activity)) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setPositiveButton("\u73b0\u5728\u53bb\u8bbe\u7f6e", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                activity.startActivity(intent);
            }
        });
        builder.setNegativeButton("\u4e0b\u6b21\u518d\u8bf4", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

}
