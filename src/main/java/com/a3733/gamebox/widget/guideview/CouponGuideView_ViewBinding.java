/*
 * Finds the btnKnow ImageView inside a source view and assigns it to a CouponGuideView. unbind
 * later clears that field and drops the target.
 */
package com.a3733.gamebox.widget.guideview;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class CouponGuideView_ViewBinding implements Unbinder {
  public CouponGuideView target;

  @UiThread
  public CouponGuideView_ViewBinding(CouponGuideView target, View source) {
    this.target = target;

    target.btnKnow = Utils.findRequiredViewAsType(source, R.id.btnKnow, "field 'btnKnow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponGuideView target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnKnow = null;
  }
}
