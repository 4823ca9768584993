/*
 * Binds the root layout of the abstract image holder by id and nulls it on unbind. A second unbind
 * throws, because target is cleared before the field.
 */
package com.a3733.gamebox.adapter.homepage;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class MainHomeAdapter$ImageHolder_ViewBinding implements Unbinder {
  public MainHomeAdapter.ImageHolder target;

  @UiThread
  public MainHomeAdapter$ImageHolder_ViewBinding(MainHomeAdapter.ImageHolder target, View source) {
    this.target = target;

    target.rvRoot = Utils.findRequiredViewAsType(source, R.id.rvRoot, "field 'rvRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeAdapter.ImageHolder target = this.target;
    // Fails fast on a repeated unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRoot = null;
  }
}
