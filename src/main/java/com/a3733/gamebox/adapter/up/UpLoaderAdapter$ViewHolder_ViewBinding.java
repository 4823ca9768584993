/*
 * Finds the six views of the uploader row in the source view, checks each against its declared
 * type, and assigns them to the holder. Unbind later drops those references. The binding keeps the
 * holder only until the first unbind, so a second unbind finds null and throws.
 */
package com.a3733.gamebox.adapter.up;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class UpLoaderAdapter$ViewHolder_ViewBinding implements Unbinder {

  private UpLoaderAdapter.ViewHolder target;

  @UiThread
  public UpLoaderAdapter$ViewHolder_ViewBinding(UpLoaderAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the requested
    // class. The layout's clCollectLayout must therefore be a ConstraintLayout, and the other five
    // must be an ImageView or TextView as declared.
    target.clCollectLayout = Utils.findRequiredViewAsType(source, R.id.clCollectLayout, "field 'clCollectLayout'", ConstraintLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.tvFocusNum = Utils.findRequiredViewAsType(source, R.id.tvFocusNum, "field 'tvFocusNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tvFansNum, "field 'tvFansNum'", TextView.class);
    target.btnFocus = Utils.findRequiredViewAsType(source, R.id.btnFocus, "field 'btnFocus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpLoaderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clCollectLayout = null;
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvFocusNum = null;
    target.tvFansNum = null;
    target.btnFocus = null;
  }
}
