/*
 * Assigns the title text, title picture and news time views of a
 * HomeStrategyLeftImageAdapter.LeftImageHolder from its item view. On unbind it nulls those three
 * fields and drops its reference to the holder.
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

public class HomeStrategyLeftImageAdapter$LeftImageHolder_ViewBinding implements Unbinder {
  public HomeStrategyLeftImageAdapter.LeftImageHolder target;

  @UiThread
  public HomeStrategyLeftImageAdapter$LeftImageHolder_ViewBinding(
      HomeStrategyLeftImageAdapter.LeftImageHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view found has the wrong
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivTitlePic = Utils.findRequiredViewAsType(source, R.id.ivTitlePic, "field 'ivTitlePic'", ImageView.class);
    target.tvNewsTime = Utils.findRequiredViewAsType(source, R.id.tvNewsTime, "field 'tvNewsTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeStrategyLeftImageAdapter.LeftImageHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivTitlePic = null;
    target.tvNewsTime = null;
  }
}
