/*
 * Warning dialog shown before unbinding a phone number. It displays the current username so the
 * user can note it. Three buttons act on it: save a PNG snapshot of the dialog's content (after a
 * storage permission request), cancel, or proceed. Proceeding dismisses the dialog and then calls
 * the OnUnbindListener. That listener is set through the setter after construction, and the click
 * handler reads the field at click time, so a later setter call still takes effect.
 */
package com.a3733.gamebox.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import image.ImageUtils;

import util.PermissionCallback;
import util.PermissionUtils;
import util.ToastUtil;

import app.service.UserManager2;

public class UnBindPhoneTipDialog extends Dialog {

    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.btnSaveImg)
    TextView btnSaveImg;
    @BindView(R.id.btnCancel)
    TextView btnCancel;
    @BindView(R.id.btnUnbind)
    TextView btnUnbind;

    /**
     * Kept so the save action can render exactly this content into a bitmap.
     */
    public View contentView;

    public UnBindPhoneTipDialog(@NonNull Context context) {
        super(context);
        // requestWindowFeature must run before content is set, which Android enforces by throwing,
        // so window setup precedes inflation.
        setupWindow();

        contentView = View.inflate(context, R.layout.dialog_un_bind_phone_tip, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);

        String userName = UserManager2.getInstance().getUsername();
        tvMessage.setText("解绑手机后将不能使用手机号登录APP和游戏，请一定牢记您的用户名：" + userName);

        bindClicks(context);
    }

    public final void bindClicks(Context context) {
        // 500 ms throttle: only the first tap in each half-second window is handled.
        RxView.clicks(btnCancel).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });
        RxView.clicks(btnSaveImg).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                requestSaveImage(context, contentView);
            }
        });
        RxView.clicks(btnUnbind).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Closes the dialog before the listener runs, so the listener works with the
                // dialog already gone.
                dismiss();
                if (listener != null) {
                    listener.onUnbind();
                }
            }
        });
    }

    public final void setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // -1 equals MATCH_PARENT, so the dialog spans the full screen width.
        attributes.width = -1;
        getWindow().setAttributes(attributes);
    }

    /**
     * The context is cast to Activity for the permission request, so callers must construct the
     * dialog with an Activity.
     */
    public final void requestSaveImage(final Context context, final View view) {
        // Without a context or view there is nothing to capture, so the dialog simply closes.
        if (context == null || view == null) {
            dismiss();
            return;
        }

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionUtils.requestPermissionsWithRationale((Activity) context, perms, "需要存储权限才能保存图片！", new PermissionCallback() {
            @Override
            public void onResult(boolean granted) {
                // The user may have dismissed the dialog while the permission prompt was open; in
                // that case nothing is saved.
                if (!isShowing()) {
                    return;
                }
                if (!granted) {
                    return;
                }
                // Renders the current content view, including the username message, into a bitmap
                // and stores it as PNG.
                Bitmap bitmap = ImageUtils.getViewBitmap(view);
                ImageUtils.saveImage(bitmap, Bitmap.CompressFormat.PNG);
                ToastUtil.show(context, "已保存到相册");
            }

            @Override
            public void onDenied() {
                PermissionUtils.showSettingsDialog((Activity) context, "授权被拒绝", "没有权限没办法保存图片哦(T_T)");
            }
        });
    }

    public interface OnUnbindListener {
        void onUnbind();
    }

    public OnUnbindListener listener;

    public void setOnUnbindListener(OnUnbindListener listener) {
        this.listener = listener;
    }
}
