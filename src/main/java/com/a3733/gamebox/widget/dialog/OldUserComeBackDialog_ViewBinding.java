/*
 * Fills OldUserComeBackDialog's four view fields from views found by id in the inflated layout,
 * and clears them again on unbind.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class OldUserComeBackDialog_ViewBinding implements Unbinder {
  public OldUserComeBackDialog target;

  /**
   * findRequiredViewAsType throws if an id is absent from source or is a different view type, so
   * the layout and the field types must stay in step.
   */
  @UiThread
  public OldUserComeBackDialog_ViewBinding(OldUserComeBackDialog target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llTask = Utils.findRequiredViewAsType(source, R.id.llTask, "field 'llTask'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  /**
   * Can run only once. target is nulled first, so a second call throws IllegalStateException, and
   * the dialog's view fields become null afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    OldUserComeBackDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.llTask = null;
    target.tvTime = null;
  }
}
