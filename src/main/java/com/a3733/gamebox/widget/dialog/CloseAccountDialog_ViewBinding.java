/*
 * Looks up the five CloseAccountDialog views by id and assigns them to its fields. No click
 * listeners are attached here, because the dialog subscribes to its views' clicks itself. A lookup
 * throws when an id is missing or the view has the wrong type. unbind nulls the fields and throws
 * if the bindings were already cleared.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.GetCodeButton;
import com.xyzx.zxsq.R;

public class CloseAccountDialog_ViewBinding implements Unbinder {
  public CloseAccountDialog target;

  @UiThread
  public CloseAccountDialog_ViewBinding(CloseAccountDialog target, View view) {
    this.target = target;

    target.cbCheck = Utils.findRequiredViewAsType(view, R.id.cbCheck, "field 'cbCheck'", CheckBox.class);
    target.etSecurityCode = Utils.findRequiredViewAsType(view, R.id.etSecurityCode, "field 'etSecurityCode'", EditText.class);
    target.btnGetCode = Utils.findRequiredViewAsType(view, R.id.btnGetCode, "field 'btnGetCode'", GetCodeButton.class);
    target.tvSureClose = Utils.findRequiredViewAsType(view, R.id.tvSureClose, "field 'tvSureClose'", TextView.class);
    target.tvCancelClose = Utils.findRequiredViewAsType(view, R.id.tvCancelClose, "field 'tvCancelClose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloseAccountDialog target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCheck = null;
    target.etSecurityCode = null;
    target.btnGetCode = null;
    target.tvSureClose = null;
    target.tvCancelClose = null;
  }
}
