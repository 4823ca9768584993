/*
 * Connects `CircleZybTabFragment` to its layout. The constructor fills the tab strip and pager
 * fields from the inflated view, and `unbind` sets them back to null.
 */
package com.a3733.gamebox.zyb.circle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.xyzx.zxsq.R;

public class CircleZybTabFragment_ViewBinding implements Unbinder {
  public CircleZybTabFragment target;

  @UiThread
  public CircleZybTabFragment_ViewBinding(CircleZybTabFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type in the layout throws here, at bind time, instead of
    // failing later on use.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleZybTabFragment target = this.target;
    // `target` is cleared before the fields, so calling `unbind` twice throws an
    // `IllegalStateException`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
