/*
 * Binds the views for UserPrivacyDialog: it looks up tvContent and the two buttons in the inflated
 * root. Each button gets a DebouncingOnClickListener that forwards to the dialog's onClick. The
 * button views are kept as fields so that unbind can detach their listeners.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class UserPrivacyDialog_ViewBinding implements Unbinder {
  public UserPrivacyDialog target;

  public View noUseButton;

  public View gotItButton;

  @UiThread
  public UserPrivacyDialog_ViewBinding(UserPrivacyDialog target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnNoUse, "method 'onClick'");
    noUseButton = view;
    // DebouncingOnClickListener drops a click that comes while a previous click is still being
    // processed, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGotIt, "method 'onClick'");
    gotItButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPrivacyDialog target = this.target;
    // After the first unbind, target is null, so any later call throws here before it touches the
    // button fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    // Removing the listeners stops the views from routing clicks to a dialog whose bindings have
    // been cleared.
    noUseButton.setOnClickListener(null);
    noUseButton = null;
    gotItButton.setOnClickListener(null);
    gotItButton = null;
  }
}
