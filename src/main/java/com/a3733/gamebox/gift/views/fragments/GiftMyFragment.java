/*
 * Shows the gift app's personal page and routes its entries. The user area is redrawn by showUser
 * each time the page becomes shown and each time UserManager2 posts a UserChangedEvent; that
 * subscription lives until onDestroy. Entries that need an account go through checkLogin, which
 * opens the login page instead when nobody is logged in; settings, collections, service, the
 * agreement pages and about open without it. Logging out posts a LogoutEvent once UserManager2
 * reports it done.
 */
package com.a3733.gamebox.gift.views.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.rxbus.LogoutEvent;
import com.a3733.gamebox.gift.views.activity.GiftAboutActivity;
import com.a3733.gamebox.gift.views.activity.GiftBagActivity;
import com.a3733.gamebox.gift.views.activity.GiftCloseAccountActivity;
import com.a3733.gamebox.gift.views.activity.GiftCollectActivity;
import com.a3733.gamebox.gift.views.activity.GiftMyTradeActivity;
import com.a3733.gamebox.gift.views.activity.GiftSettingActivity;
import com.a3733.gamebox.gift.views.activity.GiftUserInfoActivity;
import com.a3733.gamebox.gift.views.activity.GiftVoucherActivity;
import com.a3733.gamebox.gift.views.dialog.GiftServiceDialog;
import com.a3733.gamebox.ui.BaseFragment;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.DebugActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.xyzx.zxsq.R;

import api.H5Urls;
import app.service.UserManager2;
import bus.RxBus;
import image.ImageLoader;
import io.reactivex.disposables.Disposable;
import util.ActivityNavigator;

/**
 * 礼包版的【我的】：头像、昵称和 ID，登录后的礼包、代金券、收藏、交易记录，客服、协议、关于和注销账户
 */
public class GiftMyFragment extends BaseFragment {

    LinearLayout llUser;
    ImageView ivAvatar;
    TextView tvNickname;
    TextView tvId;
    TextView tvLogout;
    TextView btnDebug;

    /**
     * Created in initView and disposed only in onDestroy.
     */
    public Disposable userSubscription;

    public static GiftMyFragment newInstance() {
        return new GiftMyFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.gift_fragment_my;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        // No scheduler is set, so showUser runs on whichever thread posts the event.
        userSubscription = RxBus.getDefault().toObservable(UserManager2.UserChangedEvent.class)
                .subscribe(event -> showUser());
    }

    @Override
    public void onShownChanged(boolean shown, boolean firstShown) {
        super.onShownChanged(shown, firstShown);
        if (shown) {
            // Redraws on every show, not just the first, so a login or logout made on another page
            // appears when the user comes back.
            showUser();
        }
    }

    @Override
    public void onDestroy() {
        RxBus.dispose(userSubscription);
        super.onDestroy();
    }

    private void showUser() {
        UserManager2 users = UserManager2.getInstance();
        // A user object left over while logged out is ignored, so the page shows the signed-out
        // state whenever isLoggedIn is false.
        BeanUser user = users.isLoggedIn() ? users.getCurrentUser() : null;
        tvNickname.setText(user != null ? user.getNickname() : getString(R.string.gift_click_to_login));
        tvId.setText(user != null ? "ID：" + user.getUserId() : "");
        tvLogout.setVisibility(user != null ? View.VISIBLE : View.GONE);
        // The debug entry needs both a logged-in user and isOfficial returning true.
        btnDebug.setVisibility(user != null && users.isOfficial() ? View.VISIBLE : View.GONE);
        // Runs in both states, passing a null avatar address when signed out.
        ImageLoader.loadAvatar(activity, user != null ? user.getAvatar() : null, ivAvatar);
    }

    /**
     * @return 已登录；没登录时打开登录页
     */
    private boolean checkLogin() {
        if (UserManager2.getInstance().isLoggedIn()) {
            return true;
        }
        // Opening the login page is a side effect, so callers act only on true and do nothing more
        // on false.
        LoginActivity.start(activity);
        return false;
    }

    void startUserInfoAct() {
        if (checkLogin()) {
            ActivityNavigator.start(activity, GiftUserInfoActivity.class);
        }
    }

    void logout() {
        // The LogoutEvent is posted from the completion callback, so listeners hear of it only
        // after UserManager2 finishes logging out.
        UserManager2.getInstance().logout(activity, () -> RxBus.getDefault().post(new LogoutEvent()));
    }

    void startDebugAct() {
        ActivityNavigator.start(activity, DebugActivity.class);
    }

    void startSettingAct() {
        ActivityNavigator.start(activity, GiftSettingActivity.class);
    }

    void startVoucherAct() {
        if (checkLogin()) {
            ActivityNavigator.start(activity, GiftVoucherActivity.class);
        }
    }

    void startGiftBagAct() {
        if (checkLogin()) {
            ActivityNavigator.start(activity, GiftBagActivity.class);
        }
    }

    void startCollectAct() {
        // Opens without checkLogin, unlike the gift bag, voucher, trade and cancel-account
        // entries.
        ActivityNavigator.start(activity, GiftCollectActivity.class);
    }

    void startTradingRecord() {
        if (checkLogin()) {
            ActivityNavigator.start(activity, GiftMyTradeActivity.class);
        }
    }

    void startServiceAct() {
        new GiftServiceDialog(activity).show();
    }

    void startUserProtocolAct() {
        WebViewActivity.start(activity, H5Urls.agreementUrl());
    }

    void startPrivacyPolicyAct() {
        WebViewActivity.start(activity, H5Urls.privacyUrl());
    }

    void startAboutAct() {
        ActivityNavigator.start(activity, GiftAboutActivity.class);
    }

    void startCancelAccountAct() {
        if (checkLogin()) {
            ActivityNavigator.start(activity, GiftCloseAccountActivity.class);
        }
    }
}
