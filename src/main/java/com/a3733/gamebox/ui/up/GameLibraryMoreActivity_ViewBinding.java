/*
 * Links two fields of GameLibraryMoreActivity to views found in a given root view, and clears them
 * again on unbind. The constructor fails if either id is missing. unbind may run only once; a
 * second call throws IllegalStateException.
 */
package com.a3733.gamebox.ui.up;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class GameLibraryMoreActivity_ViewBinding implements Unbinder {
  public GameLibraryMoreActivity target;

  @UiThread
  public GameLibraryMoreActivity_ViewBinding(GameLibraryMoreActivity target, View source) {
    this.target = target;

    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    target.swipeRefreshLayout = Utils.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GameLibraryMoreActivity target = this.target;
    // Clearing target just below means a repeated unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatusBar = null;
    target.swipeRefreshLayout = null;
  }
}
