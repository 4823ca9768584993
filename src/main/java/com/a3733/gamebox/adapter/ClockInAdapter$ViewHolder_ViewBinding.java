/*
 * Connects a ClockInAdapter row holder to its box icon, reward label and title by looking each up
 * by id in the row view. unbind detaches all three views, and a second call throws.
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

public class ClockInAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ClockInAdapter.ViewHolder target;

  @UiThread
  public ClockInAdapter$ViewHolder_ViewBinding(ClockInAdapter.ViewHolder target, View source) {
    // Each lookup fails at once if the row layout lacks the id or the view has a different type.
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tvReward, "field 'tvReward'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockInAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind throw instead of clearing a holder
    // twice.
    this.target = null;

    target.ivIcon = null;
    target.tvReward = null;
    target.tvTitle = null;
  }
}
