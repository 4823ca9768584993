/*
 * Looks up the eight views of one game row by resource id and stores them into the given
 * GameTransformHolder's fields, then nulls them in unbind. Binding has to happen before onBind
 * touches any field, and unbind works once only.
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

import com.xyzx.zxsq.R;

public class GameTransformAdapter$GameTransformHolder_ViewBinding implements Unbinder {
  public GameTransformAdapter.GameTransformHolder target;

  @UiThread
  public GameTransformAdapter$GameTransformHolder_ViewBinding(GameTransformAdapter.GameTransformHolder target,
      View source) {
    // Stored so that unbind can clear the same holder later.
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has a different
    // class, naming the field in the message.
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tvCouponMoney, "field 'tvCouponMoney'", TextView.class);
    target.tvCouponTotal = Utils.findRequiredViewAsType(source, R.id.tvCouponTotal, "field 'tvCouponTotal'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.tvBriefContent = Utils.findRequiredViewAsType(source, R.id.tvBriefContent, "field 'tvBriefContent'", TextView.class);
    // This field is typed as a LinearLayout, so the layoutTag view in the layout must be one or a
    // subclass of one.
    target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
    target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tvOtherInfo, "field 'tvOtherInfo'", TextView.class);
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameTransformAdapter.GameTransformHolder target = this.target;
    // A repeated unbind throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field leaves the holder without references into the row's views.
    target.tvCouponMoney = null;
    target.tvCouponTotal = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvBriefContent = null;
    target.layoutTag = null;
    target.tvOtherInfo = null;
    target.ivGameIcon = null;
  }
}
