/*
 * Routes a choice from the row's two-item action dialog to the adapter: index 0 opens the reply
 * input for this comment, and index 1 opens the screen the comment was posted on.
 */
package com.a3733.gamebox.adapter;

import android.content.DialogInterface;

import com.a3733.gamebox.bean.cy.BeanComment;

public class ActionDialogClickListener implements DialogInterface.OnClickListener {
    private final UserCommentAdapter adapter;
    private final UserCommentAdapter.ViewHolder holder;
    private final BeanComment comment;

    public ActionDialogClickListener(UserCommentAdapter adapter, UserCommentAdapter.ViewHolder holder, BeanComment comment) {
        this.adapter = adapter;
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the index into the item array the dialog was built with; any index other than 0
        // or 1 does nothing.
        switch (which) {
            case 0:
                // 回复
                adapter.initInputTextMsgDialog(holder.itemView, comment);
                break;
            case 1:
                // 查看原文
                adapter.openCommentSource(comment);
                break;
        }
    }
}
