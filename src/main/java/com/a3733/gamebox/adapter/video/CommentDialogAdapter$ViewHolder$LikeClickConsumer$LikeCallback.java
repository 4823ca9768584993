/*
 * Handles the server's reply to a like sent by LikeClickConsumer, updating the liked comment in
 * place and redrawing its row.
 */
package com.a3733.gamebox.adapter.video;

import com.a3733.gamebox.bean.JBeanDynamicSupport;
import com.a3733.gamebox.bean.cy.BeanComment;

import api.ApiCallback;

import util.ToastUtil;

public class CommentDialogAdapter$ViewHolder$LikeClickConsumer$LikeCallback extends ApiCallback<JBeanDynamicSupport> {

    public final CommentDialogAdapter$ViewHolder$LikeClickConsumer likeClickConsumer;
    public final BeanComment targetComment;

    public CommentDialogAdapter$ViewHolder$LikeClickConsumer$LikeCallback(CommentDialogAdapter$ViewHolder$LikeClickConsumer likeClickConsumer, BeanComment targetComment) {
        this.likeClickConsumer = likeClickConsumer;
        this.targetComment = targetComment;
    }

    @Override
    public void onSuccess(JBeanDynamicSupport result) {
        ToastUtil.show(likeClickConsumer.viewHolder.adapter().activity(), result.getMsg());
        // The count grows only if the comment was not already liked: 5 with isLike 0 becomes 6,
        // while isLike 1 keeps 5.
        targetComment.setSupportCount((targetComment.getIsLike() == 0 ? targetComment.getSupportCount() + 1 : targetComment.getSupportCount()));
        targetComment.setIsLike(1);
        // Redraws the consumer's captured position, so onBind shows the on icon and the new count.
        likeClickConsumer.viewHolder.adapter().notifyItemChanged(likeClickConsumer.position);
    }

    @Override
    public void onError(int code, String msg) {

    }

}
