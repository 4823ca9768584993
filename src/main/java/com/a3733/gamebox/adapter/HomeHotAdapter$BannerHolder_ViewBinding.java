/*
 * Binds and releases the banner view of a HomeHotAdapter.BannerHolder. The constructor finds
 * R.id.convenientBanner in the item view and stores it in the holder's field, and unbind clears
 * both that field and the binding's reference to the holder.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.convenientbanner.ConvenientBanner;

import com.xyzx.zxsq.R;

public class HomeHotAdapter$BannerHolder_ViewBinding implements Unbinder {
  public HomeHotAdapter.BannerHolder target;

  @UiThread
  public HomeHotAdapter$BannerHolder_ViewBinding(HomeHotAdapter.BannerHolder target, View source) {
    this.target = target;

    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHotAdapter.BannerHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convenientBanner = null;
  }
}
