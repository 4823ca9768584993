/*
 * Fills the five Common3Dialog view fields from the layout and routes both buttons to its onClick
 * through debouncing listeners. The button views are also kept in cancelView and commitView so
 * unbind can detach them. A lookup throws when an id is missing or the view has the wrong type.
 * unbind nulls every dialog field and removes both listeners.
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

public class Common3Dialog_ViewBinding implements Unbinder {
  public Common3Dialog target;

  public View cancelView;
  public View commitView;

  @UiThread
  public Common3Dialog_ViewBinding(Common3Dialog target, View view) {
    this.target = target;

    target.tvMsg = Utils.findRequiredViewAsType(view, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view1 = Utils.findRequiredView(view, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view1, R.id.btnCancel, "field 'btnCancel'", Button.class);
    cancelView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The divider is fetched as a plain View with no cast, matching the View type of the dialog's
    // line field.
    target.line = Utils.findRequiredView(view, R.id.line, "field 'line'");
    // view1 is reused for the commit button after the cancel button has been wired.
    view1 = Utils.findRequiredView(view, R.id.btnCommit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view1, R.id.btnCommit, "field 'btnCommit'", Button.class);
    commitView = view1;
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
    Common3Dialog target = this.target;
    // Unbinding twice throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;
    target.tvTitle = null;
    target.btnCancel = null;
    target.line = null;
    target.btnCommit = null;

    // Detaching the listeners ensures the buttons no longer reach the dialog once it is unbound.
    cancelView.setOnClickListener(null);
    cancelView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
