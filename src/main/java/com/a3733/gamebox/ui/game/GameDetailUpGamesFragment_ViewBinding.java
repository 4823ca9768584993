/*
 * Butter Knife binder that finds the required empty-state layout and text in the fragment's root
 * view and stores them on the fragment; unbind nulls both fields.
 */
package com.a3733.gamebox.ui.game;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class GameDetailUpGamesFragment_ViewBinding implements Unbinder {
  public GameDetailUpGamesFragment target;

  @UiThread
  public GameDetailUpGamesFragment_ViewBinding(GameDetailUpGamesFragment target, View source) {
    this.target = target;

    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailUpGamesFragment target = this.target;
    // Calling unbind again after the fields were cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmptyView = null;
    target.tvEmpty = null;
  }
}
