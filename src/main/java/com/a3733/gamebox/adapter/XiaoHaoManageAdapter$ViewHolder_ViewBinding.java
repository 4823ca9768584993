/*
 * Wires the nine view fields of XiaoHaoManageAdapter.ViewHolder to views found by id under a
 * source view, and clears them again on unbind. The constructor fills every field in one pass, and
 * each lookup fails if the id is missing or the view has the wrong type. unbind then nulls the
 * same nine fields. The constructor must run first, and unbind may run only once, because the held
 * target marks a live binding.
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

/** @noinspection ALL*/
public class XiaoHaoManageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, which is how a second unbind is detected.
   */
  public XiaoHaoManageAdapter.ViewHolder target;

  @UiThread
  public XiaoHaoManageAdapter$ViewHolder_ViewBinding(XiaoHaoManageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is passed so that a failed lookup can name the field it was filling.
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.tvSell = Utils.findRequiredViewAsType(source, R.id.tvSell, "field 'tvSell'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvXiaoHaoID = Utils.findRequiredViewAsType(source, R.id.tvXiaoHaoID, "field 'tvXiaoHaoID'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaoHaoManageAdapter.ViewHolder target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStatus = null;
    target.ivGameIcon = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvNickname = null;
    target.tvSell = null;
    target.tvTime = null;
    target.tvXiaoHaoID = null;
    target.tvMoney = null;
  }
}
