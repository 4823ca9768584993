/*
 * Fills ImageItemHolder's two image fields and three text fields from its item view, then clears
 * them on unbind. Each lookup requires a view with that id and type, so a missing or mistyped view
 * fails when the holder is built, not later in onBind.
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

public class HomePageImageAdapter$ImageItemHolder_ViewBinding implements Unbinder {
  public HomePageImageAdapter.ImageItemHolder target;

  @UiThread
  public HomePageImageAdapter$ImageItemHolder_ViewBinding(HomePageImageAdapter.ImageItemHolder target,
      View source) {
    this.target = target;

    target.ivGameBigIcon = Utils.findRequiredViewAsType(source, R.id.ivGameBigIcon, "field 'ivGameBigIcon'", ImageView.class);
    target.ivGameSmallIcon = Utils.findRequiredViewAsType(source, R.id.ivGameSmallIcon, "field 'ivGameSmallIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.tvGameInfo = Utils.findRequiredViewAsType(source, R.id.tvGameInfo, "field 'tvGameInfo'", TextView.class);
    target.tvGameTime = Utils.findRequiredViewAsType(source, R.id.tvGameTime, "field 'tvGameTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageImageAdapter.ImageItemHolder target = this.target;
    // The target is nulled first, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping all five references stops the holder from keeping views it no longer shows.
    target.ivGameBigIcon = null;
    target.ivGameSmallIcon = null;
    target.tvGameName = null;
    target.tvGameInfo = null;
    target.tvGameTime = null;
  }
}
