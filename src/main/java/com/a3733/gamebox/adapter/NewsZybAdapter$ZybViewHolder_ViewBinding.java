/*
 * Connects one NewsZybAdapter.ZybViewHolder row to its views by id and lets them go again. The
 * constructor stores each required view found in source into the holder's fields. unbind sets them
 * back to null, and it throws if it is called a second time.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.MTextView;

import com.xyzx.zxsq.R;

public class NewsZybAdapter$ZybViewHolder_ViewBinding implements Unbinder {
  public NewsZybAdapter.ZybViewHolder target;

  @UiThread
  public NewsZybAdapter$ZybViewHolder_ViewBinding(NewsZybAdapter.ZybViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails when the id is absent from source or the view has a different type.
    // tvTitle must be an MTextView.
    target.ivPlayStart = Utils.findRequiredViewAsType(source, R.id.ivPlayStart, "field 'ivPlayStart'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", MTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tvReport, "field 'tvReport'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    NewsZybAdapter.ZybViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any repeated unbind call stops at the check above.
    this.target = null;

    target.ivPlayStart = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvReport = null;
    target.ivImg = null;
  }
}
