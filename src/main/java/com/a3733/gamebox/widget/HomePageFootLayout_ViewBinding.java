/*
 * Fills HomePageFootLayout's rootLayout field from the view with id rootLayout inside source;
 * findRequiredViewAsType throws if that view is missing or is not a LinearLayout.
 */
package com.a3733.gamebox.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class HomePageFootLayout_ViewBinding implements Unbinder {
  public HomePageFootLayout target;

  @UiThread
  public HomePageFootLayout_ViewBinding(HomePageFootLayout target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFootLayout target = this.target;
    // A second unbind finds target already null and throws; the first call clears both the target
    // reference and rootLayout.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
  }
}
