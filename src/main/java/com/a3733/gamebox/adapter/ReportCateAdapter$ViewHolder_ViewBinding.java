/*
 * Connects the check box of a report-category row to its holder and releases it again. The view is
 * looked up by id in the row's root view and cast to AppCompatCheckBox.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class ReportCateAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ReportCateAdapter.ViewHolder target;

  @UiThread
  public ReportCateAdapter$ViewHolder_ViewBinding(ReportCateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportCateAdapter.ViewHolder target = this.target;
    // Throws on a second unbind, because the target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
  }
}
