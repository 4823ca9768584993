/*
 * Binds UserHomePageActivity's rvContainer field to the view with that id, throwing if the layout
 * lacks it. unbind clears the field and rejects a second call by checking whether target is
 * already null.
 */
package com.a3733.gamebox.ui.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class UserHomePageActivity_ViewBinding implements Unbinder {
  public UserHomePageActivity target;

  @UiThread
  public UserHomePageActivity_ViewBinding(UserHomePageActivity target, View source) {
    this.target = target;

    target.rvContainer = Utils.findRequiredView(source, R.id.rvContainer, "field 'rvContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHomePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContainer = null;
  }
}
