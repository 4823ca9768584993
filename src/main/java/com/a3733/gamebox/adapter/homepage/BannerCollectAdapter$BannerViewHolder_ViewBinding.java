/*
 * Attaches the banner holder's icon, title and collect-row views by id on construction, and
 * unbind() later detaches them. Unbinding works once: the first call nulls the target and the
 * three view fields, and any later call throws.
 */
package com.a3733.gamebox.adapter.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class BannerCollectAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  public BannerCollectAdapter.BannerViewHolder target;

  @UiThread
  public BannerCollectAdapter$BannerViewHolder_ViewBinding(BannerCollectAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    target.tvGameTitle = Utils.findRequiredViewAsType(source, R.id.tvGameTitle, "field 'tvGameTitle'", TextView.class);
    target.llCollectLayout = Utils.findRequiredViewAsType(source, R.id.llCollectLayout, "field 'llCollectLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerCollectAdapter.BannerViewHolder target = this.target;
    // A second unbind() finds the target already null and fails here, so callers must unbind each
    // binding exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGameIcon = null;
    target.tvGameTitle = null;
    target.llCollectLayout = null;
  }
}
