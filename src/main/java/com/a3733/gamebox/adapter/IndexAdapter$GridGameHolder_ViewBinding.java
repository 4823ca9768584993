/*
 * Binds the header, divider, more button and subscribe layout of the grid-of-games row to the
 * holder's fields, and unbind clears them.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.GameSubscribeLayout;
import com.a3733.gamebox.widget.IndexTagView;
import com.xyzx.zxsq.R;

public class IndexAdapter$GridGameHolder_ViewBinding implements Unbinder {
  private IndexAdapter.GridGameHolder target;

  @UiThread
  public IndexAdapter$GridGameHolder_ViewBinding(IndexAdapter.GridGameHolder target, View source) {
    this.target = target;

    // A missing id in the grid layout makes the constructor throw IllegalStateException.
    target.layoutHeader = Utils.findRequiredView(source, R.id.layoutHeader, "field 'layoutHeader'");
    target.tvHeaderTag = Utils.findRequiredViewAsType(source, R.id.tvHeaderTag, "field 'tvHeaderTag'", IndexTagView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // btnMore is kept as a plain View here, unlike the TextView of the plain game row, because the
    // grid row only changes its visibility and listens for clicks.
    target.btnMore = Utils.findRequiredView(source, R.id.btnMore, "field 'btnMore'");
    target.subscribeLayout = Utils.findRequiredViewAsType(source, R.id.subscribeLayout, "field 'subscribeLayout'", GameSubscribeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexAdapter.GridGameHolder target = this.target;
    // Throws if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHeader = null;
    target.tvHeaderTag = null;
    target.line = null;
    target.btnMore = null;
    target.subscribeLayout = null;
  }
}
