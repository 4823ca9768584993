/*
 * Binds the game-list holder's more container, more label, title and list from its row layout when
 * the holder is built, and unbind sets them back to null. Because binding happens in the
 * constructor, all four fields are ready before any onBind call.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class MainGameLibraryAdapter$GameListHolder_ViewBinding implements Unbinder {
  public MainGameLibraryAdapter.GameListHolder target;

  @UiThread
  public MainGameLibraryAdapter$GameListHolder_ViewBinding(MainGameLibraryAdapter.GameListHolder target,
      View source) {
    this.target = target;

    target.llMore = Utils.findRequiredViewAsType(source, R.id.llMore, "field 'llMore'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainGameLibraryAdapter.GameListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind fails at the null check above
    // instead of nulling the fields a second time.
    this.target = null;

    target.llMore = null;
    target.tvMore = null;
    target.tvTitle = null;
    target.rv = null;
  }
}
