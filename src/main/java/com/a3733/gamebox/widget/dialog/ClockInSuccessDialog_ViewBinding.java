/*
 * Connects a ClockInSuccessDialog to its layout. The message text and commit button are found by
 * id, stored in the dialog's fields, and given debounced listeners that forward clicks to onClick.
 * The close icon gets only a listener, and unbind later clears both fields and removes all three
 * listeners.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class ClockInSuccessDialog_ViewBinding implements Unbinder {
  public ClockInSuccessDialog target;
  public View msgView;
  public View commitView;
  public View closeView;
  @UiThread
  public ClockInSuccessDialog_ViewBinding(final ClockInSuccessDialog target, View source) {
    this.target = target;
    View view;
    view=Utils.findRequiredView(source,R.id.tvMsg,"field 'tvMsg' and method 'onClick'");
    target.tvMsg=Utils.castView(view,R.id.tvMsg,"field 'tvMsg'",TextView.class);
    msgView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view=Utils.findRequiredView(source,R.id.tvCommit,"field 'tvCommit' and method 'onClick'");
    target.tvCommit=Utils.castView(view,R.id.tvCommit,"field 'tvCommit'",TextView.class);
    commitView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close icon has no field in the dialog, only a click handler, so this binding's closeView
    // is its only stored reference.
    view=Utils.findRequiredView(source,R.id.ivClose,"method 'onClick'");
    closeView=view;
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
    ClockInSuccessDialog target=this.target;
    if (target==null) throw new IllegalStateException("Bindings already cleared.");
    this.target=null;
    target.tvMsg=null;
    target.tvCommit=null;
    // Removing the listeners ends the views' references to the dialog held through the anonymous
    // classes.
    msgView.setOnClickListener(null);
    msgView=null;
    commitView.setOnClickListener(null);
    commitView=null;
    closeView.setOnClickListener(null);
    closeView=null;
  }
}
