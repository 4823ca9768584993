/*
 * Looks up the LinearLayout that a GoldShopAdapter.WelfareHolder fills with reward rows and stores
 * it on the holder. unbind clears it, and unbinding twice throws.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class GoldShopAdapter$WelfareHolder_ViewBinding implements Unbinder {
  public GoldShopAdapter.WelfareHolder target;

  @UiThread
  public GoldShopAdapter$WelfareHolder_ViewBinding(GoldShopAdapter.WelfareHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or if the view found is not a
    // LinearLayout.
    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layoutItem, "field 'layoutItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldShopAdapter.WelfareHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.layoutItem = null;
  }
}
