/*
 * Reacts to throttled taps on a comment's like button. Logged-out users are sent to login;
 * otherwise the server is asked to like the comment at the captured position.
 */
package com.a3733.gamebox.adapter.video;

import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.ui.account.LoginActivity;

import io.reactivex.functions.Consumer;

import api.ApiClient;

import app.service.UserManager2;

public class CommentDialogAdapter$ViewHolder$LikeClickConsumer implements Consumer<Object> {

    public final CommentDialogAdapter.ViewHolder viewHolder;
    /**
     * Captured at bind time; used both to read the item and later to redraw the row.
     */
    public final int position;

    public CommentDialogAdapter$ViewHolder$LikeClickConsumer(CommentDialogAdapter.ViewHolder viewHolder, int position) {
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public void accept(Object o) throws Exception {
        if (!UserManager2.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(viewHolder.adapter().activity());
            return;
        }

        BeanComment targetComment = viewHolder.adapter().getItem(position);
        int cmType = (viewHolder.adapter().isVideoType ? 104 : 103);
        // The comment ID text must parse as a decimal int, since Integer.valueOf throws
        // NumberFormatException otherwise.
        ApiClient.getInstance().supportResource(cmType, Integer.valueOf(targetComment.getCommentId()), viewHolder.adapter().activity(), new CommentDialogAdapter$ViewHolder$LikeClickConsumer$LikeCallback(this, targetComment));
    }

}
