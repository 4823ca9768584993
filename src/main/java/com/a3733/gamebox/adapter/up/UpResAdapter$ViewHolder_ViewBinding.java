/*
 * Assigns the ConstraintLayout with id clContentLayout from the source view to the abstract
 * ViewHolder's field, keeping no reference to the target.
 */
package com.a3733.gamebox.adapter.up;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class UpResAdapter$ViewHolder_ViewBinding implements Unbinder {

  @UiThread
  public UpResAdapter$ViewHolder_ViewBinding(UpResAdapter.ViewHolder target, View source) {
    target.clContentLayout = Utils.findRequiredViewAsType(source, R.id.clContentLayout, "field 'clContentLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // With no stored target to clear, unbind throws IllegalStateException on every call.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
