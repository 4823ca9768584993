/*
 * Binds GameBtFilterAdapter.ViewHolder to its row: the constructor finds the required textView in
 * source and stores it on the holder, and unbind clears both the holder reference and that field.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class GameBtFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GameBtFilterAdapter.ViewHolder target;

  @UiThread
  public GameBtFilterAdapter$ViewHolder_ViewBinding(GameBtFilterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameBtFilterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so calling unbind a second time throws instead of repeating the work.
    this.target = null;

    target.textView = null;
  }
}
