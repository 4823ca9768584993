/*
 * Fills the collection holder's more-link container, more label, title and horizontal list fields
 * from its row layout by id, and unbind sets all four back to null. These ids are the same ones
 * the game-list binding looks up, because both holders inflate item_up_library_index1.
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

public class MainGameLibraryAdapter$CollectionHolder_ViewBinding implements Unbinder {
  public MainGameLibraryAdapter.CollectionHolder target;

  @UiThread
  public MainGameLibraryAdapter$CollectionHolder_ViewBinding(MainGameLibraryAdapter.CollectionHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view is not a
    // LinearLayout. A layout change therefore shows up when the holder is created, not when onBind
    // first touches the field.
    target.llMore = Utils.findRequiredViewAsType(source, R.id.llMore, "field 'llMore'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainGameLibraryAdapter.CollectionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMore = null;
    target.tvMore = null;
    target.tvTitle = null;
    target.rv = null;
  }
}
