/*
 * A ConfirmDialog2 offered as a fallback for sharing. Its confirm button forwards to the caller's
 * click listener, passing tvConfirm as the clicked view, and its cancel callback does nothing.
 */
package com.a3733.gamebox.widget.dialog;

import android.content.Context;
import android.view.View;

/**
 * 无法调起分享时的替代：复制链接（点复制调用 listener）
 */
public class ShareCopyLinkDialog extends ConfirmDialog2 {

    public ShareCopyLinkDialog(Context context, final View.OnClickListener copyListener) {
        super(context);
        setTitleText("分享");
        setContent("复制链接后发送给好友，好友打开链接即可查看");
        setConfirmText("复制链接");
        setCancelText("取消");
        setOnClickCallback(new OnClickCallback() {
            @Override
            public void onConfirm() {
                if (copyListener != null) {
                    // The caller's listener gets the confirm TextView as the View argument,
                    // because no real click event reaches this method.
                    copyListener.onClick(tvConfirm);
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
