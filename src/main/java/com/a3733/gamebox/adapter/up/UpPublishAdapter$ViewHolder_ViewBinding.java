/*
 * Binds the six views of the published-game row from the source view into the holder and clears
 * them on unbind. The constructor sets every field before the holder's onBind can use them. After
 * unbind the binding no longer holds the holder, and a second unbind throws IllegalStateException.
 */
package com.a3733.gamebox.adapter.up;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class UpPublishAdapter$ViewHolder_ViewBinding implements Unbinder {

  private UpPublishAdapter.ViewHolder target;

  @UiThread
  public UpPublishAdapter$ViewHolder_ViewBinding(UpPublishAdapter.ViewHolder target, View source) {
    this.target = target;

    // clContentLayout is looked up without a type check because the holder declares it as a plain
    // View. The other five are cast to ImageView or TextView and throw if the layout disagrees.
    target.clContentLayout = Utils.findRequiredView(source, R.id.clContentLayout, "field 'clContentLayout'");
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.btnDown = Utils.findRequiredViewAsType(source, R.id.btnDown, "field 'btnDown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpPublishAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clContentLayout = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvVersion = null;
    target.tvSize = null;
    target.btnDown = null;
  }
}
