/*
 * ButterKnife binding that finds GameActivityLayout's tvActivityName and tvMore text views in the
 * inflated layout and nulls them on unbind. The constructor throws if either id is missing or is
 * not a TextView. A second unbind throws IllegalStateException, because target is cleared on the
 * first call.
 */
package com.a3733.gamebox.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class GameActivityLayout_ViewBinding implements Unbinder {
  public GameActivityLayout target;

  @UiThread
  public GameActivityLayout_ViewBinding(GameActivityLayout target, View source) {
    this.target = target;

    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tvActivityName, "field 'tvActivityName'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameActivityLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActivityName = null;
    target.tvMore = null;
  }
}
