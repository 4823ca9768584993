/*
 * Connects a WelfarePropsAdapter.ViewHolder to its row views. The constructor finds four views in
 * the row by ID and stores them in the holder, and unbind clears them again, once per binding.
 */
package com.a3733.gamebox.tab.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class WelfarePropsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public WelfarePropsAdapter.ViewHolder target;

  @UiThread
  public WelfarePropsAdapter$ViewHolder_ViewBinding(WelfarePropsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the row or the view has another type, and the
    // quoted text names the field in that error.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tvGold, "field 'tvGold'", TextView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tvBtn, "field 'tvBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfarePropsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call fails at the check above
    // instead of running again.
    this.target = null;

    target.iv = null;
    target.tvName = null;
    target.tvGold = null;
    target.tvBtn = null;
  }
}
