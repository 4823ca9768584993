/*
 * Connects the layoutContainer field of MySelfLinearAdapter.ViewHolder to its view. The
 * constructor finds the field's view in the source view and requires it to be a LinearLayout, and
 * unbind nulls the field again.
 */
package com.a3733.gamebox.adapter.myself;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class MySelfLinearAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MySelfLinearAdapter.ViewHolder target;

  @UiThread
  public MySelfLinearAdapter$ViewHolder_ViewBinding(MySelfLinearAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySelfLinearAdapter.ViewHolder target = this.target;
    // A second call to unbind throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
  }
}
