/*
 * Builds the account tab: it shows the current user's avatar and nickname, links to profile,
 * rebate, transfer, small-account and trading-list screens, and keeps the header in sync with
 * UserManager2. After the arguments are read, initView wires throttled click handlers and
 * pull-to-refresh. Each time the fragment is shown, onShownChanged redraws from the cached user,
 * and only on the first show does it fetch fresh data from the server. loadUserInfo stores the
 * result in UserManager2 and then redraws through refreshView, so UserManager2 is the single
 * source the header reads from.
 */
package com.a3733.gamebox.tab.fragment.mine;

import com.bumptech.glide.load.model.GlideUrl;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.melsavio.libraries.widget.HMSwipeRefreshLayout;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.tab.activity.TransactionMineListActivity;
import com.a3733.gamebox.ui.BaseFragment;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.account.MyProfileActivity;
import com.a3733.gamebox.ui.etc.DebugActivity;
import com.a3733.gamebox.ui.etc.SettingsActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.fanli.FanliMainActivity;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoRecycleActivity;
import com.a3733.gamebox.ui.zhuanyou.ZhuanyouMainActivity;
import com.a3733.gamebox.widget.SettingItem;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.AppPageUrls;
import api.ApiClient;
import api.ApiCallback;

import java.util.concurrent.TimeUnit;

import image.ImageLoader;


import util.ToastUtil;
import util.ActivityNavigator;
import util.DensityUtils;

import app.service.UserManager2;

/**
 * 个人中心Fragment
 */
