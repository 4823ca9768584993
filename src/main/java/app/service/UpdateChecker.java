package app.service;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.a3733.gamebox.bean.JBeanUpdateCheck;
import com.a3733.gamebox.widget.dialog.UpgradeDialog;

import api.ApiCallback;
import api.ApiClient;
import util.ActivityNavigator;
import util.LoadingDialog;
import util.ToastUtil;

/**
 * Asks the server for a newer version of the app (api/update/check) and offers it in a dialog;
 * taking the update opens its download page.
 */
public class UpdateChecker {

    /** Told how the check ended: an update was taken, or there was none / it was put off. */
    public interface UpdateCallback {
        void onUpdate();

        void onCancel();
    }

    private final Activity mActivity;
    private UpdateCallback mCallback;

    public UpdateChecker(Activity activity) {
        mActivity = activity;
    }

    public void setCallback(UpdateCallback callback) {
        mCallback = callback;
    }

    /** Check asked for by the user: shows progress, and says so when the app is up to date. */
    public void check() {
        // A check asked for by the user always offers a found update in the dialog.
        checkUpdate(true, true);
    }

    /**
     * @param isManual   asked for by the user (progress and "up to date" are shown)
     * @param showDialog offer a found update in a dialog
     */
    public void checkUpdate(final boolean isManual, final boolean showDialog) {
        if (isManual) {
            // The progress dialog is shown and later dismissed only for manual checks, on success
            // and error alike.
            LoadingDialog.showLoading(mActivity);
        }
        ApiClient.getInstance().checkUpdate(isManual, mActivity, new ApiCallback<JBeanUpdateCheck>() {
            @Override
            public void onSuccess(JBeanUpdateCheck result) {
                if (isManual) {
                    LoadingDialog.dismissProgressDialog();
                }
                JBeanUpdateCheck.DataBean data = result.getData();
                if (data == null || !data.isHasUpdate()) {
                    if (isManual) {
                        ToastUtil.show(mActivity, "已是最新版本");
                    }
                    // No update, an error, a dialog that cannot be shown and a put-off update all
                    // end in onCancel.
                    cancelled();
                    return;
                }
                // A finishing activity gets no dialog; that counts as cancelled.
                if (showDialog && !mActivity.isFinishing()) {
                    showUpdate(data);
                } else {
                    cancelled();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isManual) {
                    // Automatic checks fail silently; a manual one shows the server's message when
                    // it has one.
                    LoadingDialog.dismissProgressDialog();
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(mActivity, msg);
                    }
                }
                cancelled();
            }
        });
    }

    private void showUpdate(final JBeanUpdateCheck.DataBean data) {
        // the dialog's last argument lets it be cancelled; a forced update cannot be
        UpgradeDialog dialog = new UpgradeDialog(mActivity, "发现新版本", data.getVersionName(),
                data.getUpdateInfo(), !data.isForce());
        dialog.setOnClickCallback(new UpgradeDialog.UpgradeDialogListener() {
            @Override
            public void onUpdate(Dialog d) {
                // The download is logged before its page opens.
                ApiClient.getInstance().logUpdateDownload(data);
                ActivityNavigator.openUrl(mActivity, data.getUrl());
                // A forced update keeps its dialog open, so onUpdate can be called again on each
                // tap.
                if (!data.isForce()) {
                    d.dismiss();
                }
                if (mCallback != null) {
                    mCallback.onUpdate();
                }
            }

            @Override
            public void onCancel(Dialog d) {
                cancelled();
            }
        });
        dialog.show();
    }

    /**
     * Without a callback nothing is told.
     */
    private void cancelled() {
        if (mCallback != null) {
            mCallback.onCancel();
        }
    }
}
