/*
 * Stores the take-all button from the inflated layout on the fragment and nulls it in unbind(). No
 * click handler is attached here, so the fragment wires its own behavior onto that field.
 */
package com.a3733.gamebox.gift.views.fragments;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public final class GiftGameDetailGiftBagFragment_ViewBinding implements Unbinder {
  public GiftGameDetailGiftBagFragment giftGameDetailGiftBagFragment;
  @UiThread
  public GiftGameDetailGiftBagFragment_ViewBinding(
      GiftGameDetailGiftBagFragment giftGameDetailGiftBagFragment, View view) {
    this.giftGameDetailGiftBagFragment = giftGameDetailGiftBagFragment;
    // The cast check requires bt_get_all to be a Button or a subclass; a different widget type
    // throws here.
    giftGameDetailGiftBagFragment.btTakeAll = Utils.findRequiredViewAsType(view, R.id.bt_get_all, "field 'btTakeAll'", Button.class);
  }
  @Override
  public void unbind() {
    GiftGameDetailGiftBagFragment giftGameDetailGiftBagFragment = this.giftGameDetailGiftBagFragment;
    if (giftGameDetailGiftBagFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.giftGameDetailGiftBagFragment = null;
    giftGameDetailGiftBagFragment.btTakeAll = null;
  }
}
