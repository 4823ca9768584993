/*
 * Fills RecommendHolder's icon, tag, name, type and feature fields from its item view and clears
 * them on unbind. Every lookup requires a view with that id and type, so a layout missing one of
 * them fails when the holder is built.
 */
package com.a3733.gamebox.adapter.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class HomePageRecommendAdapter$RecommendHolder_ViewBinding implements Unbinder {
  public HomePageRecommendAdapter.RecommendHolder target;

  @UiThread
  public HomePageRecommendAdapter$RecommendHolder_ViewBinding(
      HomePageRecommendAdapter.RecommendHolder target, View source) {
    this.target = target;

    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    target.tvGameTag = Utils.findRequiredViewAsType(source, R.id.tvGameTag, "field 'tvGameTag'", TextView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.tvGameType = Utils.findRequiredViewAsType(source, R.id.tvGameType, "field 'tvGameType'", TextView.class);
    target.tvGameFeature = Utils.findRequiredViewAsType(source, R.id.tvGameFeature, "field 'tvGameFeature'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageRecommendAdapter.RecommendHolder target = this.target;
    // The target is cleared before the fields, so a second unbind throws rather than repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all five fields ends the holder's references to these views once the binding is
    // released.
    target.ivGameIcon = null;
    target.tvGameTag = null;
    target.tvGameName = null;
    target.tvGameType = null;
    target.tvGameFeature = null;
  }
}
