/*
 * Looks up the subscribe holder's four views by id when the holder is created and nulls them on
 * unbind. Three are kept as plain views and one is cast to the subscribe layout type; unbind
 * clears the target first, so calling it twice throws.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.GameSubscribeLayout;
import com.xyzx.zxsq.R;

public class GameNewGameAdapter$SubscribeViewHolder_ViewBinding implements Unbinder {
  public GameNewGameAdapter.SubscribeViewHolder target;

  @UiThread
  public GameNewGameAdapter$SubscribeViewHolder_ViewBinding(GameNewGameAdapter.SubscribeViewHolder target,
      View source) {
    this.target = target;

    // Untyped lookups still throw when the id is missing, but they accept any view class.
    target.btnMore = Utils.findRequiredView(source, R.id.btnMore, "field 'btnMore'");
    target.subscribeLayout = Utils.findRequiredViewAsType(source, R.id.subscribeLayout, "field 'subscribeLayout'", GameSubscribeLayout.class);
    target.topLine = Utils.findRequiredView(source, R.id.topLine, "field 'topLine'");
    target.bottomLine = Utils.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GameNewGameAdapter.SubscribeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMore = null;
    target.subscribeLayout = null;
    target.topLine = null;
    target.bottomLine = null;
  }
}
