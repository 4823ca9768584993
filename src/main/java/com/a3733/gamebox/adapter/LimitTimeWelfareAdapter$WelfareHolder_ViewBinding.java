/*
 * Looks up the layoutItem LinearLayout of a LimitTimeWelfareAdapter.WelfareHolder from its item
 * view and nulls it on unbind; findRequiredViewAsType fails when that view is absent or not a
 * LinearLayout, and a second unbind throws because the target is already cleared.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class LimitTimeWelfareAdapter$WelfareHolder_ViewBinding implements Unbinder {
  public LimitTimeWelfareAdapter.WelfareHolder target;

  @UiThread
  public LimitTimeWelfareAdapter$WelfareHolder_ViewBinding(LimitTimeWelfareAdapter.WelfareHolder target,
      View source) {
    this.target = target;

    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layoutItem, "field 'layoutItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitTimeWelfareAdapter.WelfareHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutItem = null;
  }
}
