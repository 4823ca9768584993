/*
 * Looks up the ad carousel by id in the holder's item view and stores it on the holder, and unbind
 * clears the field again so the holder drops the view.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.convenientbanner.ConvenientBanner;

import com.xyzx.zxsq.R;

public class IndexAdapter$AdBannerHolder_ViewBinding implements Unbinder {
  private IndexAdapter.AdBannerHolder target;

  @UiThread
  public IndexAdapter$AdBannerHolder_ViewBinding(IndexAdapter.AdBannerHolder target,
      View source) {
    this.target = target;

    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexAdapter.AdBannerHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convenientBanner = null;
  }
}
