/*
 * Binds the gift group row's type label and nested list by resource id and clears both on unbind.
 * Both lookups are required and typed, so a missing view or a different class throws. A second
 * unbind throws.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.RadiusTextView;
import com.xyzx.zxsq.R;

public class GameDetailGiftAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GameDetailGiftAdapter.ViewHolder holder;

  @UiThread
  public GameDetailGiftAdapter$ViewHolder_ViewBinding(GameDetailGiftAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", RadiusTextView.class);
    holder.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailGiftAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any repeated unbind call fail at the guard above.
    this.holder = null;

    holder.tvType = null;
    holder.rv = null;
  }
}
