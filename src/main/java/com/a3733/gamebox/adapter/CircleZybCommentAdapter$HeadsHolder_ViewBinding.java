/*
 * Connects the fields of a HeadsHolder to views in its layout and releases them in unbind. These
 * cover the post header row: author avatar, name, time, text, image grid and like and comment
 * counts. Construction must happen on the UI thread, with a view that contains every listed id.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.EmojiTextView;
import com.a3733.gamebox.widget.NineView;
import com.xyzx.zxsq.R;

public class CircleZybCommentAdapter$HeadsHolder_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, so that a later call can tell the bindings are gone.
   */
  public CircleZybCommentAdapter.HeadsHolder target;

  @UiThread
  public CircleZybCommentAdapter$HeadsHolder_ViewBinding(CircleZybCommentAdapter.HeadsHolder target,
      View source) {
    this.target = target;

    // Each id must exist under source with a compatible type, otherwise findRequiredViewAsType
    // fails and the holder is not built.
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", ImageView.class);
    target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tvUserNickname, "field 'tvUserNickname'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", EmojiTextView.class);
    target.nineView = Utils.findRequiredViewAsType(source, R.id.nineView, "field 'nineView'", NineView.class);
    target.tvGoodCount = Utils.findRequiredViewAsType(source, R.id.tvGoodCount, "field 'tvGoodCount'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleZybCommentAdapter.HeadsHolder target = this.target;
    // Guards against a double unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUser = null;
    target.tvUserNickname = null;
    target.tvTime = null;
    target.tvContent = null;
    target.nineView = null;
    target.tvGoodCount = null;
    target.tvCommentCount = null;
  }
}
