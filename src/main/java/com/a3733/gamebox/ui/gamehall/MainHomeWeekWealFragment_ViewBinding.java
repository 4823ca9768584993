/*
 * Finds the refresh layout, scroll view, header, header image, day and item lists, and title and
 * explanation text views of a MainHomeWeekWealFragment in its inflated view, stores them in its
 * fields, and clears them again on unbind. The constructor must run on the UI thread before the
 * fragment uses these fields. Unbind must be called exactly once.
 */
package com.a3733.gamebox.ui.gamehall;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class MainHomeWeekWealFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  public MainHomeWeekWealFragment target;

  @UiThread
  public MainHomeWeekWealFragment_ViewBinding(MainHomeWeekWealFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it. If a view is missing or has another type, an
    // exception naming the quoted field is thrown, so all eight views are required.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ScrollView.class);
    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rvTop, "field 'rvTop'", RelativeLayout.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.ivTop, "field 'ivTop'", ImageView.class);
    target.rvWeekDay = Utils.findRequiredViewAsType(source, R.id.rvWeekDay, "field 'rvWeekDay'", RecyclerView.class);
    target.rvWeal = Utils.findRequiredViewAsType(source, R.id.rvWeal, "field 'rvWeal'", RecyclerView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeWeekWealFragment target = this.target;
    // A repeated unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so its callbacks must not touch them once
    // the view is gone.
    target.swipeRefreshLayout = null;
    target.rootLayout = null;
    target.rvTop = null;
    target.ivTop = null;
    target.rvWeekDay = null;
    target.rvWeal = null;
    target.tvExplain = null;
    target.tvTitle = null;
  }
}
