/*
 * Connects StrategyTabFragment's top bar, search button, tab strip and pager fields to views in
 * the inflated layout. Only the search button gets a listener: a debouncing one that forwards taps
 * to the fragment's onClick. unbind clears all four fields and the listener, and may be called
 * only once.
 */
package com.a3733.gamebox.tab.fragment.strategy;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.xyzx.zxsq.R;

public class StrategyTabFragment_ViewBinding implements Unbinder {
  public StrategyTabFragment target;

  public View viewBtnSearch;

  @UiThread
  public StrategyTabFragment_ViewBinding(final StrategyTabFragment target, View source) {
    this.target = target;

    View view;
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    // Looks up the button once, both to fill the field and to attach the click listener.
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", AppCompatTextView.class);
    viewBtnSearch = view;
    // The debouncing wrapper drops a second tap that follows too closely, so two search screens
    // are not opened.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyTabFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTop = null;
    target.btnSearch = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Detaches the listener so the button no longer calls into the fragment after unbinding.
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
  }
}
