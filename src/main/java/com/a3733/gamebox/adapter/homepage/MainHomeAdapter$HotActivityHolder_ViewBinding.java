/*
 * Connects the hot activity holder's root, title, subtitle and banner to its fields by id, casting
 * each to the declared type. unbind detaches the holder and nulls all four fields; calling it
 * twice throws.
 */
package com.a3733.gamebox.adapter.homepage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.AutoHeightBanner;
import com.xyzx.zxsq.R;

public class MainHomeAdapter$HotActivityHolder_ViewBinding implements Unbinder {
  public MainHomeAdapter.HotActivityHolder target;

  @UiThread
  public MainHomeAdapter$HotActivityHolder_ViewBinding(MainHomeAdapter.HotActivityHolder target,
                                             View source) {
    this.target = target;

    target.rvRoot = Utils.findRequiredViewAsType(source, R.id.rvRoot, "field 'rvRoot'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    // The banner id is shared with the other banner holders; a missing view or a type other than
    // AutoHeightBanner throws here rather than later in onBind.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", AutoHeightBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeAdapter.HotActivityHolder target = this.target;
    // Guards against a second unbind; the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRoot = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.mBanner = null;
  }
}
