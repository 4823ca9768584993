/*
 * Binds the tabLayout of MainSocialFragment from the inflated layout and clears it again in
 * unbind, which throws if the bindings were already cleared.
 */
package com.a3733.gamebox.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.xyzx.zxsq.R;

public class MainSocialFragment_ViewBinding implements Unbinder {
  public MainSocialFragment target;

  @UiThread
  public MainSocialFragment_ViewBinding(MainSocialFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainSocialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
  }
}
