/*
 * Binds the video item holder's three views to their layout ids and clears them again in unbind,
 * which throws if called a second time. A lookup fails during binding if an id is missing or its
 * view has a different type.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class BuyXiaoHaoVideoAdapter$VideoHolder_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, and a null value here marks the binding as released.
   */
  public BuyXiaoHaoVideoAdapter.VideoHolder target;

  @UiThread
  public BuyXiaoHaoVideoAdapter$VideoHolder_ViewBinding(BuyXiaoHaoVideoAdapter.VideoHolder target,
      View source) {
    this.target = target;

    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.ivVideo, "field 'ivVideo'", ImageView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyXiaoHaoVideoAdapter.VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideo = null;
    target.ivCheck = null;
    target.tvTime = null;
  }
}
