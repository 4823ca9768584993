/*
 * Looks up the four views of the dynamic-item row in a source view, stores them in the holder's
 * fields, and clears them again on unbind. The constructor must run before the holder reads those
 * fields. Unbind works only once, because it nulls the stored target before clearing the fields.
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

public class UpDynamicAdapter$ViewHolder_ViewBinding implements Unbinder {

  private UpDynamicAdapter.ViewHolder target;

  @UiThread
  public UpDynamicAdapter$ViewHolder_ViewBinding(UpDynamicAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws an exception naming the field if the id is absent, so a row layout
    // without any of these ids cannot be bound.
    target.clCollectLayout = Utils.findRequiredView(source, R.id.clCollectLayout, "field 'clCollectLayout'");
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpDynamicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clCollectLayout = null;
    target.tvContent = null;
    target.ivIcon = null;
    target.tvTitle = null;
  }
}
