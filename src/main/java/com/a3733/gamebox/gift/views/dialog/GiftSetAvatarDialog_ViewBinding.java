/*
 * Attaches click handlers to the shooting, album and close views of an inflated dialog layout,
 * each forwarding to the matching dialog method. No views are stored on the dialog itself, so the
 * binding keeps its own references to the three views, and unbind() needs them to detach the
 * handlers.
 */
package com.a3733.gamebox.gift.views.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public final class GiftSetAvatarDialog_ViewBinding implements Unbinder {
  public GiftSetAvatarDialog giftSetAvatarDialog;
  public View shootingView;
  public View albumView;
  public View closeView;
  @UiThread
  public GiftSetAvatarDialog_ViewBinding(GiftSetAvatarDialog giftSetAvatarDialog, View view) {
    this.giftSetAvatarDialog = giftSetAvatarDialog;
    View view1;
    view1 = Utils.findRequiredView(view, R.id.tvShooting, "method 'shooting'");
    shootingView = view1;
    // The debouncing listener drops extra taps that arrive before it re-enables clicks, so the
    // dialog method runs once for a quick double tap.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        giftSetAvatarDialog.shooting();
      }
    });
    view1 = Utils.findRequiredView(view, R.id.tvAlbum, "method 'album'");
    albumView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        giftSetAvatarDialog.album();
      }
    });
    view1 = Utils.findRequiredView(view, R.id.ivClose, "method 'close'");
    closeView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        giftSetAvatarDialog.close();
      }
    });
  }
  @Override
  public void unbind() {
    // This check makes unbind() usable only once, since the reference is nulled right after.
    if (this.giftSetAvatarDialog == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.giftSetAvatarDialog = null;
    // Each listener captures the dialog passed to the constructor, so clearing the listener stops
    // the view from keeping the dialog reachable.
    shootingView.setOnClickListener(null);
    shootingView = null;
    albumView.setOnClickListener(null);
    albumView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
