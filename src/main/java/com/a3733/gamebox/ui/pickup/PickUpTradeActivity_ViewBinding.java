/*
 * Connects the back and customer-service views of the trade screen to the activity's single
 * onClick handler through debouncing listeners. It keeps both views so that unbind can detach
 * them, and unbind must follow construction exactly once.
 */
package com.a3733.gamebox.ui.pickup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class PickUpTradeActivity_ViewBinding implements Unbinder {
  public PickUpTradeActivity target;

  public View ivBackView;

  public View ivKefuView;

  @UiThread
  public PickUpTradeActivity_ViewBinding(final PickUpTradeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no ivBack, so a missing view fails here rather
    // than on the first tap.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivKefu, "method 'onClick'");
    ivKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of passing silently, because target and both view fields are
    // already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivKefuView.setOnClickListener(null);
    ivKefuView = null;
  }
}
