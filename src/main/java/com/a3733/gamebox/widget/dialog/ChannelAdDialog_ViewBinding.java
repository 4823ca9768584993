/*
 * Connects a ChannelAdDialog to its layout by finding the ad image and close image by id and
 * writing them into the dialog's fields. unbind clears both fields.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class ChannelAdDialog_ViewBinding implements Unbinder {
  public ChannelAdDialog target;
  @UiThread
  public ChannelAdDialog_ViewBinding(ChannelAdDialog target, View source) {
    this.target = target;
    target.ivAdImage=Utils.findRequiredViewAsType(source,R.id.iv_ad_image,"field 'ivAdImage'", ImageView.class);
    target.ivAdClose=Utils.findRequiredViewAsType(source,R.id.iv_ad_close,"field 'ivAdClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelAdDialog target=this.target;
    // This check stops unbind from running twice on the same binding.
    if (target==null) throw new IllegalStateException("Bindings already cleared.");
    this.target=null;
    target.ivAdImage=null;
    target.ivAdClose=null;
  }
}
