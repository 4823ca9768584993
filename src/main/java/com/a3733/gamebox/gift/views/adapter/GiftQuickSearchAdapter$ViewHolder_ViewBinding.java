/*
 * Fills the five views of the full game row into a ViewHolder and clears them on unbind. It
 * differs from the simple-row binding only by tvSubTitle, so the shared item_quick_search_result
 * layout must contain that id for the first row to bind.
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

public class GiftQuickSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GiftQuickSearchAdapter.ViewHolder target;

  @UiThread
  public GiftQuickSearchAdapter$ViewHolder_ViewBinding(GiftQuickSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.icSearch = Utils.findRequiredViewAsType(source, R.id.icSearch, "field 'icSearch'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // If tvSubTitle is missing from the layout, this throws IllegalStateException as soon as the
    // holder for position 0 is created.
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftQuickSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.icSearch = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvDescribe = null;
  }
}