public class TransactionMineTabFragment extends BaseFragment {

    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.layoutTop)
    RelativeLayout layoutTop;
    @BindView(R.id.itemMyCollection)
    SettingItem itemMyCollection;
    @BindView(R.id.itemBuyAccount)
    SettingItem itemBuyAccount;
    @BindView(R.id.itemSellAccount)
    SettingItem itemSellAccount;
    @BindView(R.id.itemMySubAccount)
    SettingItem itemMySubAccount;
    @BindView(R.id.itemFeedback)
    SettingItem itemFeedback;
    @BindView(R.id.itemSetting)
    SettingItem itemSetting;
    @BindView(R.id.btnDebug)
    TextView btnDebug;
    @BindView(R.id.refreshLayout)
    HMSwipeRefreshLayout refreshLayout;
    @BindView(R.id.tvRebate)
    TextView tvRebate;
    @BindView(R.id.tvTransForm)
    TextView tvTransForm;
    @BindView(R.id.tvXiaoHao)
    TextView tvXiaoHao;
    @BindView(R.id.llFunction)
    LinearLayout llFunction;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;

    /**
     * Read from the "trans_status_bar" argument; when true, initView pushes the settings icon
     * below the status bar.
     */
    public boolean showStatusBar;
    /**
     * When true, initView hides the four account-trading entries (collection, buy, sell,
     * sub-account).
     */
    public boolean isCommon = false;

    /**
     * Leaves "is_common" unset, so readArguments falls back to false and all trading entries stay
     * visible.
     */
    public static TransactionMineTabFragment newInstance(boolean showStatusBar) {
        TransactionMineTabFragment fragment = new TransactionMineTabFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", showStatusBar);
        fragment.setArguments(args);
        return fragment;
    }

    public static TransactionMineTabFragment newInstance(boolean showStatusBar,boolean isCommon) {
        TransactionMineTabFragment fragment = new TransactionMineTabFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", showStatusBar);
        args.putBoolean("is_common", isCommon);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_tab_mine2;
    }

    /**
     * getArguments() is used without a null check, so the fragment must be built through one of
     * the newInstance factories; a missing "trans_status_bar" key defaults to true.
     */
    @Override
    public void readArguments() {
        showStatusBar = getArguments().getBoolean("trans_status_bar", true);
        isCommon = getArguments().getBoolean("is_common", false);
    }

    @Override
    public void initView(View viewRoot, ViewGroup container, Bundle savedInstanceState) {
        // Each of the listeners below uses throttleFirst(1000 ms): the first tap goes through and
        // any further taps in the next second are dropped, which stops double taps from opening a
        // screen twice.
        bindClickListeners();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A guest's pull would otherwise spin forever, because only loadUserInfo's
                // callbacks stop the spinner; the spinner is stopped here before the user is sent
                // to login.
                if (!UserManager2.getInstance().isLoggedIn()) {
                    refreshLayout.setRefreshing(false);
                    ToastUtil.show(activity, activity.getString(R.string.please_login));
                    LoginActivity.startForResult(activity);
                    return;
                }
                loadUserInfo();
            }
        });

        if (showStatusBar) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivSetting.getLayoutParams();
            // Adds a top margin equal to the status bar height, so the icon sits below the bar
            // instead of under it.
            lp.topMargin = DensityUtils.getStatusBarHeight(getResources());
            ivSetting.setLayoutParams(lp);

        }

        if (isCommon) {
            itemMyCollection.setVisibility(View.GONE);
            itemBuyAccount.setVisibility(View.GONE);
            itemSellAccount.setVisibility(View.GONE);
            itemMySubAccount.setVisibility(View.GONE);
        }
    }

    /**
     * The Disposable returned by each subscribe call is not kept, which is what the CheckResult
     * lint suppression covers.
     */
    @SuppressLint("CheckResult")
    public final void bindClickListeners() {
        RxView.clicks(ivAvatar)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // isLoggedIn(true) opens login for a result when there is no user, then
                        // the click ends without opening the profile.
                        if (!isLoggedIn(true))
                            return;
                        ActivityNavigator.start(activity, MyProfileActivity.class);
                    }
                });

        RxView.clicks(tvNickname)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (!isLoggedIn(true))
                            return;
                        ActivityNavigator.start(activity, MyProfileActivity.class);
                    }
                });

        RxView.clicks(tvRebate)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Unlike the avatar and nickname handlers, this uses LoginActivity.start,
                        // not startForResult, so no result comes back to the calling activity.
                        if (!UserManager2.getInstance().isLoggedIn()) {
                            LoginActivity.start(activity);
                            return;
                        }

                        ActivityNavigator.start(getContext(), FanliMainActivity.class);
                    }
                });

        RxView.clicks(tvTransForm)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (!UserManager2.getInstance().isLoggedIn()) {
                            LoginActivity.start(activity);
                            return;
                        }

                        ActivityNavigator.start(getContext(), ZhuanyouMainActivity.class);
                    }
                });

        RxView.clicks(tvXiaoHao)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (!UserManager2.getInstance().isLoggedIn()) {
                            LoginActivity.start(activity);
                            return;
                        }

                        ActivityNavigator.start(getContext(), XiaoHaoRecycleActivity.class);
                    }
                });

        // The four trading-list items open TransactionMineListActivity without checking login;
        // they differ only in the list-type constant passed.
        RxView.clicks(itemMyCollection)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        TransactionMineListActivity.start(getActivity(), TransactionMineListActivity.LIST_TYPE_MY_COLLECT);
                    }
                });

        RxView.clicks(itemBuyAccount)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        TransactionMineListActivity.start(getActivity(), TransactionMineListActivity.LIST_TYPE_MY_ACCOUNT_BUY);
                    }
                });

        RxView.clicks(itemSellAccount)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        TransactionMineListActivity.start(getActivity(), TransactionMineListActivity.LIST_TYPE_MY_ACCOUNT_SELL);
                    }
                });

        RxView.clicks(itemMySubAccount)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        TransactionMineListActivity.start(getActivity(), TransactionMineListActivity.LIST_TYPE_MY_XIAO_HAO);
                    }
                });

        RxView.clicks(itemFeedback)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Feedback needs a logged-in user; guests are sent to login for a result
                        // instead of the web page.
                        if (!isLoggedIn(true))
                            return;
                        WebViewActivity.startNoToolBar(activity, AppPageUrls.feedbackPageUrl(), true);
                    }
                });

        RxView.clicks(itemSetting)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        ActivityNavigator.start(activity, SettingsActivity.class);
                    }
                });

        RxView.clicks(btnDebug)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        ActivityNavigator.start(activity, DebugActivity.class);
                    }
                });

        RxView.clicks(ivSetting)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        ActivityNavigator.start(activity, SettingsActivity.class);
                    }
                });
    }


    /**
     * Returns the current login state from UserManager2; when it is false and doLoginWhenNot is
     * true, it also launches login for a result as a side effect.
     */
    public final boolean isLoggedIn(boolean doLoginWhenNot) {
        boolean ret = UserManager2.getInstance().isLoggedIn();
        if (!ret && doLoginWhenNot)
            LoginActivity.startForResult(activity);
        return ret;
    }

    @Override
    public void onShownChanged(boolean shown, boolean firstShown) {
        super.onShownChanged(shown, firstShown);
        if (shown) {
            // The debug entry is shown only when a user is logged in and UserManager2 reports the
            // account as official; it is re-checked on every show, so it follows account changes.
            if (UserManager2.getInstance().isLoggedIn() && UserManager2.getInstance().isOfficial()) {
                btnDebug.setVisibility(View.VISIBLE);
            } else {
                btnDebug.setVisibility(View.GONE);
            }
            // Redraws from the cached user on every show, which is cheap and reflects a login or
            // logout made on another screen.
            refreshView();

            // The network fetch happens only on the first show, and only for a logged-in user;
            // later updates come from pull-to-refresh.
            if (UserManager2.getInstance().isLoggedIn() && firstShown) {
                loadUserInfo();
            }

        }
    }

    /**
     * Reads only the cached user and never calls the network. A null user means logged out: the
     * avatar gets a null URL and the nickname shows the register/login prompt.
     */
    public final void refreshView() {
        BeanUser user = UserManager2.getInstance().getCurrentUser();
        if (user == null) {
            loadAvatar(null);
            tvNickname.setText(R.string.register_login);
            tvNickname.setTextColor(Color.BLACK);
        } else {
            loadAvatar(user.getAvatar());
            String nickname = user.getNickname();
            // Only an exactly empty nickname gets the "modify nickname" placeholder; a null
            // nickname is passed to setText unchanged.
            if ("".equals(nickname)) {
                nickname = getString(R.string.click_Modify_nickname);
            }
            tvNickname.setText(nickname);
            tvNickname.setTextColor(Color.BLACK);
        }

    }

    public final void loadAvatar(String url) {
        // Passes the URL together with an image-processing style suffix to ImageLoader.buildUrl;
        // refreshView also calls this with null for the logged-out state.
        GlideUrl imageUrl = ImageLoader.buildUrl(url, "?x-oss-process=style/square_middle");
        ImageLoader.load(activity, imageUrl, ivAvatar);
    }

    public final void loadUserInfo() {
        // Both callbacks stop the refresh spinner, so a pull started in initView always ends
        // whether the request succeeds or fails.
        ApiClient.getInstance().getUserInfo(true, activity, new ApiCallback<JBeanUser>() {
            @Override
            public void onError(int code, String msg) {
                // destroyed is checked first because the reply can arrive after the fragment's
                // views are gone.
                if (destroyed)
                    return;

                // On failure the cached user and the current header are left as they were.
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(JBeanUser jBeanUser) {
                if (destroyed)
                    return;

                refreshLayout.setRefreshing(false);
                BeanUser user = jBeanUser.getData();
                // The user is saved before refreshView runs, because refreshView reads
                // UserManager2 rather than this response; reversing the two steps would redraw
                // with stale data.
                UserManager2.getInstance().saveUser(activity, user);
                refreshView();
            }
        });
    }
}
