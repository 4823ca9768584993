/*
 * Shows a tip dialog with the current user's username and offers to save the dialog's own rendered
 * view as a JPEG in the pictures folder. Commit runs saveBitmap, which checks for an SD card,
 * captures rootView's drawing cache, requests write-storage permission and writes the file inside
 * the permission callback. Each outcome shows a message or toast and then dismisses the dialog;
 * cancel only dismisses it. The drawing cache is turned on before the capture and turned off again
 * on every exit path after it.
 */
package com.a3733.gamebox.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import app.service.UserManager2;
import util.AppCacheDir;
import util.DialogUtils;
import util.PermissionCallback;
import util.PermissionUtils;
import util.ToastUtil;

public class UnBindWeChatTipDialog extends BaseDialog {

    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnCommit)
    Button btnCommit;
    @BindView(R.id.tvUserNickName)
    TextView tvUserNickName;

    public UnBindWeChatTipDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_un_bind_we_chat_tip;
    }

    @Override
    public String getTitle() {
        return "微信解绑提示";
    }

    @Override
    public void initData() {
        btnCommit.setText("保存至手机");
        // The username is read from UserManager2 when initData runs, so the text shows the account
        // current at that moment.
        String content = "解绑微信后将不能使用微信快捷登录APP，请一定牢记您的用户名: " + UserManager2.getInstance().getUsername();
        tvUserNickName.setText(content);
    }

    @Override
    public void initListener() {
        // throttleFirst keeps only the first click in each 1000 ms window, so rapid taps cannot
        // dismiss or save twice.
        RxView.clicks(btnCancel)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });

        RxView.clicks(btnCommit)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        saveBitmap();
                    }
                });
    }

    /**
     * Turning the drawing cache off and destroying it before the message means failure paths that
     * end here also release the captured bitmap.
     */
    public final void showToast(String message) {
        rootView.setDrawingCacheEnabled(false);
        rootView.destroyDrawingCache();
        DialogUtils.showMessage(activity, message);
    }

    public void saveBitmap() {
        if (!AppCacheDir.isSdCardAvailable()) {
            DialogUtils.showMessage(activity, "未检测到SD卡，无法保存图片");
            return;
        }
        rootView.setDrawingCacheEnabled(true);
        Bitmap bitmap = rootView.getDrawingCache();
        // When getDrawingCache yields null there is nothing to write, so the user is told to take
        // a screenshot instead.
        if (bitmap == null) {
            showToast("无法保存图片,请按“电源”+“音量-”截屏");
            return;
        }

        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionUtils.requestPermissionsWithRationale(activity, permissions, "保存照片到SD卡需要存储权限哦~", new PermissionCallback() {
            @Override
            public void onResult(boolean granted) {
                // The file name is the current time in milliseconds, so saves made at different
                // milliseconds get distinct files.
                String savePath = AppCacheDir.getSdCardPath() + File.separator +
                        Environment.DIRECTORY_PICTURES + File.separator + System.currentTimeMillis() + ".jpg";
                try {
                    OutputStream outStream = new FileOutputStream(savePath);
                    // Quality 100 is the highest JPEG setting; a false result from compress leads
                    // to the else branch below.
                    boolean flag = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                    // 关闭cache，不然不会释放内存
                    rootView.setDrawingCacheEnabled(false);
                    rootView.destroyDrawingCache();

                    if (flag) {
                        // The media-scanner broadcast with a file URI asks the system to index the
                        // new image so it appears in the gallery.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.parse("file://" + savePath);
                        intent.setData(uri);
                        activity.sendBroadcast(intent);
                        ToastUtil.show(activity, "保存成功，请在相册中查看");
                        UnBindWeChatTipDialog.this.dismiss();
                    } else {
                        DialogUtils.showMessage(activity, "无法保存图片,请按“电源”+“音量-”截屏");
                        UnBindWeChatTipDialog.this.dismiss();
                    }
                } catch (Exception e) {
                    showMessage(UnBindWeChatTipDialog.this, "无法保存图片,请按“电源”+“音量-”截屏");
                    UnBindWeChatTipDialog.this.dismiss();
                }
            }

            @Override
            public void onDenied() {
                showMessage(UnBindWeChatTipDialog.this, "没有权限，无法保存图片");
                UnBindWeChatTipDialog.this.dismiss();
            }
        });
    }

    public static void showMessage(UnBindWeChatTipDialog dialog, String msg) {
        dialog.showToast(msg);
    }
}
