/*
 * Shows the signed-in user's avatar and nickname in a tab fragment, and wires its menu rows and
 * shortcut buttons to other screens. newInstance stores a status-bar flag in the arguments and
 * readArguments reads it back. initView sets the function row's visibility, the click handlers,
 * pull-to-refresh and the top padding. Each time the tab becomes visible, onShownChanged sets the
 * debug button's visibility and redraws the header from the cached user through refreshView; on
 * the first showing it also fetches fresh user data if someone is logged in. requestUserInfo saves
 * the fetched user through UserManager2 and calls refreshView again, so the header always draws
 * from the stored user.
 */
package com.a3733.gamebox.tab.fragment.mine;

import com.bumptech.glide.load.model.GlideUrl;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.melsavio.libraries.widget.HMSwipeRefreshLayout;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanUser;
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

import api.ApiClient;
import api.ApiCallback;
import api.AppPageUrls;

import java.util.concurrent.TimeUnit;

import image.ImageLoader;


import util.ToastUtil;
import util.ActivityNavigator;
import util.DialogUtils;
import util.DensityUtils;
import util.AppCacheDir;
import util.LoadingDialog;

import app.service.UpdateChecker;

import service.UserManager;
import app.service.UserManager2;

/**
 * The bound view fields are filled by MineTabFragment_ViewBinding and set back to null by its
 * unbind.
 */
