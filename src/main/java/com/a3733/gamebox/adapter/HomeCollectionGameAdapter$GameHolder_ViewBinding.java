/*
 * Connects a HomeCollectionGameAdapter.GameHolder to the thumbnail, name, score and type views of
 * its row layout, and releases them again. The constructor finds each view by id and throws if one
 * is missing or of another class. Because of this, every row layout handed to the adapter must
 * hold all four ids. unbind clears the holder reference first, so a second call throws.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class HomeCollectionGameAdapter$GameHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  public HomeCollectionGameAdapter.GameHolder target;

  @UiThread
  public HomeCollectionGameAdapter$GameHolder_ViewBinding(
      HomeCollectionGameAdapter.GameHolder target, View source) {
    this.target = target;

    target.ivGameThumb = Utils.findRequiredViewAsType(source, R.id.ivGameThumb, "field 'ivGameThumb'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCollectionGameAdapter.GameHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGameThumb = null;
    target.tvName = null;
    target.tvScore = null;
    target.tvType = null;
  }
}
