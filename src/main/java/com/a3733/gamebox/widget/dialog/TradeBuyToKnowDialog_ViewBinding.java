/*
 * Binds and releases the five view fields of the notice dialog. The constructor looks up each id
 * in the source view and casts it to the field's type. A missing id or a wrong view type makes the
 * lookup throw, with the field named in the message. unbind nulls the target and every field, and
 * a second call throws IllegalStateException.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class TradeBuyToKnowDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. Null here means the bindings were already released.
   */
  public TradeBuyToKnowDialog target;

  @UiThread
  public TradeBuyToKnowDialog_ViewBinding(TradeBuyToKnowDialog target, View source) {
    this.target = target;

    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cbCheck, "field 'cbCheck'", CheckBox.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
    target.tvBuyTips = Utils.findRequiredViewAsType(source, R.id.tvBuyTips, "field 'tvBuyTips'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tvContent1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tvContent2, "field 'tvContent2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below still reaches the
    // dialog.
    TradeBuyToKnowDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCheck = null;
    target.tvSure = null;
    target.tvBuyTips = null;
    target.tvContent1 = null;
    target.tvContent2 = null;
  }
}
