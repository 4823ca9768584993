/*
 * Binds the two text views of XiaohaoListAdapter.ViewHolder by id under a source view, and clears
 * them on unbind. Both lookups are required and typed, so a missing id or wrong view type fails
 * when the holder is built. unbind nulls the target first, so a second call throws instead of
 * repeating the work.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

/** @noinspection ALL*/
public class XiaohaoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public XiaohaoListAdapter.ViewHolder target;

  @UiThread
  public XiaohaoListAdapter$ViewHolder_ViewBinding(XiaohaoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tvRecharge, "field 'tvRecharge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaohaoListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGameName = null;
    target.tvRecharge = null;
  }
}
