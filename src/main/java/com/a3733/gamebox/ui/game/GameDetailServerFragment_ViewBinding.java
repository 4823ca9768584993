/*
 * Butter Knife binder that finds the container, empty-state layout and empty text in the
 * fragment's root view, checks each is present and of the expected type, and stores them on the
 * fragment. The constructor must run before the fragment touches these fields, and unbind later
 * sets them back to null.
 */
package com.a3733.gamebox.ui.game;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class GameDetailServerFragment_ViewBinding implements Unbinder {
  public GameDetailServerFragment target;

  @UiThread
  public GameDetailServerFragment_ViewBinding(GameDetailServerFragment target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailServerFragment target = this.target;
    // A second unbind finds target already cleared and throws, so each binder may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.llEmptyView = null;
    target.tvEmpty = null;
  }
}
