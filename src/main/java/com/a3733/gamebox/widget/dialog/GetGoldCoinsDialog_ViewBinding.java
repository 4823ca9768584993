/*
 * Binds the message text and confirm button of an inflated layout into a GetGoldCoinsDialog and
 * routes confirm taps to the dialog's onClick. The button view is kept in a field so that unbind
 * can remove its listener, not just the dialog's reference to it. Unbind may run only once.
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

public class GetGoldCoinsDialog_ViewBinding implements Unbinder {
  public GetGoldCoinsDialog target;

  public View btnCommitView;

  @UiThread
  public GetGoldCoinsDialog_ViewBinding(final GetGoldCoinsDialog target, View source) {
    this.target = target;

    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    View view;
    // The description names both the field and the click method, so a missing button fails with a
    // message covering both.
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", TextView.class);
    btnCommitView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, in
    // addition to the dialog's own fast-click check.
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
    GetGoldCoinsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;
    target.btnCommit = null;

    // Removing the listener stops the button from still calling into the target after unbind.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
