/*
 * Connects a CommunityTabFragment to its layout. The constructor finds the root layout, the tab
 * bar and the pager by ID, and routes taps on ivAction through a debouncing listener to the
 * fragment's onClick. unbind clears the fields and removes that listener, and it may run only
 * once.
 */
package com.a3733.gamebox.tab.fragment.community;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.xyzx.zxsq.R;

public class CommunityTabFragment_ViewBinding implements Unbinder {
  public CommunityTabFragment target;

  /**
   * The view is kept so unbind can detach its listener. Otherwise the listener would keep a
   * reference to the fragment.
   */
  public View ivActionView;

  @UiThread
  public CommunityTabFragment_ViewBinding(final CommunityTabFragment target, View source) {
    this.target = target;

    View view;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The quoted text names the target method and is used in the error thrown if the ID is
    // missing.
    view = Utils.findRequiredView(source, R.id.ivAction, "method 'onClick'");
    ivActionView = view;
    // DebouncingOnClickListener drops taps that arrive before it re-enables itself after a click,
    // and forwards the others with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener before dropping the view reference stops later taps from reaching an
    // unbound fragment.
    ivActionView.setOnClickListener(null);
    ivActionView = null;
  }
}
