/*
 * Fills the four views of a plain suggestion row (ivIcon, icSearch, tvTitle, tvDescribe) into a
 * SimpleViewHolder from the row's root view and nulls them on unbind. Both icons are looked up as
 * required views even though the holder shows only one of them at a time. The shared item layout
 * must therefore contain both ids.
 */
package com.a3733.gamebox.gift.views.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class GiftQuickSearchAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  public GiftQuickSearchAdapter.SimpleViewHolder target;

  @UiThread
  public GiftQuickSearchAdapter$SimpleViewHolder_ViewBinding(GiftQuickSearchAdapter.SimpleViewHolder target,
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
    GiftQuickSearchAdapter.SimpleViewHolder target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.icSearch = null;
    target.tvTitle = null;
    target.tvDescribe = null;
  }
}
