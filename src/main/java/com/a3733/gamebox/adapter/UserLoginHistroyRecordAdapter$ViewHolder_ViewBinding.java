/*
 * Binds the login-history row's name text, avatar image and two RelativeLayout tap areas into the
 * holder by id, and clears them on unbind. A second unbind throws.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class UserLoginHistroyRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  public UserLoginHistroyRecordAdapter.ViewHolder target;

  @UiThread
  public UserLoginHistroyRecordAdapter$ViewHolder_ViewBinding(
      UserLoginHistroyRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tvUser, "field 'tvUser'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    // Both tap areas must be RelativeLayouts in the layout, because the holder subscribes to
    // clicks on each; another view type there makes this lookup throw.
    target.btnDeleteUser = Utils.findRequiredViewAsType(source, R.id.btnDeleteUser, "field 'btnDeleteUser'", RelativeLayout.class);
    target.rl_layoutItem = Utils.findRequiredViewAsType(source, R.id.rl_layoutItem, "field 'rl_layoutItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLoginHistroyRecordAdapter.ViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind fails here instead of
    // touching a released holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null; binding the holder again needs a new binding.
    target.tvUser = null;
    target.ivAvatar = null;
    target.btnDeleteUser = null;
    target.rl_layoutItem = null;
  }
}
