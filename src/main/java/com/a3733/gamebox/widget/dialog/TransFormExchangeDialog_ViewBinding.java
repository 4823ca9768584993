/*
 * Generated ButterKnife binder that looks up the five view fields of TransFormExchangeDialog in
 * the inflated layout and clears them again on unbind. findRequiredViewAsType throws if an id is
 * absent or its view has a different type, so the layout and the field types must stay in step.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class TransFormExchangeDialog_ViewBinding implements Unbinder {
  public TransFormExchangeDialog target;

  @UiThread
  public TransFormExchangeDialog_ViewBinding(TransFormExchangeDialog target, View source) {
    this.target = target;

    target.tvExChangeResult = Utils.findRequiredViewAsType(source, R.id.tvExChangeResult, "field 'tvExChangeResult'", TextView.class);
    target.tvExchangeTime = Utils.findRequiredViewAsType(source, R.id.tvExchangeTime, "field 'tvExchangeTime'", TextView.class);
    target.llExchangeSuccess = Utils.findRequiredViewAsType(source, R.id.llExchangeSuccess, "field 'llExchangeSuccess'", LinearLayout.class);
    target.tvExchangeMsg = Utils.findRequiredViewAsType(source, R.id.tvExchangeMsg, "field 'tvExchangeMsg'", TextView.class);
    target.tvExChangeKnow = Utils.findRequiredViewAsType(source, R.id.tvExChangeKnow, "field 'tvExChangeKnow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransFormExchangeDialog target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call hits this check and
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExChangeResult = null;
    target.tvExchangeTime = null;
    target.llExchangeSuccess = null;
    target.tvExchangeMsg = null;
    target.tvExChangeKnow = null;
  }
}
