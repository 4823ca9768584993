/*
 * Binds the activity's views and click handlers. The constructor looks up each required id in the
 * source view and assigns it to the matching field of the target. It routes clicks on the
 * platform, game, sub-account and next views to target.onClick. References to those four clickable
 * views are kept so unbind can detach their listeners, after which unbind nulls every field; a
 * second unbind throws.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class AccountSaleIndexActivity_ViewBinding implements Unbinder {
  public AccountSaleIndexActivity target;

  public View playFromView;

  public View chooseGameView;

  public View chooseXiaohaoView;

  public View nextView;

  /**
   * Each required lookup fails at once when the id is missing from the layout, naming the field or
   * method in its message, so a layout change breaks binding at creation rather than later.
   */
  @UiThread
  public AccountSaleIndexActivity_ViewBinding(final AccountSaleIndexActivity target, View source) {
    this.target = target;

    View view;
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.llPlatformContainer = Utils.findRequiredViewAsType(source, R.id.llPlatformContainer, "field 'llPlatformContainer'", LinearLayout.class);
    target.tvChooseXiaohao = Utils.findRequiredViewAsType(source, R.id.tvChooseXiaohao, "field 'tvChooseXiaohao'", TextView.class);
    target.etRoleName = Utils.findRequiredViewAsType(source, R.id.etRoleName, "field 'etRoleName'", EditText.class);
    target.etGameArea = Utils.findRequiredViewAsType(source, R.id.etGameArea, "field 'etGameArea'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.tvPriceTips = Utils.findRequiredViewAsType(source, R.id.tvPriceTips, "field 'tvPriceTips'", TextView.class);
    target.llRecharge = Utils.findRequiredViewAsType(source, R.id.llRecharge, "field 'llRecharge'", LinearLayout.class);
    target.tvPaySum = Utils.findRequiredViewAsType(source, R.id.tvPaySum, "field 'tvPaySum'", TextView.class);
    // This view is both a bound field and a click target, so it is found once, cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.llChooseGamePlayFrom, "field 'llChooseGamePlayFrom' and method 'onClick'");
    target.llChooseGamePlayFrom = Utils.castView(view, R.id.llChooseGamePlayFrom, "field 'llChooseGamePlayFrom'", LinearLayout.class);
    playFromView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, and onClick adds its own
    // ClickUtils check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGamePlatform = Utils.findRequiredViewAsType(source, R.id.tvGamePlatform, "field 'tvGamePlatform'", TextView.class);
    // The game and sub-account rows and the next button have no field; only their listeners are
    // bound.
    view = Utils.findRequiredView(source, R.id.llChooseGame, "method 'onClick'");
    chooseGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llChooseXiaohao, "method 'onClick'");
    chooseXiaohaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onClick'");
    nextView = view;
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
    AccountSaleIndexActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatusBar = null;
    target.ivGameIcon = null;
    target.tvGameName = null;
    target.llPlatformContainer = null;
    target.tvChooseXiaohao = null;
    target.etRoleName = null;
    target.etGameArea = null;
    target.etPrice = null;
    target.tvPriceTips = null;
    target.llRecharge = null;
    target.tvPaySum = null;
    target.llChooseGamePlayFrom = null;
    target.tvGamePlatform = null;

    // The anonymous listeners capture target, so they are detached from the views as well.
    playFromView.setOnClickListener(null);
    playFromView = null;
    chooseGameView.setOnClickListener(null);
    chooseGameView = null;
    chooseXiaohaoView.setOnClickListener(null);
    chooseXiaohaoView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
