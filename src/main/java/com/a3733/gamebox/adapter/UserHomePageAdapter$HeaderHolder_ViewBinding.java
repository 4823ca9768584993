/*
 * Connects the profile header of UserHomePageAdapter to its layout. The constructor stores the
 * avatar, the follow and fan counts, and the two tappable containers that open the followed and
 * fans lists. unbind nulls all five and forgets the holder. A repeated unbind throws. The two
 * buttons are typed as LinearLayout, so the layout must use that class for them.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class UserHomePageAdapter$HeaderHolder_ViewBinding implements Unbinder {
  public UserHomePageAdapter.HeaderHolder target;

  @UiThread
  public UserHomePageAdapter$HeaderHolder_ViewBinding(UserHomePageAdapter.HeaderHolder target, View source) {
    this.target = target;

    // Each lookup checks the view's type as well as its id, so changing btnFollow or btnFans to
    // another widget class in the layout breaks this cast.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tvFollowNum, "field 'tvFollowNum'", TextView.class);
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btnFollow, "field 'btnFollow'", LinearLayout.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tvFansNum, "field 'tvFansNum'", TextView.class);
    target.btnFans = Utils.findRequiredViewAsType(source, R.id.btnFans, "field 'btnFans'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHomePageAdapter.HeaderHolder target = this.target;
    // Clearing the target first means only the first unbind reaches the field resets; later calls
    // throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvFollowNum = null;
    target.btnFollow = null;
    target.tvFansNum = null;
    target.btnFans = null;
  }
}
