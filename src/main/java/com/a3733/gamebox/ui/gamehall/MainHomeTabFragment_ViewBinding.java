/*
 * Finds the tab layout, search, download badge, message centre, QR code, top bar and pager views
 * of a MainHomeTabFragment inside an inflated view, stores them in its fields, and clears them
 * again on unbind. The constructor must run on the UI thread against the fragment's root view
 * before the fragment reads these fields. Unbind must be called exactly once, when that view is
 * released.
 */
package com.a3733.gamebox.ui.gamehall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.xyzx.zxsq.R;

public class MainHomeTabFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared, which lets unbind detect a
   * repeated call.
   */
  public MainHomeTabFragment target;

  @UiThread
  public MainHomeTabFragment_ViewBinding(MainHomeTabFragment target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts to the given type. The quoted field name goes
    // into the exception raised when a view is missing or has another type, so every one of these
    // views must exist in the layout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.ivSearchBg = Utils.findRequiredViewAsType(source, R.id.ivSearchBg, "field 'ivSearchBg'", ImageView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", AppCompatTextView.class);
    target.downloadBadgeView = Utils.findRequiredViewAsType(source, R.id.downloadBadgeView, "field 'downloadBadgeView'", DownloadBadgeView.class);
    target.ivMessageCenter = Utils.findRequiredViewAsType(source, R.id.ivMessageCenter, "field 'ivMessageCenter'", ImageView.class);
    // This view is kept as a plain View, so no type check or cast is made.
    target.redMessagePoint = Utils.findRequiredView(source, R.id.redMessagePoint, "field 'redMessagePoint'");
    target.tvRedMessagePoint = Utils.findRequiredViewAsType(source, R.id.tv_redMessagePoint, "field 'tvRedMessagePoint'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeTabFragment target = this.target;
    // A second unbind fails here rather than quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the released view tree.
    target.tabLayout = null;
    target.ivSearchBg = null;
    target.btnSearch = null;
    target.downloadBadgeView = null;
    target.ivMessageCenter = null;
    target.redMessagePoint = null;
    target.tvRedMessagePoint = null;
    target.ivQrCode = null;
    target.llTop = null;
    target.viewPager = null;
  }
}
