/*
 * Binds the fragment's container field to the FrameLayout with id container and sets it to null on
 * unbind. A second unbind throws because target is already cleared.
 */
package com.a3733.gamebox.ui.order.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class MyPayRecordFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  public MyPayRecordFragment target;

  @UiThread
  public MyPayRecordFragment_ViewBinding(MyPayRecordFragment target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPayRecordFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.container = null;
  }
}
