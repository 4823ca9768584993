/*
 * Fills VoiceCodeDialog's three view fields from an inflated root view and clears them again on
 * unbind.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class VoiceCodeDialog_ViewBinding implements Unbinder {
  public VoiceCodeDialog target;

  @UiThread
  public VoiceCodeDialog_ViewBinding(VoiceCodeDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name appears in the error.
    target.btnSendCode = Utils.findRequiredViewAsType(source, R.id.btnSendCode, "field 'btnSendCode'", TextView.class);
    target.btnVoiceCode = Utils.findRequiredViewAsType(source, R.id.btnVoiceCode, "field 'btnVoiceCode'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceCodeDialog target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSendCode = null;
    target.btnVoiceCode = null;
    target.ivClose = null;
  }
}
