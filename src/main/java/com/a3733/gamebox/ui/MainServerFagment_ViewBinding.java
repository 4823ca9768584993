/*
 * Binds MainServerFagment's views from the inflated layout and wires its three clickable views to
 * the fragment's onClick, then undoes all of it in unbind. The constructor runs once per inflated
 * view, and unbind may run only once afterwards. Each required lookup fails if its id is missing
 * from the layout, and the description string names the field or method in that failure.
 */
package com.a3733.gamebox.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.download.DownloadBadgeView;
import com.google.android.material.tabs.TabLayout;
import com.xyzx.zxsq.R;

public class MainServerFagment_ViewBinding implements Unbinder {
  public MainServerFagment target;

  /**
   * The click views are kept here so that unbind can detach their listeners; the fragment has no
   * field for btnSearch or ivQrCode.
   */
  public View downloadBadgeClickView;
  public View btnSearchClickView;
  public View ivQrCodeClickView;

  @UiThread
  public MainServerFagment_ViewBinding(final MainServerFagment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    View view;
    // The downloadBadgeView lookup serves both as the bound field and as a click source, so one
    // view gets the cast and the listener.
    view = Utils.findRequiredView(source, R.id.downloadBadgeView, "field 'downloadBadgeView' and method 'onClick'");
    target.downloadBadgeView = Utils.castView(view, R.id.downloadBadgeView, "field 'downloadBadgeView'", DownloadBadgeView.class);
    downloadBadgeClickView = view;
    // DebouncingOnClickListener ignores a click that comes right after another; the fragment also
    // applies its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivTopBarBg = Utils.findRequiredViewAsType(source, R.id.ivTopBarBg, "field 'ivTopBarBg'", ImageView.class);
    target.topContainer = Utils.findRequiredViewAsType(source, R.id.topContainer, "field 'topContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onClick'");
    btnSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivQrCode, "method 'onClick'");
    ivQrCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainServerFagment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.downloadBadgeView = null;
    target.ivTopBarBg = null;
    target.topContainer = null;

    // Removing the listeners stops them from holding the fragment through target after unbind.
    downloadBadgeClickView.setOnClickListener(null);
    downloadBadgeClickView = null;
    btnSearchClickView.setOnClickListener(null);
    btnSearchClickView = null;
    ivQrCodeClickView.setOnClickListener(null);
    ivQrCodeClickView = null;
  }
}
