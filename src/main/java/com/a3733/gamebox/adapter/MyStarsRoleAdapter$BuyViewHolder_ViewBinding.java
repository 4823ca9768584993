/*
 * Finds each view that the buy row holder declares and writes it into the matching holder field,
 * then nulls those fields on unbind. Construction happens once per inflated row, before the row
 * binds any data. unbind can be used once only, because it drops its holder reference.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.CheckBox;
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

public class MyStarsRoleAdapter$BuyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and a second unbind detects this and throws.
   */
  private MyStarsRoleAdapter.BuyViewHolder target;

  @UiThread
  public MyStarsRoleAdapter$BuyViewHolder_ViewBinding(MyStarsRoleAdapter.BuyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the inflated row layout or the view has
    // another type, so every field below is non-null once construction finishes.
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cbCheck, "field 'cbCheck'", CheckBox.class);
    target.ivImgPic = Utils.findRequiredViewAsType(source, R.id.ivImgPic, "field 'ivImgPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvShelfDate = Utils.findRequiredViewAsType(source, R.id.tvShelfDate, "field 'tvShelfDate'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.platformContainer = Utils.findRequiredViewAsType(source, R.id.platformContainer, "field 'platformContainer'", LinearLayout.class);
    // The view at tvGoldNum must be a RadiusTextView in the layout; a plain TextView there would
    // fail the type check and stop the row from being created.
    target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tvGoldNum, "field 'tvGoldNum'", RadiusTextView.class);
    target.rlVipGoldNum = Utils.findRequiredViewAsType(source, R.id.rlVipGoldNum, "field 'rlVipGoldNum'", RelativeLayout.class);
    target.tvVipGoldNum = Utils.findRequiredViewAsType(source, R.id.tvVipGoldNum, "field 'tvVipGoldNum'", TextView.class);
    target.tvDesignatedUser = Utils.findRequiredViewAsType(source, R.id.tvDesignatedUser, "field 'tvDesignatedUser'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStarsRoleAdapter.BuyViewHolder target = this.target;
    // Throws on a repeated call instead of nulling the fields of a holder already released, so a
    // double unbind shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCheck = null;
    target.ivImgPic = null;
    target.tvTitle = null;
    target.tvGameName = null;
    target.tvPrice = null;
    target.tvShelfDate = null;
    target.tvDelete = null;
    target.platformContainer = null;
    target.tvGoldNum = null;
    target.rlVipGoldNum = null;
    target.tvVipGoldNum = null;
    target.tvDesignatedUser = null;
  }
}
