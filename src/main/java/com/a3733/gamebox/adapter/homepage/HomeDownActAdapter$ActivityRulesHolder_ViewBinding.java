/*
 * Connects ActivityRulesHolder's tvRules field to its TextView and later clears it. The
 * constructor fills the field from the holder's item view, and unbind drops the reference, after
 * which this binder cannot be used again.
 */
package com.a3733.gamebox.adapter.homepage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class HomeDownActAdapter$ActivityRulesHolder_ViewBinding implements Unbinder {
  public HomeDownActAdapter.ActivityRulesHolder target;

  @UiThread
  public HomeDownActAdapter$ActivityRulesHolder_ViewBinding(
      HomeDownActAdapter.ActivityRulesHolder target, View source) {
    this.target = target;

    target.tvRules = Utils.findRequiredViewAsType(source, R.id.tvRules, "field 'tvRules'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDownActAdapter.ActivityRulesHolder target = this.target;
    // The target is nulled on the first unbind, so a second call fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRules = null;
  }
}
