/*
 * Makes the search area of the fragment's layout call toSearchActivity() on click, keeping the
 * view so unbind() can detach the listener. unbind() works once and throws on a repeat call.
 */
package com.a3733.gamebox.gift.views.fragments;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public final class GiftHomeFragment_ViewBinding implements Unbinder {
  public GiftHomeFragment giftHomeFragment;
  public View searchView;
  @UiThread
  public GiftHomeFragment_ViewBinding(GiftHomeFragment giftHomeFragment, View view) {
    this.giftHomeFragment = giftHomeFragment;
    View view1;
    // The whole search container is the click target, so taps anywhere inside it open search
    // unless a child consumes the click.
    view1 = Utils.findRequiredView(view, R.id.llSearch, "method 'toSearchActivity'");
    searchView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        giftHomeFragment.toSearchActivity();
      }
    });
  }
  @Override
  public void unbind() {
    if (this.giftHomeFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.giftHomeFragment = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
