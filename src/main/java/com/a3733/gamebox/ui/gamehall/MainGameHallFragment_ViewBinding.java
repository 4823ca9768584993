/*
 * Fills MainGameHallFragment's view fields from the inflated layout and clears them again. The
 * constructor finds each view by id in source and casts it to the field's type. unbind nulls the
 * same fields and may run only once.
 */
package com.a3733.gamebox.ui.gamehall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.download.DownloadBadgeView;
import com.google.android.material.tabs.TabLayout;
import com.xyzx.zxsq.R;

public class MainGameHallFragment_ViewBinding implements Unbinder {
  private MainGameHallFragment target;

  @UiThread
  public MainGameHallFragment_ViewBinding(MainGameHallFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.downloadBadgeView = Utils.findRequiredViewAsType(source, R.id.downloadBadgeView, "field 'downloadBadgeView'", DownloadBadgeView.class);
    target.ivGameChoose = Utils.findRequiredViewAsType(source, R.id.ivGameChoose, "field 'ivGameChoose'", ImageView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainGameHallFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.ivSearch = null;
    target.downloadBadgeView = null;
    target.ivGameChoose = null;
    // Nulling the fields drops the fragment's references to the destroyed views.
    target.rootLayout = null;
  }
}
