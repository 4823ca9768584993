/*
 * Wires the views of one buy-list row into BuyXiaoHaoAdapter.ViewHolder and later releases them.
 * The constructor looks up each view in the inflated row by its id and casts it to the field's
 * type. unbind clears the target reference and then every field, so a second unbind call throws.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.RadiusTextView;
import com.xyzx.zxsq.R;

public class BuyXiaoHaoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind and is null afterward, which is how a repeated unbind is
   * detected.
   */
  public BuyXiaoHaoAdapter.ViewHolder target;

  @UiThread
  public BuyXiaoHaoAdapter$ViewHolder_ViewBinding(BuyXiaoHaoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // class, so the row layout must hold every one of these ids with matching widget types; the
    // quoted field name goes into that failure message.
    target.ivImgPic = Utils.findRequiredViewAsType(source, R.id.ivImgPic, "field 'ivImgPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.tvDesignatedUser = Utils.findRequiredViewAsType(source, R.id.tvDesignatedUser, "field 'tvDesignatedUser'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.platformContainer = Utils.findRequiredViewAsType(source, R.id.platformContainer, "field 'platformContainer'", LinearLayout.class);
    target.tvShelfDate = Utils.findRequiredViewAsType(source, R.id.tvShelfDate, "field 'tvShelfDate'", TextView.class);
    target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tvGoldNum, "field 'tvGoldNum'", RadiusTextView.class);
    target.rlVipGoldNum = Utils.findRequiredViewAsType(source, R.id.rlVipGoldNum, "field 'rlVipGoldNum'", RelativeLayout.class);
    target.tvVipGoldNum = Utils.findRequiredViewAsType(source, R.id.tvVipGoldNum, "field 'tvVipGoldNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyXiaoHaoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that any later unbind hits the null check
    // above.
    this.target = null;

    target.ivImgPic = null;
    target.tvTitle = null;
    target.tvGameName = null;
    target.tvDesignatedUser = null;
    target.tvPrice = null;
    target.platformContainer = null;
    target.tvShelfDate = null;
    target.tvGoldNum = null;
    target.rlVipGoldNum = null;
    target.tvVipGoldNum = null;
  }
}
