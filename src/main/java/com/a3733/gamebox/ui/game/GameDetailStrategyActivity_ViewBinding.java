/*
 * Butter Knife binder for the strategy screen: it looks up six required views in the activity's
 * root view and stores them on the activity; unbind clears all of them.
 */
package com.a3733.gamebox.ui.game;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.GameNewsLayout;
import com.a3733.gamebox.widget.VipPriceLayout;
import com.xyzx.zxsq.R;

public class GameDetailStrategyActivity_ViewBinding implements Unbinder {
  public GameDetailStrategyActivity target;

  @UiThread
  public GameDetailStrategyActivity_ViewBinding(GameDetailStrategyActivity target, View source) {
    this.target = target;

    // The first three fields are plain View, so findRequiredView only checks that each is present;
    // the others use the typed lookup, which also casts to the declared widget class.
    target.layoutContainer = Utils.findRequiredView(source, R.id.layoutContainer, "field 'layoutContainer'");
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.ivClose = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose'");
    target.vipPriceLayout = Utils.findRequiredViewAsType(source, R.id.vipPriceLayout, "field 'vipPriceLayout'", VipPriceLayout.class);
    target.gameNewsLayout = Utils.findRequiredViewAsType(source, R.id.gameNewsLayout, "field 'gameNewsLayout'", GameNewsLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailStrategyActivity target = this.target;
    // Once target is null the bindings are gone, so a repeated unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
    target.rootView = null;
    target.ivClose = null;
    target.vipPriceLayout = null;
    target.gameNewsLayout = null;
    target.tvEmpty = null;
  }
}
