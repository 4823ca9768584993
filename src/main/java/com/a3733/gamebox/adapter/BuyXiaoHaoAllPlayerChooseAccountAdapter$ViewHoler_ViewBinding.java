/*
 * Wires the four views of an account-choice row into
 * BuyXiaoHaoAllPlayerChooseAccountAdapter.ViewHoler by id and type, and unbind releases them.
 * Calling unbind a second time throws, because the target is already null.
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

public class BuyXiaoHaoAllPlayerChooseAccountAdapter$ViewHoler_ViewBinding implements Unbinder {
  public BuyXiaoHaoAllPlayerChooseAccountAdapter.ViewHoler target;

  @UiThread
  public BuyXiaoHaoAllPlayerChooseAccountAdapter$ViewHoler_ViewBinding(
      BuyXiaoHaoAllPlayerChooseAccountAdapter.ViewHoler target, View source) {
    this.target = target;

    // Each id must exist in the row layout with a matching widget class, or the lookup fails with
    // a message that names the field.
    target.tvXiaoHao = Utils.findRequiredViewAsType(source, R.id.tvXiaoHao, "field 'tvXiaoHao'", TextView.class);
    target.tvXiaoHaoStatus = Utils.findRequiredViewAsType(source, R.id.tvXiaoHaoStatus, "field 'tvXiaoHaoStatus'", TextView.class);
    target.ivImgPic = Utils.findRequiredViewAsType(source, R.id.ivImgPic, "field 'ivImgPic'", ImageView.class);
    target.tvGameTitle = Utils.findRequiredViewAsType(source, R.id.tvGameTitle, "field 'tvGameTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyXiaoHaoAllPlayerChooseAccountAdapter.ViewHoler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXiaoHao = null;
    target.tvXiaoHaoStatus = null;
    target.ivImgPic = null;
    target.tvGameTitle = null;
  }
}
