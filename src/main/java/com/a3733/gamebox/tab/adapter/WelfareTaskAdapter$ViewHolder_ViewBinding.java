/*
 * Connects a WelfareTaskAdapter.ViewHolder to its row views. The constructor looks up the title,
 * content, icon and button in the row by ID and sets the holder's fields, and unbind sets them
 * back to null, once per binding.
 */
package com.a3733.gamebox.tab.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class WelfareTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  public WelfareTaskAdapter.ViewHolder target;

  @UiThread
  public WelfareTaskAdapter$ViewHolder_ViewBinding(WelfareTaskAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing ID or a view of the wrong type throws, with the quoted field name in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareTaskAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a repeated unbind throw at the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.ivIcon = null;
    target.btn = null;
  }
}
