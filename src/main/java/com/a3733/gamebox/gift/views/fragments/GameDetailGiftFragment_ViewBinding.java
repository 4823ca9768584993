/*
 * Looks up the classify list in the fragment's inflated layout and stores it on the fragment, then
 * unbind() nulls it once, throwing on a repeat call.
 */
package com.a3733.gamebox.gift.views.fragments;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public final class GameDetailGiftFragment_ViewBinding implements Unbinder {
  public GameDetailGiftFragment gameDetailGiftFragment;
  @UiThread
  public GameDetailGiftFragment_ViewBinding(GameDetailGiftFragment gameDetailGiftFragment, View view) {
    this.gameDetailGiftFragment = gameDetailGiftFragment;
    // The lookup throws if rv_classify is missing or is not a RecyclerView, so layout edits must
    // keep that id and type.
    gameDetailGiftFragment.rvClassify = Utils.findRequiredViewAsType(view, R.id.rv_classify, "field 'rvClassify'", RecyclerView.class);
  }
  @Override
  public void unbind() {
    GameDetailGiftFragment gameDetailGiftFragment = this.gameDetailGiftFragment;
    if (gameDetailGiftFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.gameDetailGiftFragment = null;
    gameDetailGiftFragment.rvClassify = null;
  }
}
