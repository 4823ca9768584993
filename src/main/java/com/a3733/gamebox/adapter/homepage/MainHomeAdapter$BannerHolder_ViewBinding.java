/*
 * Connects the banner holder's one view to its field: the constructor finds the banner by id under
 * the source view and stores it on the holder. unbind later drops that reference.
 */
package com.a3733.gamebox.adapter.homepage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.AutoHeightBanner;
import com.xyzx.zxsq.R;

/**
 * 轮播图
 */

public class MainHomeAdapter$BannerHolder_ViewBinding implements Unbinder {
  public MainHomeAdapter.BannerHolder target;

  @UiThread
  public MainHomeAdapter$BannerHolder_ViewBinding(MainHomeAdapter.BannerHolder target, View source) {
    this.target = target;

    // Throws if the layout has no such id or the view is not an AutoHeightBanner, so a layout
    // mismatch fails at bind time.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", AutoHeightBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeAdapter.BannerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
  }
}
