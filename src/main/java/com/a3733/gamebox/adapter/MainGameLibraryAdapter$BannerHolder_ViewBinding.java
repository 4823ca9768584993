/*
 * Binds the banner holder's mBanner field to the R.id.banner view of its row layout as an
 * AutoHeightBanner, and clears that field on unbind. The constructor runs with the holder's item
 * view, so the field is set before the holder binds any data.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.AutoHeightBanner;
import com.xyzx.zxsq.R;

public class MainGameLibraryAdapter$BannerHolder_ViewBinding implements Unbinder {
  public MainGameLibraryAdapter.BannerHolder target;

  @UiThread
  public MainGameLibraryAdapter$BannerHolder_ViewBinding(MainGameLibraryAdapter.BannerHolder target,
      View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", AutoHeightBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainGameLibraryAdapter.BannerHolder target = this.target;
    // this.target is read into a local and nulled before the field is cleared, so a second unbind
    // call reaches this check and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
  }
}
