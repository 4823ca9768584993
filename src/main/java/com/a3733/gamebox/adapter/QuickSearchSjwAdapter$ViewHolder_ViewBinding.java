/*
 * Connects the four views of the game-entry row to its holder and releases them again. The
 * constructor looks up each view by id in the row's root view. unbind drops the holder reference
 * before it nulls the fields, so a repeated unbind is caught.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class QuickSearchSjwAdapter$ViewHolder_ViewBinding implements Unbinder {
  public QuickSearchSjwAdapter.ViewHolder target;

  @UiThread
  public QuickSearchSjwAdapter$ViewHolder_ViewBinding(QuickSearchSjwAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.icSearch = Utils.findRequiredViewAsType(source, R.id.icSearch, "field 'icSearch'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickSearchSjwAdapter.ViewHolder target = this.target;
    // The reference is cleared before the fields, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.icSearch = null;
    target.tvTitle = null;
    target.tvDescribe = null;
  }
}
