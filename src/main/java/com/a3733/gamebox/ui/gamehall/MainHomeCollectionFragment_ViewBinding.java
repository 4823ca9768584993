/*
 * Fills MainHomeCollectionFragment's view fields from the inflated layout by id and nulls them on
 * unbind. Typed lookups cast each view to its field's type. unbind may run only once.
 */
package com.a3733.gamebox.ui.gamehall;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class MainHomeCollectionFragment_ViewBinding implements Unbinder {
  private MainHomeCollectionFragment target;

  @UiThread
  public MainHomeCollectionFragment_ViewBinding(MainHomeCollectionFragment target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", NestedScrollView.class);
    // rvContainer is declared as a plain View, so it is found without a type cast.
    target.rvContainer = Utils.findRequiredView(source, R.id.rvContainer, "field 'rvContainer'");
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeCollectionFragment target = this.target;
    // Once target is cleared, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.rootLayout = null;
    target.rvContainer = null;
    target.ivAdd = null;
  }
}
