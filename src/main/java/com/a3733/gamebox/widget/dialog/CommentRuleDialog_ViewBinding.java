/*
 * Assigns the dialog's single tvConfirm field from the layout, and unbind clears it again. The
 * lookup throws when the id is missing or the view is not a TextView.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class CommentRuleDialog_ViewBinding implements Unbinder {
  public CommentRuleDialog target;

  @UiThread
  public CommentRuleDialog_ViewBinding(CommentRuleDialog target, View view) {
    this.target = target;

    target.tvConfirm = Utils.findRequiredViewAsType(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentRuleDialog target = this.target;
    // Unbinding twice throws, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirm = null;
  }
}
