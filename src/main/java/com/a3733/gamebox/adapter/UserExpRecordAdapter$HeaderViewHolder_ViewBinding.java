/*
 * Connects the header row of UserExpRecordAdapter to its inflated layout. The constructor looks up
 * the avatar image and the two experience text views by id and stores them in the holder's fields.
 * unbind nulls those fields again. unbind may run only once, because the first call drops the
 * stored target.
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

public class UserExpRecordAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public UserExpRecordAdapter.HeaderViewHolder target;

  @UiThread
  public UserExpRecordAdapter$HeaderViewHolder_ViewBinding(UserExpRecordAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the layout has no view with this id, so the header layout
    // must contain all three ids.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvExp = Utils.findRequiredViewAsType(source, R.id.tvExp, "field 'tvExp'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserExpRecordAdapter.HeaderViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws, rather than silently nulling
    // the holder's views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvExp = null;
    target.tvNext = null;
  }
}
