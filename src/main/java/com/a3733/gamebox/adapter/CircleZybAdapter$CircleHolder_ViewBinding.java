/*
 * Fills the seven view fields of a CircleZybAdapter.CircleHolder from its item view, and nulls
 * them in unbind. Two fields use the app's own widget types, EmojiTextView and NineView, so the
 * ids in item_circle must point to those classes.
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

public class CircleZybAdapter$CircleHolder_ViewBinding implements Unbinder {
  public CircleZybAdapter.CircleHolder target;

  @UiThread
  public CircleZybAdapter$CircleHolder_ViewBinding(CircleZybAdapter.CircleHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view is of a different type.
    // A broken layout therefore fails when the holder is built.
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
    CircleZybAdapter.CircleHolder target = this.target;
    // unbind clears target on its first call, so calling it again throws.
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
