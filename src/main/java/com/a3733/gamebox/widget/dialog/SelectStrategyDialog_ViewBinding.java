/*
 * Copies the five views of a SelectStrategyDialog out of the dialog's content view into its
 * fields, and clears them on unbind. Each lookup must find a view of the given type, so a layout
 * without one of these ids fails while the dialog is being built, because the dialog binds in its
 * constructor.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.HMEmptyLayout;
import cn.melsavio.libraries.widget.HMRecyclerView;
import cn.melsavio.libraries.widget.HMSwipeRefreshLayout;

import com.xyzx.zxsq.R;

public class SelectStrategyDialog_ViewBinding implements Unbinder {
  public SelectStrategyDialog target;

  @UiThread
  public SelectStrategyDialog_ViewBinding(SelectStrategyDialog target, View source) {
    this.target = target;

    target.clStrategy = Utils.findRequiredViewAsType(source, R.id.clStrategy, "field 'clStrategy'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", HMRecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", HMEmptyLayout.class);
    target.btnScrollToTop = Utils.findRequiredViewAsType(source, R.id.btnScrollToTop, "field 'btnScrollToTop'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", HMSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectStrategyDialog target = this.target;
    // A second unbind finds target already null and throws, so the fields are cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clStrategy = null;
    target.recyclerView = null;
    target.emptyLayout = null;
    target.btnScrollToTop = null;
    target.swipeRefreshLayout = null;
  }
}
