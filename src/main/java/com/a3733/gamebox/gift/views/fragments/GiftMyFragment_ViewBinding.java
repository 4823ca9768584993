/*
 * Connects the account page layout to its fragment: some views are stored as fields for display,
 * and a set of rows and buttons forward clicks to the fragment's start and logout methods. Three
 * views (the user row, logout and debug) are both stored and clickable, so one lookup feeds both
 * uses. The binding keeps every clickable view in its own field because unbind() must remove each
 * listener, which would otherwise hold the fragment captured from the constructor. unbind() then
 * nulls the fragment fields and the binding's view fields, and it can run only once.
 */
package com.a3733.gamebox.gift.views.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public final class GiftMyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses this to detect a repeat call.
   */
  public GiftMyFragment giftMyFragment;
  /**
   * Clickable views held only for detaching listeners in unbind(); some of these also sit on
   * fragment fields.
   */
  public View userInfoView;
  public View logoutView;
  public View debugView;
  public View settingView;
  public View voucherView;
  public View giftBagView;
  public View collectView;
  public View tradingRecordView;
  public View serviceView;
  public View userProtocolView;
  public View privacyPolicyView;
  public View aboutView;
  public View cancelAccountView;
  @UiThread
  public GiftMyFragment_ViewBinding(GiftMyFragment giftMyFragment, View view) {
    // All lookups are done against the one root view passed in, on the UI thread, after inflation.
    this.giftMyFragment = giftMyFragment;
    View view1;
    // A single required lookup is shared: the raw view becomes the click target and a cast copy
    // becomes the fragment field.
    view1 = Utils.findRequiredView(view, R.id.llUser, "field 'llUser' and method 'startUserInfoAct'");
    // castView throws if llUser is not a LinearLayout, naming the field in the message.
    giftMyFragment.llUser = Utils.castView(view1, R.id.llUser, "field 'llUser'", LinearLayout.class);
    // Kept here as a plain View so unbind() can clear the listener even though the fragment field
    // is typed.
    userInfoView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        giftMyFragment.startUserInfoAct();
      }
    });
    // These three views are display-only fields with no click handler, so they are not tracked by
    // the binding.
    giftMyFragment.ivAvatar = Utils.findRequiredViewAsType(view, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    giftMyFragment.tvNickname = Utils.findRequiredViewAsType(view, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    giftMyFragment.tvId = Utils.findRequiredViewAsType(view, R.id.tvId, "field 'tvId'", TextView.class);
    // The logout view is both a TextView field on the fragment and the trigger for logout().
    view1 = Utils.findRequiredView(view, R.id.tvLogout, "field 'tvLogout' and method 'logout'");
    giftMyFragment.tvLogout = Utils.castView(view1, R.id.tvLogout, "field 'tvLogout'", TextView.class);
    logoutView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        giftMyFragment.logout();
      }
    });
    // The debug button follows the same shared-lookup pattern; its lookup is required, so the
    // layout must always contain btnDebug.
    view1 = Utils.findRequiredView(view, R.id.btnDebug, "field 'btnDebug' and method 'startDebugAct'");
    giftMyFragment.btnDebug = Utils.castView(view1, R.id.btnDebug, "field 'btnDebug'", TextView.class);
    debugView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        giftMyFragment.startDebugAct();
      }
    });
    // From here on the views are click targets only, with no matching fragment field, so only the
    // binding holds them.
    view1 = Utils.findRequiredView(view, R.id.ivSetting, "method 'startSettingAct'");
    settingView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        giftMyFragment.startSettingAct();
      }
    });
    view1 = Utils.findRequiredView(view, R.id.tvVoucher, "method 'startVoucherAct'");
    voucherView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        giftMyFragment.startVoucherAct();
      }
    });
    view1 = Utils.findRequiredView(view, R.id.tvGiftBag, "method 'startGiftBagAct'");
    giftBagView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        giftMyFragment.startGiftBagAct();
      }
    });
    view1 = Utils.findRequiredView(view, R.id.tvCollect, "method 'startCollectAct'");
    collectView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        giftMyFragment.startCollectAct();
      }
    });
    view1 = Utils.findRequiredView(view, R.id.tvTradingRecord, "method 'startTradingRecord'");
    tradingRecordView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        giftMyFragment.startTradingRecord();
      }
    });
    // The service, protocol, privacy, about and cancel-account rows each open their own screen
    // through the matching fragment method.
    view1 = Utils.findRequiredView(view, R.id.yclService, "method 'startServiceAct'");
    serviceView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        giftMyFragment.startServiceAct();
      }
    });
    view1 = Utils.findRequiredView(view, R.id.yclUserProtocol, "method 'startUserProtocolAct'");
    userProtocolView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        giftMyFragment.startUserProtocolAct();
      }
    });
    view1 = Utils.findRequiredView(view, R.id.yclPrivacyPolicy, "method 'startPrivacyPolicyAct'");
    privacyPolicyView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        giftMyFragment.startPrivacyPolicyAct();
      }
    });
    view1 = Utils.findRequiredView(view, R.id.yclAbout, "method 'startAboutAct'");
    aboutView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        giftMyFragment.startAboutAct();
      }
    });
    // Binding stops at the first missing id with an exception, so listeners set above stay
    // attached if this lookup fails.
    view1 = Utils.findRequiredView(view, R.id.yclCancelAccount, "method 'startCancelAccountAct'");
    cancelAccountView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        giftMyFragment.startCancelAccountAct();
      }
    });
  }
  @Override
  public void unbind() {
    // Reading the reference into a local keeps the fragment reachable for the field clearing after
    // the binding's own reference is nulled.
    GiftMyFragment giftMyFragment = this.giftMyFragment;
    if (giftMyFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so any later unbind() fails the check instead of touching already-null views.
    this.giftMyFragment = null;
    // Fragment fields are nulled so the fragment no longer holds views of the destroyed layout.
    giftMyFragment.llUser = null;
    giftMyFragment.ivAvatar = null;
    giftMyFragment.tvNickname = null;
    giftMyFragment.tvId = null;
    giftMyFragment.tvLogout = null;
    giftMyFragment.btnDebug = null;
    // Each tracked view loses its listener before being dropped, since every listener captures the
    // fragment.
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    debugView.setOnClickListener(null);
    debugView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    voucherView.setOnClickListener(null);
    voucherView = null;
    giftBagView.setOnClickListener(null);
    giftBagView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    tradingRecordView.setOnClickListener(null);
    tradingRecordView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    userProtocolView.setOnClickListener(null);
    userProtocolView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    cancelAccountView.setOnClickListener(null);
    cancelAccountView = null;
  }
}
