/*
 * Binds the activity's four view fields to views looked up by id in the given root view, and
 * clears them again on unbind. The constructor throws if any of those ids is absent or has a
 * different view type, and unbind may be called only once.
 */
package com.a3733.gamebox.tab.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.HMRecyclerView;
import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.widget.GameInfoHeaderView;
import com.xyzx.zxsq.R;

public class StrategyGameActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which is how a second call is detected.
   */
  public StrategyGameActivity target;

  @UiThread
  public StrategyGameActivity_ViewBinding(StrategyGameActivity target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RecyclerViewHeader.class);
    target.mGameInfoHeaderView = Utils.findRequiredViewAsType(source, R.id.headerViewInfo, "field 'mGameInfoHeaderView'", GameInfoHeaderView.class);
    target.rvGameScreenshot = Utils.findRequiredViewAsType(source, R.id.rvGameScreenshot, "field 'rvGameScreenshot'", HMRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above instead of nulling
    // the fields again.
    this.target = null;

    target.rootLayout = null;
    target.header = null;
    target.mGameInfoHeaderView = null;
    target.rvGameScreenshot = null;
  }
}
