/*
 * Binds the fragment's two required views from the inflated layout into its fields, in the Butter
 * Knife style, and clears them again on unbind. findRequiredViewAsType fails if a view id is
 * missing or has the wrong type.
 */
package com.a3733.gamebox.ui.gamehall;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class ClassifyChildRecommendFragment_ViewBinding implements Unbinder {
  public ClassifyChildRecommendFragment target;

  @UiThread
  public ClassifyChildRecommendFragment_ViewBinding(ClassifyChildRecommendFragment target,
      View source) {
    this.target = target;

    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.rvIndex = Utils.findRequiredViewAsType(source, R.id.rv_index, "field 'rvIndex'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyChildRecommendFragment target = this.target;
    // A second unbind throws, because target has already been set to null. Afterwards the
    // fragment's view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNoData = null;
    target.rvIndex = null;
  }
}
