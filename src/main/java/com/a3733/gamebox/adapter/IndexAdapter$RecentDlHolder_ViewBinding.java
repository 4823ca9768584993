/*
 * Attaches the recent-downloads switcher view to the holder's single field, and unbind clears it.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.RecentDlSwitcher;
import com.xyzx.zxsq.R;

public class IndexAdapter$RecentDlHolder_ViewBinding implements Unbinder {
  private IndexAdapter.RecentDlHolder target;

  @UiThread
  public IndexAdapter$RecentDlHolder_ViewBinding(IndexAdapter.RecentDlHolder target,
      View source) {
    this.target = target;

    // Fails with IllegalStateException if the item layout lacks this id or holds a view of another
    // class there, so the holder cannot be created without it.
    target.recentDlSwitcher = Utils.findRequiredViewAsType(source, R.id.recentDlSwitcher, "field 'recentDlSwitcher'", RecentDlSwitcher.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexAdapter.RecentDlHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recentDlSwitcher = null;
  }
}
