/*
 * Binds the banner row holder's view fields by resource id when constructed, and clears them on
 * unbind. Each lookup is a required one, so a view that is missing from the row layout, or is of
 * the wrong type, makes construction throw. Unbind may run only once; a second call throws.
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

public class GameCrackAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  public GameCrackAdapter.BannerViewHolder holder;

  @UiThread
  public GameCrackAdapter$BannerViewHolder_ViewBinding(GameCrackAdapter.BannerViewHolder holder,
      View source) {
    this.holder = holder;

    holder.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
    holder.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    holder.layoutItem = Utils.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    holder.ivIconTag = Utils.findRequiredViewAsType(source, R.id.ivIconTag, "field 'ivIconTag'", ImageView.class);
    holder.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameCrackAdapter.BannerViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding reference is dropped before the fields are cleared, so any later unbind hits the
    // guard above rather than nulling the fields twice.
    this.holder = null;

    holder.ivThumb = null;
    holder.ivIcon = null;
    holder.layoutItem = null;
    holder.tvTitle = null;
    holder.ivIconTag = null;
    holder.tvDiscount = null;
  }
}
