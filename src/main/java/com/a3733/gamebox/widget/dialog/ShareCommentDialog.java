/*
 * A no-title dialog that shows one comment as a card, with the author's nickname and the text. Its
 * share button closes the dialog and copies the share link from the share data passed to the
 * constructor, and its cancel button only closes it.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.a3733.gamebox.bean.JBeanShareInfo;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.xyzx.zxsq.R;

import app.common.ShareHelper;

/**
 * 分享一条评论：显示评论卡片，分享时复制分享链接
 */
public class ShareCommentDialog extends Dialog {

    public ShareCommentDialog(final Activity activity, BeanComment comment, final JBeanShareInfo.Data shareData) {
        super(activity);
        // The no-title feature has to be requested before setContentView; requesting it later
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background means only the inflated layout's own background is
        // visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = View.inflate(activity, R.layout.dialog_share_comment, null);
        setContentView(view);
        TextView tvNickname = view.findViewById(R.id.tvNickname);
        TextView tvContent = view.findViewById(R.id.tvContent);
        if (comment != null) {
            // A comment with no user shows an empty nickname instead of failing on the getter. A
            // null comment leaves both fields as the layout has them.
            tvNickname.setText(comment.getUser() == null ? "" : comment.getUser().getNickname());
            tvContent.setText(comment.getContent());
        }
        view.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tvShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // When shareData is null, the share button only closes the dialog.
                if (shareData != null) {
                    ShareHelper.copyShareLink(activity, shareData.getShareInfo());
                }
            }
        });
    }
}
