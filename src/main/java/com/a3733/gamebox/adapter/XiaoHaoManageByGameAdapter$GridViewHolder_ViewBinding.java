/*
 * Binds the five view fields of XiaoHaoManageByGameAdapter.GridViewHolder to views found by id
 * under a source view, and nulls them on unbind. Every lookup is required and typed, so a row
 * layout that lacks one of these ids, or holds a different view type, fails at bind time. unbind
 * may be called once; the cleared target makes a repeat call throw.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

/** @noinspection ALL*/
public class XiaoHaoManageByGameAdapter$GridViewHolder_ViewBinding implements Unbinder {
  public XiaoHaoManageByGameAdapter.GridViewHolder target;

  @UiThread
  public XiaoHaoManageByGameAdapter$GridViewHolder_ViewBinding(
      XiaoHaoManageByGameAdapter.GridViewHolder target, View source) {
    this.target = target;

    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    // llTitle is bound separately from the item root so that it can carry its own click handler.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaoHaoManageByGameAdapter.GridViewHolder target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGameIcon = null;
    target.llTitle = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvCount = null;
  }
}
