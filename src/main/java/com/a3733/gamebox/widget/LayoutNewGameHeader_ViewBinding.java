/*
 * Fills LayoutNewGameHeader's back button and tab layout from a source view, and unbind clears
 * both. LayoutNewGameHeader passes the inflated nav view as the source, so both ids must exist in
 * item_new_game_nav, or the lookup throws.
 */
package com.a3733.gamebox.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.xyzx.zxsq.R;

public class LayoutNewGameHeader_ViewBinding implements Unbinder {
  public LayoutNewGameHeader target;

  @UiThread
  public LayoutNewGameHeader_ViewBinding(LayoutNewGameHeader target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LayoutNewGameHeader target = this.target;
    // Nulling target right after this check makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tabLayout = null;
  }
}
