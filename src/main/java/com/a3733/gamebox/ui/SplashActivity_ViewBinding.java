/*
 * Connects a SplashActivity to its views: the constructor finds six views in the given root by
 * resource id and stores each in the activity's matching field, and unbind clears them. Build it
 * on the UI thread after the layout is inflated, and call unbind at most once.
 */
package com.a3733.gamebox.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null means the bindings were already released.
   */
  public SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another type; the quoted text
    // names the field in that error.
    target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layoutAd, "field 'layoutAd'", ViewGroup.class);
    target.ivAD = Utils.findRequiredViewAsType(source, R.id.ivAD, "field 'ivAD'", ImageView.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    target.rlLogoHor = Utils.findRequiredViewAsType(source, R.id.rlLogoHor, "field 'rlLogoHor'", RelativeLayout.class);
    target.llSplashAd = Utils.findRequiredViewAsType(source, R.id.llSplashAd, "field 'llSplashAd'", LinearLayout.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.flAd, "field 'flAd'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the activity no longer holds its old views.
    target.layoutAd = null;
    target.ivAD = null;
    target.tvSkip = null;
    target.rlLogoHor = null;
    target.llSplashAd = null;
    target.flAd = null;
  }
}
