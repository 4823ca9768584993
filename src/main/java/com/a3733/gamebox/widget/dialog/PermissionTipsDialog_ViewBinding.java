/*
 * Wires btnGotIt in PermissionTipsDialog to its onClick method and removes that wiring on unbind.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class PermissionTipsDialog_ViewBinding implements Unbinder {
  public PermissionTipsDialog target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  public View btnGotItView;

  @UiThread
  public PermissionTipsDialog_ViewBinding(final PermissionTipsDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnGotIt, "method 'onClick'");
    btnGotItView = view;
    // The debouncing listener forwards each click it accepts to target.onClick with the clicked
    // view, which lets onClick check the view's id.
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
    PermissionTipsDialog target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnGotItView.setOnClickListener(null);
    btnGotItView = null;
  }
}
