/*
 * Connects each post row of UserHomePageAdapter to its layout. The constructor stores the
 * emoji-aware content view, the image and the time text. unbind nulls them. tvContent is looked up
 * as EmojiTextView, so the layout must use that class. A repeated unbind throws.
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
import com.xyzx.zxsq.R;

public class UserHomePageAdapter$ViewHolder_ViewBinding implements Unbinder {
  public UserHomePageAdapter.ViewHolder target;

  @UiThread
  public UserHomePageAdapter$ViewHolder_ViewBinding(UserHomePageAdapter.ViewHolder target, View source) {
    this.target = target;

    // The required lookup casts to EmojiTextView, so a plain TextView with this id fails at holder
    // creation.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", EmojiTextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHomePageAdapter.ViewHolder target = this.target;
    // The binding forgets its holder before resetting fields, which makes unbind callable once
    // only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivImg = null;
    target.tvTime = null;
  }
}
