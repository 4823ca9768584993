/*
 * Wires each view field of CommentDialogAdapter.ViewHolder to its view in a comment row, and
 * clears those fields again on unbind. The constructor resolves every id against the source view
 * at once, and unbind releases the holder so the binding cannot be released twice.
 */
package com.a3733.gamebox.adapter.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.EmojiTextView;
import com.a3733.gamebox.widget.ExpIcon;
import com.a3733.gamebox.widget.NineView;
import com.a3733.gamebox.widget.RichIcon;
import com.a3733.gamebox.widget.video.VerticalCommentLayout;
import com.xyzx.zxsq.R;

/**
 * ButterKnife.bind locates this class from the holder's class name plus "_ViewBinding", so
 * renaming either side breaks binding.
 */
public class CommentDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; null after unbind.
     */
    public CommentDialogAdapter.ViewHolder target;

    /**
     * Every id is required: a missing one throws IllegalStateException naming the quoted field,
     * and the AsType calls also throw when the view's class differs from the field's type. This
     * makes a broken row layout fail as soon as the holder is created.
     */
    @UiThread
    public CommentDialogAdapter$ViewHolder_ViewBinding(CommentDialogAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
        target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
        target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
        target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
        target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tvUserNickname, "field 'tvUserNickname'", TextView.class);
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
        // ivSvip and llComments use the untyped lookup because their fields are plain View.
        target.ivSvip = Utils.findRequiredView(source, R.id.ivSvip, "field 'ivSvip'");
        target.expIcon = Utils.findRequiredViewAsType(source, R.id.expIcon, "field 'expIcon'", ExpIcon.class);
        target.richIcon = Utils.findRequiredViewAsType(source, R.id.richIcon, "field 'richIcon'", RichIcon.class);
        // The field is named like a text view but is bound and cast as ImageView.
        target.tvGoodComment = Utils.findRequiredViewAsType(source, R.id.tvGoodComment, "field 'tvGoodComment'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EmojiTextView.class);
        target.nineView = Utils.findRequiredViewAsType(source, R.id.nineView, "field 'nineView'", NineView.class);
        target.llReply = Utils.findRequiredViewAsType(source, R.id.llReply, "field 'llReply'", LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.rlGroup = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rlGroup'", RelativeLayout.class);
        target.llComments = Utils.findRequiredView(source, R.id.llComments, "field 'llComments'");
        // The field name differs from its id, verticalCommentLayout; the quoted description uses
        // the field name for error messages.
        target.commentWidget = Utils.findRequiredViewAsType(source, R.id.verticalCommentLayout, "field 'commentWidget'", VerticalCommentLayout.class);
        target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tvPlayTime, "field 'tvPlayTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentDialogAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLike = null;
        target.tvLikeCount = null;
        target.llLike = null;
        target.llShare = null;
        target.ivUserAvatar = null;
        target.tvUserNickname = null;
        target.tvTop = null;
        target.ivSvip = null;
        target.expIcon = null;
        target.richIcon = null;
        target.tvGoodComment = null;
        target.tvContent = null;
        target.nineView = null;
        target.llReply = null;
        target.tvTime = null;
        target.rlGroup = null;
        target.llComments = null;
        target.commentWidget = null;
        target.tvPlayTime = null;
    }
}
