/*
 * Connects `CircleZybChildFragment` to its layout. The constructor fills the tab strip and pager
 * fields from the inflated view, and `unbind` clears them when the view goes away.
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

public class CircleZybChildFragment_ViewBinding implements Unbinder {
  public CircleZybChildFragment target;

  @UiThread
  public CircleZybChildFragment_ViewBinding(CircleZybChildFragment target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the layout lacks this id or the view has a different
    // type, so a layout change fails at bind time.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleZybChildFragment target = this.target;
    // Clearing `target` first makes a second `unbind` call throw instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
