/*
 * Connects a GameAdapter.RecentlyPlayHolder to its layout: the constructor looks up the required
 * container view in source and stores it on the holder, and unbind drops that reference again.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class GameAdapter$RecentlyPlayHolder_ViewBinding implements Unbinder {
  public GameAdapter.RecentlyPlayHolder target;

  @UiThread
  public GameAdapter$RecentlyPlayHolder_ViewBinding(GameAdapter.RecentlyPlayHolder target,
      View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameAdapter.RecentlyPlayHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
