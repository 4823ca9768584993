/*
 * Binds the view fields of a CicleHolder to the views in its row layout and clears them again in
 * unbind, as a ButterKnife Unbinder. The constructor looks up each view by id under source and
 * casts it to the field's type. unbind nulls the same fields and can run only once per instance.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.EmojiTextView;
import com.a3733.gamebox.widget.NineView;
import com.xyzx.zxsq.R;

public class CircleZybCommentAdapter$CicleHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled in. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  public CircleZybCommentAdapter.CicleHolder target;

  @UiThread
  public CircleZybCommentAdapter$CicleHolder_ViewBinding(CircleZybCommentAdapter.CicleHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes
    // findRequiredViewAsType fail here, with the quoted field name in its message.
    target.rbAllComments = Utils.findRequiredViewAsType(source, R.id.rbAllComments, "field 'rbAllComments'", RadioButton.class);
    target.rbLZComments = Utils.findRequiredViewAsType(source, R.id.rbLZComments, "field 'rbLZComments'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rgType, "field 'rgType'", RadioGroup.class);
    target.tvTimeChoose = Utils.findRequiredViewAsType(source, R.id.tvTimeChoose, "field 'tvTimeChoose'", TextView.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tvUserNickname, "field 'tvUserNickname'", TextView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tvPraise, "field 'tvPraise'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", EmojiTextView.class);
    target.nineView = Utils.findRequiredViewAsType(source, R.id.nineView, "field 'nineView'", NineView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleZybCommentAdapter.CicleHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.rbAllComments = null;
    target.rbLZComments = null;
    target.rgType = null;
    target.tvTimeChoose = null;
    target.ivUserAvatar = null;
    target.tvUserNickname = null;
    target.tvCreatedAt = null;
    target.tvPraise = null;
    target.tvContent = null;
    target.nineView = null;
    target.rlTitle = null;
  }
}
