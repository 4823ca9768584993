/*
 * Binds the activity's rootView and rgTab fields from the source view by id, throwing if a view is
 * absent or rgTab is not a ScaleAnimRadioGroup; unbind clears both fields and the target.
 */
package com.a3733.gamebox.zyb;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.ScaleAnimRadioGroup;
import com.xyzx.zxsq.R;

public class MainZybActivity_ViewBinding implements Unbinder {
  public MainZybActivity target;

  @UiThread
  public MainZybActivity_ViewBinding(MainZybActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rgTab, "field 'rgTab'", ScaleAnimRadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainZybActivity target = this.target;
    // A second unbind call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.rgTab = null;
  }
}
