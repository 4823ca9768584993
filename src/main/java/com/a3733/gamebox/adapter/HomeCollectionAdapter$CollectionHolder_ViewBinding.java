/*
 * Wires the view fields of a HomeCollectionAdapter.CollectionHolder to the matching views in its
 * item layout, and later releases them. The constructor resolves every field from the source view
 * by id. unbind drops the holder reference before nulling the fields, so a second unbind call
 * throws instead of silently repeating.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class HomeCollectionAdapter$CollectionHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  public HomeCollectionAdapter.CollectionHolder target;

  @UiThread
  public HomeCollectionAdapter$CollectionHolder_ViewBinding(
      HomeCollectionAdapter.CollectionHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. Both item
    // layouts the adapter inflates must therefore contain all seven ids with these view types.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tvSubtitle, "field 'tvSubtitle'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.cvThumb = Utils.findRequiredViewAsType(source, R.id.cvThumb, "field 'cvThumb'", CardView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
    target.rvGames = Utils.findRequiredViewAsType(source, R.id.rvGames, "field 'rvGames'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCollectionAdapter.CollectionHolder target = this.target;
    // The guard makes unbind single-use for each binding instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubtitle = null;
    target.ivAvatar = null;
    target.tvNickname = null;
    target.cvThumb = null;
    target.ivThumb = null;
    target.rvGames = null;
  }
}
