/*
 * Binds tvMsg and button on Common2Dialog and routes clicks from the button and from ivClose to
 * its onClick through debouncing listeners. ivClose is kept only in closeView, never on the
 * dialog, so unbind has a reference it can detach. unbind nulls the two dialog fields and removes
 * both listeners.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class Common2Dialog_ViewBinding implements Unbinder {
  public Common2Dialog target;

  public View buttonView;
  public View closeView;

  @UiThread
  public Common2Dialog_ViewBinding(Common2Dialog target, View view) {
    this.target = target;

    target.tvMsg = Utils.findRequiredViewAsType(view, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    View view1 = Utils.findRequiredView(view, R.id.button, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view1, R.id.button, "field 'button'", Button.class);
    buttonView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view1 is reused for the close icon; the description mentions only the method, because no
    // dialog field receives this view.
    view1 = Utils.findRequiredView(view, R.id.ivClose, "method 'onClick'");
    closeView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Common2Dialog target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;
    target.button = null;

    // Removing the listeners stops the views from calling into the dialog after unbind.
    buttonView.setOnClickListener(null);
    buttonView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
