/*
 * Generated ButterKnife binder for TransactionFilterDialog. It resolves the category grid, the
 * confirm and close controls, and the platform radio group with its three buttons from the
 * inflated layout. It nulls those fields again on unbind.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class TransactionFilterDialog_ViewBinding implements Unbinder {
  public TransactionFilterDialog target;

  @UiThread
  public TransactionFilterDialog_ViewBinding(TransactionFilterDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, so a layout
    // change that renames or retypes one of these views fails here when the dialog is built.
    target.rvCate = Utils.findRequiredViewAsType(source, R.id.rvCate, "field 'rvCate'", RecyclerView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rgType, "field 'rgType'", RadioGroup.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rbAll, "field 'rbAll'", RadioButton.class);
    target.rbAndroid = Utils.findRequiredViewAsType(source, R.id.rbAndroid, "field 'rbAndroid'", RadioButton.class);
    target.rbIOS = Utils.findRequiredViewAsType(source, R.id.rbIOS, "field 'rbIOS'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionFilterDialog target = this.target;
    // The target reference is cleared first, so any later unbind call fails this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCate = null;
    target.btnConfirm = null;
    target.ivClose = null;
    target.rgType = null;
    target.rbAll = null;
    target.rbAndroid = null;
    target.rbIOS = null;
  }
}
