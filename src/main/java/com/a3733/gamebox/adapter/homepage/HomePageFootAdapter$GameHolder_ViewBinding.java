/*
 * Fills GameHolder's icon, rebate and title fields from its item view and later clears them. Each
 * lookup needs a view with that id and type, and unbind may run only once.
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

public class HomePageFootAdapter$GameHolder_ViewBinding implements Unbinder {
  public HomePageFootAdapter.GameHolder target;

  @UiThread
  public HomePageFootAdapter$GameHolder_ViewBinding(HomePageFootAdapter.GameHolder target,
      View source) {
    this.target = target;

    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    target.tvGameRebate = Utils.findRequiredViewAsType(source, R.id.tvGameRebate, "field 'tvGameRebate'", TextView.class);
    target.tvGameTitle = Utils.findRequiredViewAsType(source, R.id.tvGameTitle, "field 'tvGameTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFootAdapter.GameHolder target = this.target;
    // The stored target is cleared before the fields, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its references to these views.
    target.ivGameIcon = null;
    target.tvGameRebate = null;
    target.tvGameTitle = null;
  }
}
