/*
 * Connects PickUpHomeFragment to its layout by finding each view in source, checking its type and
 * storing it in the fragment's matching field. Five clickable views (search box, put-on, price and
 * platform headers, and the selected-game chip) get debouncing listeners that forward to the
 * fragment's OnClick. Those five views are also kept here so unbind can remove their listeners.
 * unbind clears the fragment's view fields and listeners, and a second call throws
 * IllegalStateException.
 */
package com.a3733.gamebox.ui.pickup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.widget.XiaoHaoTradeChooseType;
import com.a3733.gamebox.widget.XiaoHaoTradePlatformView;
import com.a3733.gamebox.widget.XiaoHaoTradePriceType;
import com.xyzx.zxsq.R;

public class PickUpHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  public PickUpHomeFragment target;

  /**
   * References to the five clicked views, held only so unbind can detach their listeners.
   */
  public View rlSearchView;
  public View llPutOnView;
  public View llGamePriceView;
  public View llChooseGameGreenView;
  public View llGamePlatformView;

  /**
   * Must run on the UI thread after the layout is inflated; any missing id or view of the wrong
   * type throws IllegalStateException naming the field in the description string.
   */
  @UiThread
  public PickUpHomeFragment_ViewBinding(final PickUpHomeFragment target, View source) {
    this.target = target;

    View view;
    target.llOperation = Utils.findRequiredView(source, R.id.llOperation, "field 'llOperation'");
    // The description names both the field and OnClick because this view is stored and also gets a
    // listener.
    view = Utils.findRequiredView(source, R.id.rlSearch, "field 'rlSearch' and method 'OnClick'");
    target.rlSearch = Utils.castView(view, R.id.rlSearch, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    // The debouncing listener drops repeated clicks on its own, and OnClick then also applies its
    // ClickUtils.isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvPutOn = Utils.findRequiredViewAsType(source, R.id.tvPutOn, "field 'tvPutOn'", TextView.class);
    target.ivPutOnArrowDown = Utils.findRequiredViewAsType(source, R.id.ivPutOnArrowDown, "field 'ivPutOnArrowDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llPutOn, "field 'llPutOn' and method 'OnClick'");
    target.llPutOn = Utils.castView(view, R.id.llPutOn, "field 'llPutOn'", LinearLayout.class);
    llPutOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvGamePrice = Utils.findRequiredViewAsType(source, R.id.tvGamePrice, "field 'tvGamePrice'", TextView.class);
    target.ivGamePriceArrowDown = Utils.findRequiredViewAsType(source, R.id.ivGamePriceArrowDown, "field 'ivGamePriceArrowDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llGamePrice, "field 'llGamePrice' and method 'OnClick'");
    target.llGamePrice = Utils.castView(view, R.id.llGamePrice, "field 'llGamePrice'", LinearLayout.class);
    llGamePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvChooseGameGreen = Utils.findRequiredViewAsType(source, R.id.tvChooseGameGreen, "field 'tvChooseGameGreen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llChooseGameGreen, "field 'llChooseGameGreen' and method 'OnClick'");
    target.llChooseGameGreen = Utils.castView(view, R.id.llChooseGameGreen, "field 'llChooseGameGreen'", LinearLayout.class);
    llChooseGameGreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views bound only to fields, with no click handling, use the single find-and-cast call.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", HMEmptyLayout.class);
    target.flPutOnType = Utils.findRequiredViewAsType(source, R.id.flPutOnType, "field 'flPutOnType'", XiaoHaoTradeChooseType.class);
    target.flPriceType = Utils.findRequiredViewAsType(source, R.id.flPriceType, "field 'flPriceType'", XiaoHaoTradePriceType.class);
    view = Utils.findRequiredView(source, R.id.llGamePlatform, "field 'llGamePlatform' and method 'OnClick'");
    target.llGamePlatform = Utils.castView(view, R.id.llGamePlatform, "field 'llGamePlatform'", LinearLayout.class);
    llGamePlatformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvGamePlatform = Utils.findRequiredViewAsType(source, R.id.tvGamePlatform, "field 'tvGamePlatform'", TextView.class);
    target.ivGamePlatformArrowDown = Utils.findRequiredViewAsType(source, R.id.ivGamePlatformArrowDown, "field 'ivGamePlatformArrowDown'", ImageView.class);
    target.flGamePlatform = Utils.findRequiredViewAsType(source, R.id.flGamePlatform, "field 'flGamePlatform'", XiaoHaoTradePlatformView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickUpHomeFragment target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop so the binding no longer holds the fragment even if a later
    // step throws.
    this.target = null;

    target.llOperation = null;
    target.rlSearch = null;
    target.tvPutOn = null;
    target.ivPutOnArrowDown = null;
    target.llPutOn = null;
    target.tvGamePrice = null;
    target.ivGamePriceArrowDown = null;
    target.llGamePrice = null;
    target.tvChooseGameGreen = null;
    target.llChooseGameGreen = null;
    target.emptyLayout = null;
    target.flPutOnType = null;
    target.flPriceType = null;
    target.llGamePlatform = null;
    target.tvGamePlatform = null;
    target.ivGamePlatformArrowDown = null;
    target.flGamePlatform = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it reachable.
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    llPutOnView.setOnClickListener(null);
    llPutOnView = null;
    llGamePriceView.setOnClickListener(null);
    llGamePriceView = null;
    llChooseGameGreenView.setOnClickListener(null);
    llChooseGameGreenView = null;
    llGamePlatformView.setOnClickListener(null);
    llGamePlatformView = null;
  }
}
