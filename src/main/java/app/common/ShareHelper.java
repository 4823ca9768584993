/*
 * Copies a share link through a confirmation dialog. A static flag decides whether copying also
 * records the share with UserManager.
 */
package app.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.ShareInfo;

import com.a3733.gamebox.widget.dialog.ShareCopyLinkDialog;
import com.xyzx.zxsq.R;

import service.UserManager;
import util.SystemUtils;
import util.ToastUtil;

import java.io.File;

public class ShareHelper {
    public interface ShareCallback {
    }

    /**
     * Static, so it is shared across all callers and defaults to false; this code only reads it.
     */
    public static boolean needsRefresh;

    public static boolean isNeedsRefresh() {
        return needsRefresh;
    }

    public static void shareFile(Context context, int pid, File file, ShareCallback callback) {
    }

    public static void copyShareLink(Context context, ShareInfo info) {
        // Null info does nothing.
        if (info == null) return;

        // The share is recorded as soon as the flag is set, before the dialog appears and whether
        // or not the link is later copied or the URL exists.
        if (needsRefresh) {
            UserManager.getInstance().recordShare();
        }
        // Without a URL no dialog appears.
        if (!TextUtils.isEmpty(info.getUrl())) {
            new ShareCopyLinkDialog(context, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is read again from info when the click happens, not when the dialog
                    // is built.
                    SystemUtils.copyPlainText(context, info.getUrl());
                    ToastUtil.show(context, context.getString(R.string.link_copied_to_clipboard));
                }
            }).show();
        }
    }
}
