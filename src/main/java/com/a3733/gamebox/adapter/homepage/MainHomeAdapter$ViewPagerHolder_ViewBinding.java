/*
 * Binds the "more" layout of the abstract view pager holder by id and clears it on unbind. The
 * holder reference is dropped before the field, so a second unbind throws.
 */
package com.a3733.gamebox.adapter.homepage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class MainHomeAdapter$ViewPagerHolder_ViewBinding implements Unbinder {
  public MainHomeAdapter.ViewPagerHolder target;

  @UiThread
  public MainHomeAdapter$ViewPagerHolder_ViewBinding(MainHomeAdapter.ViewPagerHolder target, View source) {
    this.target = target;

    target.llMore = Utils.findRequiredViewAsType(source, R.id.llMore, "field 'llMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeAdapter.ViewPagerHolder target = this.target;
    // Throws when unbind runs again after target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMore = null;
  }
}
