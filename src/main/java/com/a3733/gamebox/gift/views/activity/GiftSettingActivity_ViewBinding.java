/*
 * Binds the settings screen's single yclPersonalized view onto the activity and clears it on
 * unbind. Because the stored target is nulled on the first call, a second unbind throws
 * IllegalStateException.
 */
package com.a3733.gamebox.gift.views.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.YConstraintLayout;
import com.xyzx.zxsq.R;

public final class GiftSettingActivity_ViewBinding implements Unbinder {
  public GiftSettingActivity target;

  @UiThread
  public GiftSettingActivity_ViewBinding(GiftSettingActivity target, View source) {
    this.target = target;

    target.yclPersonalized = Utils.findRequiredViewAsType(source, R.id.yclPersonalized, "field 'yclPersonalized'", YConstraintLayout.class);
  }

  @Override
  public void unbind() {
    GiftSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yclPersonalized = null;
  }
}
