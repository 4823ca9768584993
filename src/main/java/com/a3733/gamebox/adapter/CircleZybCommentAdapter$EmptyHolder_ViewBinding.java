/*
 * Connects an EmptyHolder's four filter-bar fields to views in its layout: the two comment-type
 * radio buttons, their group and the time chooser. unbind clears them once.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class CircleZybCommentAdapter$EmptyHolder_ViewBinding implements Unbinder {
  public CircleZybCommentAdapter.EmptyHolder target;

  @UiThread
  public CircleZybCommentAdapter$EmptyHolder_ViewBinding(CircleZybCommentAdapter.EmptyHolder target,
      View source) {
    this.target = target;

    // These are required lookups: an absent id or a wrong view type fails at construction.
    target.rbAllComments = Utils.findRequiredViewAsType(source, R.id.rbAllComments, "field 'rbAllComments'", RadioButton.class);
    target.rbLZComments = Utils.findRequiredViewAsType(source, R.id.rbLZComments, "field 'rbLZComments'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rgType, "field 'rgType'", RadioGroup.class);
    target.tvTimeChoose = Utils.findRequiredViewAsType(source, R.id.tvTimeChoose, "field 'tvTimeChoose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleZybCommentAdapter.EmptyHolder target = this.target;
    // Throws on a repeated unbind, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four fields set in the constructor are cleared.
    target.rbAllComments = null;
    target.rbLZComments = null;
    target.rgType = null;
    target.tvTimeChoose = null;
  }
}
