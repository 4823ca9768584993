/*
 * Binds the views of a staggered buy-list item holder to their layout ids and releases them again.
 * The constructor looks up each required view in the inflated item and stores it in the holder's
 * fields, and unbind clears those same fields along with the reference to the holder. The binding
 * must be constructed before unbind is called, and unbind can run only once per binding.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.RadiusTextView;
import com.xyzx.zxsq.R;

public class BuyXiaoHaoStaggeredAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields get filled. unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  public BuyXiaoHaoStaggeredAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. It fills every field that onBind and adjustImageSize read.
   */
  @UiThread
  public BuyXiaoHaoStaggeredAdapter$ViewHolder_ViewBinding(
      BuyXiaoHaoStaggeredAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has a different type. A
    // layout missing any of these ids therefore fails when binding, not later when a field is
    // used.
    target.ivImgPic = Utils.findRequiredViewAsType(source, R.id.ivImgPic, "field 'ivImgPic'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.tvDesignatedUser = Utils.findRequiredViewAsType(source, R.id.tvDesignatedUser, "field 'tvDesignatedUser'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tvGoldNum, "field 'tvGoldNum'", RadiusTextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyXiaoHaoStaggeredAdapter.ViewHolder target = this.target;
    // A second call to unbind throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImgPic = null;
    target.ivPlay = null;
    target.ivGameIcon = null;
    target.tvGameName = null;
    target.tvDesignatedUser = null;
    target.tvDescribe = null;
    target.tvPrice = null;
    target.tvGoldNum = null;
    target.llContent = null;
  }
}
