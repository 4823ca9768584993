/*
 * Connects each view field of a trade row holder to its view in the row layout, and later clears
 * those references. The constructor looks up every id under source and casts the view to the
 * field's type. unbind nulls the same fields and drops the holder, and it may run only once for
 * each binding.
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

import com.xyzx.zxsq.R;

public class TradeAdapter$MyTradeHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; it becomes null after unbind, and that null is how a
   * second unbind is detected.
   */
  public TradeAdapter.MyTradeHolder holder;

  /**
   * Each lookup searches source for the id and fails with an error naming the quoted field when
   * the view is missing or has another type, so a layout change that drops or retypes a view fails
   * here, when the row is created.
   */
  @UiThread
  public TradeAdapter$MyTradeHolder_ViewBinding(TradeAdapter.MyTradeHolder holder, View source) {
    this.holder = holder;

    holder.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    holder.tvCheckFailTips = Utils.findRequiredViewAsType(source, R.id.tvCheckFailTips, "field 'tvCheckFailTips'", TextView.class);
    holder.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    holder.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
    holder.tvChange = Utils.findRequiredViewAsType(source, R.id.tvChange, "field 'tvChange'", TextView.class);
    holder.tvPolish = Utils.findRequiredViewAsType(source, R.id.tvPolish, "field 'tvPolish'", TextView.class);
    holder.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    holder.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    holder.tvServerArea = Utils.findRequiredViewAsType(source, R.id.tvServerArea, "field 'tvServerArea'", TextView.class);
    holder.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // llGameDetail and rlGame must be RelativeLayout in the layout, and platformContainer must be
    // a LinearLayout; ivImg is an ImageView and every other field is a TextView.
    holder.llGameDetail = Utils.findRequiredViewAsType(source, R.id.llGameDetail, "field 'llGameDetail'", RelativeLayout.class);
    holder.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    holder.tvPtb = Utils.findRequiredViewAsType(source, R.id.tvPtb, "field 'tvPtb'", TextView.class);
    holder.tvPtbTips = Utils.findRequiredViewAsType(source, R.id.tvPtbTips, "field 'tvPtbTips'", TextView.class);
    holder.rlGame = Utils.findRequiredViewAsType(source, R.id.rlGame, "field 'rlGame'", RelativeLayout.class);
    holder.tvSpecifyUsername = Utils.findRequiredViewAsType(source, R.id.tvSpecifyUsername, "field 'tvSpecifyUsername'", TextView.class);
    holder.platformContainer = Utils.findRequiredViewAsType(source, R.id.platformContainer, "field 'platformContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeAdapter.MyTradeHolder holder = this.holder;
    // A second call finds the holder already null and throws instead of silently repeating the
    // clearing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the holder reference first marks this binding as spent before its fields are
    // nulled.
    this.holder = null;

    // After this the holder's view fields are all null, so the holder must not touch its views
    // again.
    holder.tvResult = null;
    holder.tvTime = null;
    holder.tvCheckFailTips = null;
    holder.tvEdit = null;
    holder.tvAction = null;
    holder.tvChange = null;
    holder.tvPolish = null;
    holder.ivImg = null;
    holder.tvTitle = null;
    holder.tvSubTitle = null;
    holder.tvServerArea = null;
    holder.tvContent = null;
    holder.llGameDetail = null;
    holder.tvPrice = null;
    holder.tvPtb = null;
    holder.tvPtbTips = null;
    holder.rlGame = null;
    holder.tvSpecifyUsername = null;
    holder.platformContainer = null;
  }
}