public class MineTabFragment extends BaseFragment {

    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.layoutTop)
    RelativeLayout layoutTop;
    @BindView(R.id.lineHorLighterGray)
    View lineHorLighterGray;
    @BindView(R.id.itemClearCache)
    SettingItem itemClearCache;
    @BindView(R.id.itemCheckUpdate)
    SettingItem itemCheckUpdate;
    @BindView(R.id.itemSettings)
    SettingItem itemSettings;
    @BindView(R.id.itemFeedback)
    SettingItem itemFeedback;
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

    /**
     * Whether the layout sits under a transparent status bar; when true, initView pads the refresh
     * layout's top by the status bar height.
     */
    public boolean transStatusBar;

    /**
     * The flag travels in the argument Bundle under "trans_status_bar", so the framework keeps it
     * when it recreates the fragment.
     */
    public static MineTabFragment newInstance(boolean transStatusBar) {
        MineTabFragment fragment = new MineTabFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        // The value defaults to true when the Bundle lacks the key.
        transStatusBar = bundle.getBoolean("trans_status_bar", true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_tab_mine;
    }

    @Override
    public void initView(View v, ViewGroup container, Bundle savedInstanceState) {

        // The hidden flag comes from UserManager, while login state everywhere else in this class
        // comes from UserManager2.
        updateFunctionVisibility();

        bindClickListeners();

        // Pull-to-refresh only fetches for a logged-in user. Otherwise the spinner stops at once,
        // a toast asks for login and the login screen opens for a result; when the user is logged
        // in, requestUserInfo stops the spinner in both of its callbacks.
        refreshLayout.setOnRefreshListener(() -> {
            if (!UserManager2.getInstance().isLoggedIn()) {
                refreshLayout.setRefreshing(false);
                ToastUtil.show(activity, getString(R.string.please_login));
                LoginActivity.startForResult(activity);
                return;
            }
            requestUserInfo();
        });

        // Padding the top by the status bar height makes the content start below a transparent
        // status bar.
        if (transStatusBar) {
            refreshLayout.setPadding(0, DensityUtils.getStatusBarHeight(getResources()), 0, 0);
        }
    }

    public final void updateFunctionVisibility() {
        // GONE removes the row from the layout entirely instead of leaving empty space, as
        // INVISIBLE would.
        llFunction.setVisibility(UserManager.getInstance().isFunctionHidden() ? View.GONE : View.VISIBLE);
    }

    /**
     * Every click stream uses throttleFirst over 1000 ms: the first tap is handled and further
     * taps within the next second are dropped, so a quick double tap opens one screen, not two.
     */
    public final void bindClickListeners() {
        RxView.clicks(ivAvatar)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The avatar and the nickname both lead to the profile screen; with nobody
                        // signed in, isLoggedIn(true) opens login for a result instead.
                        if (!isLoggedIn(true)) return;

                        ActivityNavigator.start(activity, MyProfileActivity.class);
                    }
                });
        RxView.clicks(tvNickname)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true)) return;

                        ActivityNavigator.start(activity, MyProfileActivity.class);
                    }
                });

        //返利
        RxView.clicks(tvRebate)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Unlike the profile entries, these three shortcuts open login with a
                        // plain start rather than startForResult.
                        if (!UserManager2.getInstance().isLoggedIn()) {
                            LoginActivity.start(activity);
                            return;
                        }
                        ActivityNavigator.start(getContext(), FanliMainActivity.class);
                    }
                });
        //转游
        RxView.clicks(tvTransForm)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!UserManager2.getInstance().isLoggedIn()) {
                            LoginActivity.start(activity);
                            return;
                        }
                        ActivityNavigator.start(getContext(), ZhuanyouMainActivity.class);
                    }
                });
        //小号回收
        RxView.clicks(tvXiaoHao)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!UserManager2.getInstance().isLoggedIn()) {
                            LoginActivity.start(activity);
                            return;
                        }
                        ActivityNavigator.start(getContext(), XiaoHaoRecycleActivity.class);
                    }
                });
        RxView.clicks(itemClearCache)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The cache is cleared only after the confirm dialog's button is pressed;
                        // the row's right-hand text is then set to the recomputed cache size.
                        DialogUtils.showConfirm(activity, getString(R.string.ok_to_clear_the_cache),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        LoadingDialog.showLoading(activity);
                                        AppCacheDir.clearCache(activity);
                                        itemClearCache.getTvRight().setText(AppCacheDir.getCacheSize(activity));
                                        LoadingDialog.dismissProgressDialog();
                                    }
                                });
                    }
                });
        RxView.clicks(itemCheckUpdate)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A new UpdateChecker is built on each tap, and the throttle keeps rapid
                        // taps from starting several checks.
                        new UpdateChecker(activity).check();
                    }
                });
        RxView.clicks(itemFeedback)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The feedback page opens without a toolbar, and only for a logged-in
                        // user; otherwise login opens for a result.
                        if (!isLoggedIn(true)) return;

                        WebViewActivity.startNoToolBar(activity, AppPageUrls.feedbackPageUrl(), true);
                    }
                });
        RxView.clicks(itemSettings)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The settings and debug entries skip the login check.
                        ActivityNavigator.start(activity, SettingsActivity.class);
                    }
                });
        RxView.clicks(btnDebug)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityNavigator.start(activity, DebugActivity.class);
                    }
                });
    }

    /**
     * Returns the login state from UserManager2. With isToLogin true and no user, it also opens
     * login for a result, yet still returns false, so callers stop where they are.
     */
    public final boolean isLoggedIn(boolean isToLogin) {
        boolean isLoggedIn = UserManager2.getInstance().isLoggedIn();
        if (!isLoggedIn) {
            if (isToLogin) {
                LoginActivity.startForResult(activity);
            }
        }
        return isLoggedIn;
    }

    @Override
    public void onShownChanged(boolean shown, boolean firstTime) {
        super.onShownChanged(shown, firstTime);
        // Work is done only when the tab becomes visible; hiding it changes nothing.
        if (shown) {
            // the debug entry is only shown to logged-in users allowed to debug
            if (!UserManager2.getInstance().isLoggedIn() || !UserManager2.getInstance().isOfficial()) {
                btnDebug.setVisibility(View.GONE);
            } else {
                btnDebug.setVisibility(View.VISIBLE);
            }

            // The header is redrawn from the cached user on every showing, so a login or profile
            // change made on another screen shows when the user returns to this tab.
            refreshView();

            // The network fetch runs only on the first showing; after that, fresh data comes from
            // pull-to-refresh.
            if (UserManager2.getInstance().isLoggedIn() && firstTime) {
                requestUserInfo();
            }
        }
    }

    public final void refreshView() {
        BeanUser beanUser = UserManager2.getInstance().getCurrentUser();
        // A null current user means logged out: the avatar loads with a null address and the
        // nickname prompts to register or log in.
        if (beanUser == null) {
            loadAvatar(null);
            tvNickname.setText(R.string.register_login);
            tvNickname.setTextColor(Color.BLACK);
        } else {
            loadAvatar(beanUser.getAvatar());
            String nickname = beanUser.getNickname();
            // Only an empty nickname gets the placeholder prompting the user to set one; a null
            // nickname is passed on unchanged.
            if ("".equals(nickname)) {
                nickname = getString(R.string.click_Modify_nickname);
            }
            tvNickname.setText(nickname);
            tvNickname.setTextColor(Color.BLACK);
        }
    }

    public final void loadAvatar(String avatar) {
        // The avatar address and the fixed style suffix are handed to ImageLoader.buildUrl, and
        // the resulting GlideUrl is loaded into ivAvatar.
        GlideUrl imgUrl = ImageLoader.buildUrl(avatar, "?x-oss-process=style/square_middle");
        ImageLoader.load(activity, imgUrl, ivAvatar);
    }

    public final void requestUserInfo() {
        // Both callbacks return early once the fragment is destroyed, because its views may no
        // longer be usable.
        ApiClient.getInstance().getUserInfo(true, activity, new ApiCallback<JBeanUser>() {
            @Override
            public void onError(int code, String msg) {
                if (destroyed) return;

                // On error only the spinner stops, and the header keeps showing the cached user.
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(JBeanUser data) {
                if (destroyed) return;

                refreshLayout.setRefreshing(false);

                BeanUser beanUser = data.getData();
                // The user is saved before refreshView because refreshView reads it back from
                // UserManager2, not from the response.
                UserManager2.getInstance().saveUser(activity, beanUser);

                refreshView();
            }
        });
    }
}
