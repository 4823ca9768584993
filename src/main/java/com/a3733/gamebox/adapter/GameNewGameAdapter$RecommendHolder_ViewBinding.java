/*
 * Binds the recommend holder's single container field to its view by id when the holder is
 * created, and nulls that field and the stored target on unbind; a second unbind throws because
 * the target is already gone.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.NewGameRecommendLayout;
import com.xyzx.zxsq.R;

public class GameNewGameAdapter$RecommendHolder_ViewBinding implements Unbinder {
  public GameNewGameAdapter.RecommendHolder target;

  @UiThread
  public GameNewGameAdapter$RecommendHolder_ViewBinding(GameNewGameAdapter.RecommendHolder target,
      View source) {
    this.target = target;

    // Fails at construction if the layout lacks this id or the view found is not of that layout
    // type.
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", NewGameRecommendLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameNewGameAdapter.RecommendHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
  }
}
