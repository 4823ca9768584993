/*
 * Generated ButterKnife binder that assigns UnBindPhoneTipDialog's message text and its three
 * buttons from the inflated layout. It clears them on unbind. Each lookup throws if the id is
 * missing or the view has another type.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class UnBindPhoneTipDialog_ViewBinding implements Unbinder {
  public UnBindPhoneTipDialog target;

  @UiThread
  public UnBindPhoneTipDialog_ViewBinding(UnBindPhoneTipDialog target, View source) {
    this.target = target;

    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.btnSaveImg = Utils.findRequiredViewAsType(source, R.id.btnSaveImg, "field 'btnSaveImg'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    target.btnUnbind = Utils.findRequiredViewAsType(source, R.id.btnUnbind, "field 'btnUnbind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnBindPhoneTipDialog target = this.target;
    // Because target is nulled on the first call, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.btnSaveImg = null;
    target.btnCancel = null;
    target.btnUnbind = null;
  }
}
