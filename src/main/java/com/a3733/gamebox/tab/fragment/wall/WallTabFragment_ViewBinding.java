/*
 * Binds the tab layout, view pager and action icon of a WallTabFragment from its inflated view,
 * and sets them to null on unbind.
 */
package com.a3733.gamebox.tab.fragment.wall;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.xyzx.zxsq.R;

public class WallTabFragment_ViewBinding implements Unbinder {
  public WallTabFragment target;

  @UiThread
  public WallTabFragment_ViewBinding(WallTabFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, so a layout that
    // lacks any of these three views fails at bind time.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.ivAction, "field 'ivAction'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WallTabFragment target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.ivAction = null;
  }
}
