/*
 * Binds the code and tip texts of the gift-code layout into a GiftCodeClipDialog and sends
 * copy-button clicks to its onClick. The copy button has no field of its own on the dialog. This
 * binding keeps it so that unbind can remove its listener.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class GiftCodeClipDialog_ViewBinding implements Unbinder {
  public GiftCodeClipDialog target;

  public View btnCopyView;

  @UiThread
  public GiftCodeClipDialog_ViewBinding(final GiftCodeClipDialog target, View source) {
    this.target = target;

    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    View view;
    // Only the click method needs this view, so the error text mentions the method and no field.
    view = Utils.findRequiredView(source, R.id.btnCopy, "method 'onClick'");
    btnCopyView = view;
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
    GiftCodeClipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCode = null;
    target.tvTip = null;

    // Removing the listener stops a late click from reaching a target whose fields are already
    // null.
    btnCopyView.setOnClickListener(null);
    btnCopyView = null;
  }
}
