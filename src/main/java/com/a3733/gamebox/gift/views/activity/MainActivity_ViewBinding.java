/*
 * Binds the main screen's rgTab ScaleAnimRadioGroup onto the activity and nulls it on unbind. A
 * second unbind throws IllegalStateException because the stored target is cleared on the first
 * call.
 */
package com.a3733.gamebox.gift.views.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.ScaleAnimRadioGroup;
import com.xyzx.zxsq.R;

public final class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rgTab, "field 'rgTab'", ScaleAnimRadioGroup.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgTab = null;
  }
}
