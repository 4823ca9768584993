/*
 * Binds the FrameLayout with id container to MyfanliTabFragment.container when constructed, and
 * unbind clears that field again; a second unbind throws IllegalStateException because the first
 * one sets target to null.
 */
package com.a3733.gamebox.ui.fanli;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class MyfanliTabFragment_ViewBinding implements Unbinder {
  public MyfanliTabFragment target;

  @UiThread
  public MyfanliTabFragment_ViewBinding(MyfanliTabFragment target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyfanliTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
