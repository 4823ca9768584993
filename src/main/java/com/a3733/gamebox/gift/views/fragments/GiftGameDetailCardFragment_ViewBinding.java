/*
 * Wires the take-all button to the fragment's takeAll() method through a debounced click listener.
 * Nothing is stored on the fragment, so unbind() only detaches the listener and forgets the
 * button.
 */
package com.a3733.gamebox.gift.views.fragments;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public final class GiftGameDetailCardFragment_ViewBinding implements Unbinder {
  public GiftGameDetailCardFragment giftGameDetailCardFragment;
  public View takeAllView;
  @UiThread
  public GiftGameDetailCardFragment_ViewBinding(GiftGameDetailCardFragment giftGameDetailCardFragment,
      View view) {
    this.giftGameDetailCardFragment = giftGameDetailCardFragment;
    View view1;
    // A required lookup, so a layout without bt_get_all throws here during binding.
    view1 = Utils.findRequiredView(view, R.id.bt_get_all, "method 'takeAll'");
    takeAllView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        giftGameDetailCardFragment.takeAll();
      }
    });
  }
  @Override
  public void unbind() {
    // Guards against a second unbind() after the reference is cleared below.
    if (this.giftGameDetailCardFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.giftGameDetailCardFragment = null;
    takeAllView.setOnClickListener(null);
    takeAllView = null;
  }
}
