/*
 * Finds the message list, message input and send label under an inflated root view and stores them
 * on the dialog, and unbind() later clears those fields again. The constructor has to run on the
 * UI thread after the layout exists, and unbind() may be called once per binding.
 */
package com.a3733.gamebox.gift.views.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public final class GiftServiceDialog_ViewBinding implements Unbinder {
  public GiftServiceDialog giftServiceDialog;
  @UiThread
  public GiftServiceDialog_ViewBinding(GiftServiceDialog giftServiceDialog, View view) {
    this.giftServiceDialog = giftServiceDialog;
    // Each required lookup throws if the id is missing from the root or the view has another type,
    // so a mismatched layout fails here rather than at first use.
    giftServiceDialog.rvMsg = Utils.findRequiredViewAsType(view, R.id.rvMsg, "field 'rvMsg'", RecyclerView.class);
    giftServiceDialog.etMsg = Utils.findRequiredViewAsType(view, R.id.etMsg, "field 'etMsg'", EditText.class);
    giftServiceDialog.tvSend = Utils.findRequiredViewAsType(view, R.id.tvSend, "field 'tvSend'", TextView.class);
  }
  @Override
  public void unbind() {
    GiftServiceDialog giftServiceDialog = this.giftServiceDialog;
    if (giftServiceDialog == null) {
      // A second unbind() call lands here, because the first call nulls the stored dialog
      // reference.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.giftServiceDialog = null;
    giftServiceDialog.rvMsg = null;
    giftServiceDialog.etMsg = null;
    giftServiceDialog.tvSend = null;
  }
}
