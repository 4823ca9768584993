/*
 * Binds the classify list onto the fragment and makes the search view call toSearchActivity() on
 * click. The binding keeps the search view itself, because the fragment has no field for it and
 * unbind() must still remove its listener.
 */
package com.a3733.gamebox.gift.views.fragments;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public final class GiftClassifyFragment_ViewBinding implements Unbinder {
  public GiftClassifyFragment giftClassifyFragment;
  public View toSearchView;
  @UiThread
  public GiftClassifyFragment_ViewBinding(GiftClassifyFragment giftClassifyFragment, View view) {
    this.giftClassifyFragment = giftClassifyFragment;
    giftClassifyFragment.rvClassify = Utils.findRequiredViewAsType(view, R.id.rv_classify, "field 'rvClassify'", RecyclerView.class);
    View view1;
    // The description string names the target method and only appears in the exception thrown when
    // tv_to_search is absent.
    view1 = Utils.findRequiredView(view, R.id.tv_to_search, "method 'toSearchActivity'");
    toSearchView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        giftClassifyFragment.toSearchActivity();
      }
    });
  }
  @Override
  public void unbind() {
    GiftClassifyFragment giftClassifyFragment = this.giftClassifyFragment;
    if (giftClassifyFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.giftClassifyFragment = null;
    giftClassifyFragment.rvClassify = null;
    // The listener holds the fragment captured from the constructor, so it is removed before the
    // view reference is dropped.
    toSearchView.setOnClickListener(null);
    toSearchView = null;
  }
}
