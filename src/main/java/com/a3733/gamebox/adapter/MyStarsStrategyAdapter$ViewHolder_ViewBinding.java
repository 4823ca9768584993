/*
 * Connects one MyStarsStrategyAdapter.ViewHolder row to its views by id and later lets them go.
 * The constructor finds each required view in the row's root view and stores it in the holder's
 * fields. unbind clears those fields, and it can run only once for each binding.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class MyStarsStrategyAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MyStarsStrategyAdapter.ViewHolder target;

  @UiThread
  public MyStarsStrategyAdapter$ViewHolder_ViewBinding(MyStarsStrategyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if source has no view with that id or the view has another type, so the
    // row layout must hold all seven views.
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cbCheck, "field 'cbCheck'", CheckBox.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tvLook, "field 'tvLook'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MyStarsStrategyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.cbCheck = null;
    target.title = null;
    target.tvLook = null;
    target.tvTime = null;
    target.image = null;
    target.line = null;
    target.tvDelete = null;
  }
}
