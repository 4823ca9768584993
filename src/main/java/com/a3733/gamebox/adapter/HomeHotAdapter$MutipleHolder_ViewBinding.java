/*
 * Finds the title, time, report and picture-row views of a HomeHotAdapter.MutipleHolder in its
 * item view and assigns them to the holder's fields; unbind later sets those four fields and the
 * holder reference back to null.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class HomeHotAdapter$MutipleHolder_ViewBinding implements Unbinder {
  public HomeHotAdapter.MutipleHolder target;

  @UiThread
  public HomeHotAdapter$MutipleHolder_ViewBinding(HomeHotAdapter.MutipleHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tvReport, "field 'tvReport'", TextView.class);
    // The layout id is ll_picLayout while the field is llPicLayout; findRequiredViewAsType throws
    // if the view is absent or is not a LinearLayout.
    target.llPicLayout = Utils.findRequiredViewAsType(source, R.id.ll_picLayout, "field 'llPicLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHotAdapter.MutipleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvReport = null;
    target.llPicLayout = null;
  }
}
