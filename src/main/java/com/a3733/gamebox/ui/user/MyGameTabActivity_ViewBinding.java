/*
 * Binds MyGameTabActivity's viewPager field, in the manner of ButterKnife, by looking up a
 * required view by id. unbind nulls the field and the target, and throws if called twice.
 */
package com.a3733.gamebox.ui.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.NoScrollViewPager;
import com.xyzx.zxsq.R;

public class MyGameTabActivity_ViewBinding implements Unbinder {
  public MyGameTabActivity target;

  @UiThread
  public MyGameTabActivity_ViewBinding(MyGameTabActivity target, View source) {
    this.target = target;

    // This throws if no view with this id exists or it is not a NoScrollViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGameTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
