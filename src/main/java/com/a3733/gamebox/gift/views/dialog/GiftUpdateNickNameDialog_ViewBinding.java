/*
 * Binds the nickname input field onto the dialog and wires the confirm and cancel views to the
 * dialog's sure() and close() methods. The binding keeps the two clickable views so that unbind()
 * can remove their listeners and clear the stored input field. unbind() may run once; a repeat
 * call throws.
 */
package com.a3733.gamebox.gift.views.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.ClearEditText;

import com.xyzx.zxsq.R;

public final class GiftUpdateNickNameDialog_ViewBinding implements Unbinder {
  public GiftUpdateNickNameDialog giftUpdateNickNameDialog;
  public View sureView;
  public View closeView;
  @UiThread
  public GiftUpdateNickNameDialog_ViewBinding(GiftUpdateNickNameDialog giftUpdateNickNameDialog, View view) {
    this.giftUpdateNickNameDialog = giftUpdateNickNameDialog;
    // The input must be the library's clearable text field type; a plain EditText in the layout
    // would make this cast check throw.
    giftUpdateNickNameDialog.etNickname = Utils.findRequiredViewAsType(view, R.id.etNickname, "field 'etNickname'", ClearEditText.class);
    View view1;
    view1 = Utils.findRequiredView(view, R.id.tvSure, "method 'sure'");
    sureView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        giftUpdateNickNameDialog.sure();
      }
    });
    // The cancel view is wired to close(), so cancelling and closing take the same path in the
    // dialog.
    view1 = Utils.findRequiredView(view, R.id.tvCancel, "method 'close'");
    closeView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        giftUpdateNickNameDialog.close();
      }
    });
  }
  @Override
  public void unbind() {
    GiftUpdateNickNameDialog giftUpdateNickNameDialog = this.giftUpdateNickNameDialog;
    if (giftUpdateNickNameDialog == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.giftUpdateNickNameDialog = null;
    giftUpdateNickNameDialog.etNickname = null;
    // Removing the listeners drops the captured dialog reference held by each view's anonymous
    // handler.
    sureView.setOnClickListener(null);
    sureView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
