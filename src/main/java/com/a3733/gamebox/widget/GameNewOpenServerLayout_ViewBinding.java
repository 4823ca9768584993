/*
 * Binds GameNewOpenServerLayout's row container and "more" text from the inflated layout by
 * resource id. Each lookup fails with an exception when the view is missing or has another type.
 */
package com.a3733.gamebox.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class GameNewOpenServerLayout_ViewBinding implements Unbinder {
  public GameNewOpenServerLayout target;

  @UiThread
  public GameNewOpenServerLayout_ViewBinding(GameNewOpenServerLayout target, View source) {
    this.target = target;

    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
  }

  /**
   * A second call throws because target is already null. Clearing both fields releases the bound
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    GameNewOpenServerLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
    target.tvMore = null;
  }
}
