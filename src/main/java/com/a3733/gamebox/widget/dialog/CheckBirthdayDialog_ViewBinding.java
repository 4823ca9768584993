/*
 * Connects a CheckBirthdayDialog to its layout. The constructor finds the text view, close button
 * and checkbox by id and assigns them to the dialog's fields. It also routes close-button clicks
 * to the dialog's onClick, and unbind detaches that listener and clears every field.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class CheckBirthdayDialog_ViewBinding implements Unbinder {
  public CheckBirthdayDialog target;
  public View closeView;
  @UiThread
  public CheckBirthdayDialog_ViewBinding(final CheckBirthdayDialog target, View source) {
    this.target = target;
    target.tvContent=Utils.findRequiredViewAsType(source,R.id.tvContent,"field 'tvContent'", TextView.class);
    View view;
    view=Utils.findRequiredView(source,R.id.btnClose,"field 'btnClose' and method 'onClick'");
    target.btnClose=Utils.castView(view,R.id.btnClose,"field 'btnClose'",Button.class);
    // The close button is kept in its own field so unbind can remove its click listener after the
    // dialog's fields are nulled.
    closeView=view;
    // The debouncing listener drops a click that arrives while another click is still being
    // handled, then forwards the click to the dialog's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbCheck=Utils.findRequiredViewAsType(source,R.id.cbCheck,"field 'cbCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckBirthdayDialog target=this.target;
    if (target==null) throw new IllegalStateException("Bindings already cleared.");
    this.target=null;
    target.tvContent=null;
    target.btnClose=null;
    target.cbCheck=null;
    // Removing the listener drops the anonymous class's reference to the dialog held by the
    // button.
    closeView.setOnClickListener(null);
    closeView=null;
  }
}
