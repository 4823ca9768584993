/*
 * Fills MainGameHallTypeFragment's tabLayout and viewPager from the inflated layout by id, then
 * nulls them on unbind. A second unbind throws IllegalStateException.
 */
package com.a3733.gamebox.ui.gamehall;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.xyzx.zxsq.R;

public class MainGameHallTypeFragment_ViewBinding implements Unbinder {
  private MainGameHallTypeFragment target;

  @UiThread
  public MainGameHallTypeFragment_ViewBinding(MainGameHallTypeFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TabLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainGameHallTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
