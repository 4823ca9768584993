package com.a3733.gamebox.ui.user;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

/**
 * Butter Knife binding for MyOrderTabActivity: every view id listed must exist in activity_my_order_tab with the declared
 * type, or binding throws.
 */
public class MyOrderTabActivity_ViewBinding implements Unbinder {
  public MyOrderTabActivity target;

  @UiThread
  public MyOrderTabActivity_ViewBinding(MyOrderTabActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rvOrder, "field 'rvOrder'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.rvOrder = null;
  }
}
