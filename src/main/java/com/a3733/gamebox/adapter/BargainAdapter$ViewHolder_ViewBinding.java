/*
 * Connects a BargainAdapter.ViewHolder to the views of its inflated row. The constructor looks up
 * each child by resource id and stores it in the holder field of the same name, and unbind clears
 * those fields again. The binding keeps its reference to the holder only from construction until
 * the first unbind call.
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

import com.a3733.gamebox.widget.ExpIcon;
import com.a3733.gamebox.widget.RichIcon;
import com.xyzx.zxsq.R;

public class BargainAdapter$ViewHolder_ViewBinding implements Unbinder {
  public BargainAdapter.ViewHolder target;

  @UiThread
  public BargainAdapter$ViewHolder_ViewBinding(BargainAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from source or
    // the view has a different type, so the row layout must contain all ten ids.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.expIcon = Utils.findRequiredViewAsType(source, R.id.expIcon, "field 'expIcon'", ExpIcon.class);
    target.richIcon = Utils.findRequiredViewAsType(source, R.id.richIcon, "field 'richIcon'", RichIcon.class);
    target.ivBargainMyself = Utils.findRequiredViewAsType(source, R.id.ivBargainMyself, "field 'ivBargainMyself'", ImageView.class);
    target.tvAppoint = Utils.findRequiredViewAsType(source, R.id.tvAppoint, "field 'tvAppoint'", TextView.class);
    target.llExpIcon = Utils.findRequiredViewAsType(source, R.id.llExpIcon, "field 'llExpIcon'", LinearLayout.class);
    target.llRichIcon = Utils.findRequiredViewAsType(source, R.id.llRichIcon, "field 'llRichIcon'", LinearLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BargainAdapter.ViewHolder target = this.target;
    // The target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.ivAvatar = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.expIcon = null;
    target.richIcon = null;
    target.ivBargainMyself = null;
    target.tvAppoint = null;
    target.llExpIcon = null;
    target.llRichIcon = null;
    target.llTitle = null;
  }
}
