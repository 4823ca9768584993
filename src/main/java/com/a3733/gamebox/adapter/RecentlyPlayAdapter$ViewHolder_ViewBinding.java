/*
 * Connects the icon and title views of a recently-played tile to its holder and releases them
 * again. The constructor looks up each view by id in the tile's root view. unbind clears the
 * holder reference and then each field.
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

public class RecentlyPlayAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RecentlyPlayAdapter.ViewHolder target;

  @UiThread
  public RecentlyPlayAdapter$ViewHolder_ViewBinding(RecentlyPlayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentlyPlayAdapter.ViewHolder target = this.target;
    // A null target means the bindings were already released, so a repeated unbind throws instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
  }
}
