package com.a3733.gamebox.widget.guideview;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class CouponGuideView_ViewBinding implements Unbinder {

  /**
   * Constructing this always throws after the lookup, so binding a CouponGuideView cannot
   * complete.
   */
  @UiThread
  public CouponGuideView_ViewBinding(CouponGuideView target, View source) {
    ImageView btnKnow = Utils.findRequiredViewAsType(source, R.id.btnKnow, "field 'btnKnow'", ImageView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    // Always throws; unbind is never usable on this class.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
