/*
 * Fills the three view fields of a CategoryHeaderAdapter.ViewHolder from its item view, and clears
 * them again in unbind. The constructor stores the holder as target, and unbind works only while
 * that target is still set.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class CategoryHeaderAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CategoryHeaderAdapter.ViewHolder target;

  @UiThread
  public CategoryHeaderAdapter$ViewHolder_ViewBinding(CategoryHeaderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id or the view is not an
    // ImageView, so a layout mismatch fails when the holder is created rather than later in
    // onBind.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryHeaderAdapter.ViewHolder target = this.target;
    // The target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
    target.button = null;
  }
}
