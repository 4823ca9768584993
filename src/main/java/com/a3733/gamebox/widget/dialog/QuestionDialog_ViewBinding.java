/*
 * Fills QuestionDialog's four view fields from views found by id, and clears them on unbind.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class QuestionDialog_ViewBinding implements Unbinder {
  public QuestionDialog target;

  /**
   * findRequiredViewAsType throws if an id is missing or has another view type, so the layout must
   * provide all four.
   */
  @UiThread
  public QuestionDialog_ViewBinding(QuestionDialog target, View source) {
    this.target = target;

    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
    target.etEdit = Utils.findRequiredViewAsType(source, R.id.etEdit, "field 'etEdit'", EditText.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", FrameLayout.class);
  }

  /**
   * Nulls target first, so calling unbind twice throws IllegalStateException and leaves the
   * dialog's view fields null.
   */
  @Override
  @CallSuper
  public void unbind() {
    QuestionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.tvAction = null;
    target.etEdit = null;
    target.rootLayout = null;
  }
}
