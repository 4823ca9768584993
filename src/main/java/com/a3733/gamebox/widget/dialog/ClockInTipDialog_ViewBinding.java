/*
 * Wires the dialog's layout to ClockInTipDialog: each view is looked up by id, assigned to the
 * dialog's package-private fields, and both buttons are routed to the dialog's onClick. The cancel
 * and commit views are also kept here so unbind can detach their listeners. unbind clears every
 * field it set, and after that the dialog's null-checked setters do nothing.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class ClockInTipDialog_ViewBinding implements Unbinder {
  public ClockInTipDialog target;

  public View cancelView;
  public View commitView;

  @UiThread
  public ClockInTipDialog_ViewBinding(ClockInTipDialog target, View view) {
    this.target = target;

    target.tvMsg = Utils.findRequiredViewAsType(view, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", ImageView.class);
    // A required lookup throws when the id is missing from the layout, and the quoted description
    // is used in that error message; castView throws in the same way when the view is not a
    // TextView.
    View view1 = Utils.findRequiredView(view, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view1, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    cancelView = view1;
    // ButterKnife's debouncing listener filters repeated clicks before they reach onClick, which
    // then applies its own ClickUtils check as well.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view2 = Utils.findRequiredView(view, R.id.btnCommit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view2, R.id.btnCommit, "field 'btnCommit'", TextView.class);
    commitView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockInTipDialog target = this.target;
    // Calling unbind a second time throws, because target was already set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;
    target.tvTitle = null;
    target.checkbox = null;
    target.image = null;
    target.btnCancel = null;
    target.btnCommit = null;

    // The listeners are removed so the button views no longer hold the dialog through
    // target.onClick.
    cancelView.setOnClickListener(null);
    cancelView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
