package com.a3733.gamebox.ui.etc;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.a3733.gamebox.widget.GoldRewardSwitcher;
import com.turntable.view.LuckyMonkeyPanelView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

/**
 * Butter Knife binding for GoldTurnTableActivity: every view id listed must exist in activity_gold_turn_table with the declared
 * type, or binding throws.
 */
public class GoldTurnTableActivity_ViewBinding implements Unbinder {
  public GoldTurnTableActivity target;

  @UiThread
  public GoldTurnTableActivity_ViewBinding(GoldTurnTableActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUserNickName = Utils.findRequiredViewAsType(source, R.id.tvUserNickName, "field 'tvUserNickName'", TextView.class);
    target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tvGoldNum, "field 'tvGoldNum'", TextView.class);
    target.tvMyPrize = Utils.findRequiredViewAsType(source, R.id.tvMyPrize, "field 'tvMyPrize'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", TextView.class);
    target.ivKnow = Utils.findRequiredView(source, R.id.ivKnow, "field 'ivKnow'");
    target.tvBlessTip = Utils.findRequiredViewAsType(source, R.id.tvBlessTip, "field 'tvBlessTip'", TextView.class);
    target.tvGoldRaffleTenTips = Utils.findRequiredViewAsType(source, R.id.tvGoldRaffleTenTips, "field 'tvGoldRaffleTenTips'", TextView.class);
    target.tvGoldRaffleTips = Utils.findRequiredViewAsType(source, R.id.tvGoldRaffleTips, "field 'tvGoldRaffleTips'", TextView.class);
    target.tvBless = Utils.findRequiredViewAsType(source, R.id.tvBless, "field 'tvBless'", TextView.class);
    target.tvOpenBox = Utils.findRequiredViewAsType(source, R.id.tvOpenBox, "field 'tvOpenBox'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.luckyPanelView = Utils.findRequiredViewAsType(source, R.id.luckyPanelView, "field 'luckyPanelView'", LuckyMonkeyPanelView.class);
    target.rlTurnTop = Utils.findRequiredView(source, R.id.rlTurnTop, "field 'rlTurnTop'");
    target.ivLuckyDraw = Utils.findRequiredViewAsType(source, R.id.ivLuckyDraw, "field 'ivLuckyDraw'", ImageView.class);
    target.flGoodLuckDraw = Utils.findRequiredViewAsType(source, R.id.flGoodLuckDraw, "field 'flGoodLuckDraw'", FrameLayout.class);
    target.llTenGoodLuckDraw = Utils.findRequiredView(source, R.id.llTenGoodLuckDraw, "field 'llTenGoodLuckDraw'");
    target.goldSwitcher = Utils.findRequiredViewAsType(source, R.id.goldSwitcher, "field 'goldSwitcher'", GoldRewardSwitcher.class);
    target.rlBless = Utils.findRequiredView(source, R.id.rlBless, "field 'rlBless'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldTurnTableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvLogin = null;
    target.ivUserAvatar = null;
    target.tvUserNickName = null;
    target.tvGoldNum = null;
    target.tvMyPrize = null;
    target.tvRule = null;
    target.ivKnow = null;
    target.tvBlessTip = null;
    target.tvGoldRaffleTenTips = null;
    target.tvGoldRaffleTips = null;
    target.tvBless = null;
    target.tvOpenBox = null;
    target.progressBar = null;
    target.luckyPanelView = null;
    target.rlTurnTop = null;
    target.ivLuckyDraw = null;
    target.flGoodLuckDraw = null;
    target.llTenGoodLuckDraw = null;
    target.goldSwitcher = null;
    target.rlBless = null;
  }
}
