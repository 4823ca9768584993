/*
 * Attaches each view field of the collect-row ViewHolder to its view in the inflated row, and
 * clears those fields later. The constructor finds six required views by id and casts each to its
 * field's type. unbind drops the holder reference first and then nulls every field, so each
 * binding object can be unbound only once.
 */
package com.a3733.gamebox.tab.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class TransactionCollectXiaohaoAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TransactionCollectXiaohaoAdapter.ViewHolder target;

  @UiThread
  public TransactionCollectXiaohaoAdapter$ViewHolder_ViewBinding(
      TransactionCollectXiaohaoAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here at bind time, and the quoted field name
    // goes into that error message.
    target.ivImgPic = Utils.findRequiredViewAsType(source, R.id.ivImgPic, "field 'ivImgPic'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvQufu = Utils.findRequiredViewAsType(source, R.id.tvQufu, "field 'tvQufu'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.llPlatform = Utils.findRequiredViewAsType(source, R.id.llPlatform, "field 'llPlatform'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionCollectXiaohaoAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImgPic = null;
    target.tvGameName = null;
    target.tvInfo = null;
    target.tvQufu = null;
    target.tvPrice = null;
    target.llPlatform = null;
  }
}
