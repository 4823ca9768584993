/*
 * Attaches the headline image pager to the holder's field, and unbind clears it.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.ImagePager;

import com.xyzx.zxsq.R;

public class IndexAdapter$ToutiaoHolder_ViewBinding implements Unbinder {
  private IndexAdapter.ToutiaoHolder target;

  @UiThread
  public IndexAdapter$ToutiaoHolder_ViewBinding(IndexAdapter.ToutiaoHolder target, View source) {
    this.target = target;

    // The pager must be an ImagePager; the holder sets its adapter on binds, so a failed lookup
    // here stops the row from being created at all.
    target.imagePager = Utils.findRequiredViewAsType(source, R.id.imagePager, "field 'imagePager'", ImagePager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexAdapter.ToutiaoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePager = null;
  }
}
