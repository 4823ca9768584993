/*
 * Fixed one-button notice that an invite link has been copied; it does no copying itself.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;

/**
 * 分享链接已复制到剪贴板的提示（调用方先复制）
 */
public class CopyUrlDialog extends CommonDialog {

    public CopyUrlDialog(Activity activity) {
        super(activity);
        setTitle("链接已复制");
        setMsg("邀请链接已复制，快去粘贴发送给好友吧");
        setPositiveBtn("我知道了", null);
    }
}
