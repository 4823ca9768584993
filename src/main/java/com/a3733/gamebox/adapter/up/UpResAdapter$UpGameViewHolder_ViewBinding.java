/*
 * Resolves the views of the UP game row from the source view into the matching UpGameViewHolder
 * fields, checking each against its declared class, and nulls them all on unbind. Unbind works
 * once: it clears its own target first, so a repeated call finds null and throws.
 */
package com.a3733.gamebox.adapter.up;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class UpResAdapter$UpGameViewHolder_ViewBinding implements Unbinder {

  private UpResAdapter.UpGameViewHolder target;

  @UiThread
  public UpResAdapter$UpGameViewHolder_ViewBinding(UpResAdapter.UpGameViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent, so a row cannot be built from a layout that lacks
    // any of these views.
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
    // layoutTag must be a LinearLayout in the layout, because the holder adds a tag list into it
    // on each bind.
    target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvUpName = Utils.findRequiredViewAsType(source, R.id.tvUpName, "field 'tvUpName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.btnTry = Utils.findRequiredViewAsType(source, R.id.btnTry, "field 'btnTry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpResAdapter.UpGameViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGameIcon = null;
    target.tvGameName = null;
    target.layoutTag = null;
    target.tvSize = null;
    target.ivAvatar = null;
    target.tvUpName = null;
    target.tvInfo = null;
    target.btnTry = null;
  }
}
