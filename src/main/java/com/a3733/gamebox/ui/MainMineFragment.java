/*
 * Renders the "Mine" tab, covering the user header (avatar, nickname, visitor tag, SVIP state,
 * experience and wealth icons), the gold, platform-currency and coupon counts, the clock-in
 * button, and a list of entries that each open another screen. initView sizes parts of the layout
 * and wires every click stream once. Each time the tab is shown, onShownChanged repaints
 * everything through refreshView from the user held by UserManager2 and the flags held by
 * UserManager. It then either refetches the whole user with loadUserInfo, which saves the user,
 * repaints and chains into loadBalance, or fetches only the balance. Most entries are gated by
 * isLoggedIn(true), which opens the login screen when no user is logged in.
 */
package com.a3733.gamebox.ui;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.melsavio.libraries.widget.HMSwipeRefreshLayout;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanBalance;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.account.MyProfileActivity;
import com.a3733.gamebox.ui.coupon.mine.MyCouponActivity;
import com.a3733.gamebox.ui.etc.AccountSafeActivity;
import com.a3733.gamebox.ui.etc.DebugActivity;
import com.a3733.gamebox.ui.etc.GoldTurnTableActivity;
import com.a3733.gamebox.ui.etc.LimitTimeWelfareActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.ui.etc.SettingsActivity;
import com.a3733.gamebox.ui.etc.VideoPlayerActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.user.ClockInActivity;
import com.a3733.gamebox.ui.user.InviteFriendsActivity;
import com.a3733.gamebox.ui.user.MessageCenterActivity;
import com.a3733.gamebox.ui.user.MyGameTabActivity;
import com.a3733.gamebox.ui.user.MyGiftTabActivity;
import com.a3733.gamebox.widget.ExpIcon;
import com.a3733.gamebox.widget.RichIcon;
import com.a3733.gamebox.widget.SettingItem;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;


import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;
import api.AppPageUrls;
import api.FloatBoxUrls;

import java.util.concurrent.TimeUnit;

import app.common.ActionDispatcher;
import app.common.PageNavigator;
import app.common.AppConfig;

import image.ImageLoader;


import util.DateUtils;
import util.ToastUtil;
import util.ActivityNavigator;
import util.DensityUtils;

import app.service.UserManager2;
import service.UserManager;
import app.service.AppSettings;


/**
 * "我的"标签页，包含的fragment
 */
@Deprecated
public class MainMineFragment extends BaseFragment {

    /**
     * Pull-to-refresh container. The gesture starts its spinner, and the spinner is stopped either
     * in the logged-out branch of the refresh listener or in both callbacks of loadUserInfo.
     */
    @BindView(R.id.refreshLayout)
    HMSwipeRefreshLayout refreshLayout;

    /**
     * The flag is stored in the arguments Bundle under "trans_status_bar" rather than in a field,
     * so it survives when Android recreates the fragment from its saved state.
     */
    public static MainMineFragment newInstance(boolean transStatusBar) {
        MainMineFragment fragment = new MainMineFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // Every @BindView id declared below has to exist in this layout, since the methods
        // dereference those fields without null checks.
        return R.layout.fragment_main_mine;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(View rootView, ViewGroup container, Bundle savedInstanceState) {
        // Both calls dereference the bound view fields, so the views must already be bound when
        // initView runs.
        adjustLayoutSizes();
        setClickListeners();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declares that this fragment contributes to the options menu, so the host delivers the
        // menu callbacks to it.
        setHasOptionsMenu(true);
    }

    @Override
    public void onShownChanged(boolean shown, boolean roleChanged) {
        // The base class is notified first, and the repaint below runs only on the transition to
        // shown.
        super.onShownChanged(shown, roleChanged);
        // All of this runs each time the tab becomes visible, so every view is redrawn from
        // UserManager2 and UserManager state rather than kept from the last visit.
        if (shown) {
            // The debug entry is visible only for a logged-in user whose isOfficial() is true;
            // both other paths hide it.
            if (UserManager2.getInstance().isLoggedIn()) {
                if (UserManager2.getInstance().isOfficial()) {
                    btnDebug.setVisibility(View.VISIBLE);
                } else {
                    btnDebug.setVisibility(View.GONE);
                }
            } else {
                btnDebug.setVisibility(View.GONE);
            }
            // The coupon tile follows a UserManager flag on every show, independent of whether
            // anyone is logged in.
            layoutCoupon.setVisibility(UserManager.getInstance().isShowCoupon() ? View.VISIBLE : View.GONE);
            // Paints immediately from cached state, so the tab never shows stale values while the
            // network calls below are pending.
            refreshView();
            // A changed role needs the full user profile, and loadUserInfo chains into loadBalance
            // itself. An unchanged role only needs fresh balances. When logged out, only AppConfig
            // is asked to update.
            if (UserManager2.getInstance().isLoggedIn()) {
                if (roleChanged) {
                    loadUserInfo();
                } else {
                    loadBalance();
                }
            } else {
                AppConfig.getInstance().update(true);
            }
        }
    }

    /**
     * The nickname is capped at 40% of the screen width; on a 1080 px wide screen, 1080 / 2.5 =
     * 432 px.
     */
    public final void adjustLayoutSizes() {
        // 调整昵称字段
        tvNickname.setMaxWidth((int) (getResources().getDisplayMetrics().widthPixels / 2.5));
        // 背景样式渲染
        tvSvipMark.setBackgroundDrawable(createRoundDrawable(getResources().getColor(R.color.gray160)));
        // API 19 and above lay out under the status bar. post defers the code until after the
        // first layout pass, so getHeight returns the measured value. For example, a 144 px bar
        // plus a 72 px status bar gives 216 px.
        if (Build.VERSION.SDK_INT >= 19) { // 4.4以上沉浸布局
            layoutTopAction.post(new Runnable() {
                @Override
                public void run() {
                    layoutTopAction.getLayoutParams().height =
                            layoutTopAction.getHeight() + DensityUtils.getStatusBarHeight(getResources());
                    layoutTopAction.requestLayout();
                }
            });
        }
        // 设置剩余空间
        empty.post(new Runnable() {
            @Override
            public void run() {
                int screenHeight = getResources().getDisplayMetrics().heightPixels;
                int[] location = new int[2];
                itemService.getLocationOnScreen(location);
                int bottom = screenHeight - location[1] - itemService.getHeight() - DensityUtils.dp2px(50.0F);
                empty.getLayoutParams().height = bottom;
                empty.requestLayout();
            }
        });
    }

    public final void setClickListeners() {
        // When logged out, the spinner is stopped right away, because no request will finish it,
        // and the login screen is opened. Otherwise loadUserInfo stops the spinner in either of
        // its callbacks.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!UserManager2.getInstance().isLoggedIn()) {
                    refreshLayout.setRefreshing(false);
                    ToastUtil.show(activity, getString(R.string.please_login2));
                    LoginActivity.startForResult(activity);
                    return;
                }
                loadUserInfo();
            }
        });

        // 签到
        RxView.clicks(btnClockIn).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    // Every click stream in this method uses throttleFirst(1000 ms), so only the
                    // first tap in any one-second window passes, and a double tap cannot open a
                    // screen twice.
                    @Override
                    public void accept(Object o) throws Exception {
                        // isLoggedIn(true) both checks the login state and, when logged out,
                        // launches the login screen, so the handler simply returns.
                        if (!isLoggedIn(true)) return;
                        ActivityNavigator.start(activity, ClockInActivity.class);
                    }
                });

        // 消息中心
        RxView.clicks(ivMessageCenter).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true)) return;
                        ActivityNavigator.start(activity, MessageCenterActivity.class);
                    }
                });

        // 设置
        RxView.clicks(ivSetting).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityNavigator.start(activity, SettingsActivity.class);
                    }
                });

        // 用户信息
        RxView.clicks(llUserItemLayout).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true)) return;
                        ActivityNavigator.start(activity, MyProfileActivity.class);
                    }
                });

        // 游客标识
        RxView.clicks(ivVisitorTag).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The visitor tag opens account security without a login check.
                        // updateVisitorTag shows the tag only for a non-null user flagged as a
                        // visitor.
                        ActivityNavigator.start(activity, AccountSafeActivity.class);
                    }
                });

        // SVIP状态
        RxView.clicks(llSvip).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true)) return;
                        // The header badge and the SVIP card at layoutSvip both lead to
                        // ActionDispatcher.openSvip.
                        ActionDispatcher.openSvip(activity);
                    }
                });

        // 经验等级
        RxView.clicks(llExpIcon).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true)) return;
                        PageNavigator.openWebView(activity);
                    }
                });

        // 财富等级
        RxView.clicks(llRichIcon).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true)) return;
                        PageNavigator.openWebViewNoToolbar(activity);
                    }
                });

        // 金币
        RxView.clicks(layoutGold).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true)) return;
                        // The gold page URL comes from AppSettings, and the menu entry titled with
                        // the gold-coin-details string links to FloatBoxUrls.goldcoinDetailUrl().
                        WebViewActivity.start(activity, AppSettings.getInstance().getGoldUrl(),
                                new WebViewActivity.MenuConfig(getString(R.string.gold_coin_details), FloatBoxUrls.goldcoinDetailUrl()),
                                true);
                    }
                });

        // 优惠券
        RxView.clicks(layoutCoupon).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true)) return;
                        ActivityNavigator.start(activity, MyCouponActivity.class);
                    }
                });

        // 平台币
        RxView.clicks(layoutPtb).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true)) return;
                        // The platform-currency page uses AppSettings.getDefaultValue() as its
                        // URL, and its menu links to the platform-coin detail URL.
                        String defUrl = AppSettings.getInstance().getDefaultValue();
                        WebViewActivity.start(activity, defUrl,
                                new WebViewActivity.MenuConfig(getString(R.string.platform_currency_details), FloatBoxUrls.platcoinDetailUrl()),
                                true);
                    }
                });

        // SVIP
        RxView.clicks(layoutSvip).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true)) return;
                        ActionDispatcher.openSvip(activity);
                    }
                });

        // 限时福利
        RxView.clicks(llLimitWelfare).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Limited-time welfare and the gold turntable below open without a login
                        // check.
                        ActivityNavigator.start(activity, LimitTimeWelfareActivity.class);
                    }
                });
        // 金币大转盘
        RxView.clicks(llGoldBigWheel).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityNavigator.start(activity, GoldTurnTableActivity.class);
                    }
                });

        // 邀请好友
        RxView.clicks(ivInviteFriend).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true)) return;
                        ActivityNavigator.start(activity, InviteFriendsActivity.class);
                    }
                });

        // 我的游戏
        RxView.clicks(itemMyGame).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true)) return;
                        ActivityNavigator.start(activity, MyGameTabActivity.class);
                    }
                });

        // 我的礼包
        RxView.clicks(itemMyGift).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true)) return;
                        ActivityNavigator.start(activity, MyGiftTabActivity.class);
                    }
                });

        // 平台介绍
        RxView.clicks(itemPlatFormIntroduce).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // An empty intro URL makes the click do nothing. refreshView also hides
                        // this item in that case, so the guard covers taps that arrive before a
                        // repaint.
                        String url = UserManager.getInstance().getPlatformIntroduceUrl();
                        if (isEmptyText(url)) return;
                        BeanGame.VideoBean videoBean = new BeanGame.VideoBean();
                        videoBean.setTitle("平台介绍");
                        videoBean.setUrl(url);
                        VideoPlayerActivity.start(activity, null, videoBean, true);
                    }
                });

        // 意见反馈
        RxView.clicks(itemFeedback).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true)) return;
                        // Feedback requires login and opens AppPageUrls.feedbackPageUrl() in a web
                        // view without a toolbar.
                        WebViewActivity.startNoToolBar(activity, AppPageUrls.feedbackPageUrl(), true);
                    }
                });

        // 客服中心
        RxView.clicks(itemService).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The service center needs no login.
                        ServiceCenterActivity.start(activity);
                    }
                });

        // 调试界面
        RxView.clicks(btnDebug).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The button behind this handler is visible only to official logged-in
                        // users, as set in onShownChanged.
                        ActivityNavigator.start(activity, DebugActivity.class);
                    }
                });
    }

    /**
     * Returns the live UserManager2 state on every call. When showLogin is false it only queries;
     * every caller in this class passes true.
     */
    public final boolean isLoggedIn(boolean showLogin) {
        boolean loggedIn = UserManager2.getInstance().isLoggedIn();
        if (!loggedIn && showLogin) {
            LoginActivity.startForResult(activity);
        }
        return loggedIn;
    }

    /**
     * Repaints every user-dependent view from the current UserManager2 user, where null means
     * logged out. It also serves as the repaint step after loadUserInfo saves a new user.
     */
    public final void refreshView() {
        // 平台介绍动态显示
        itemPlatFormIntroduce.setVisibility(isEmptyText(UserManager.getInstance().getPlatformIntroduceUrl()) ? View.GONE : View.VISIBLE);

        BeanUser user = UserManager2.getInstance().getCurrentUser();
        updateVisitorTag(user);

        // A null user gets the default avatar, the login/register prompt and no SVIP mark or red
        // point.
        if (user == null) {
            loadAvatar(null);
            redPoint.setVisibility(View.GONE);
            tvNickname.setText(R.string.login_register);
            tvSvipMark.setVisibility(View.GONE);
        } else {
            tvSvipMark.setVisibility(View.VISIBLE);
            redPoint.setVisibility(UserManager.getInstance().isShowRedPoint() ? View.VISIBLE : View.GONE);
            loadAvatar(user.getAvatar());
            String nickname = user.getNickname();
            // Only the exact empty string is replaced by the "modify nickname" prompt; a null
            // nickname reaches setText unchanged.
            if ("".equals(nickname)) {
                nickname = getString(R.string.click_Modify_nickname);
            }
            tvNickname.setText(nickname);
        }
        // For a non-null user, updateUserViews below calls updateSvipViews again, so the SVIP
        // views end up painted twice with the same result.
        updateSvipViews(user);
        redMessagePoint.setVisibility(UserManager.getInstance().hasUnreadMessage() ? View.VISIBLE : View.GONE);
        // Both level widgets receive the user even when it is null, and tvLoginTips and
        // llExpAndRich swap visibility on the same null test.
        expIcon.setData(activity, user);
        richIcon.setData(activity, user);
        tvLoginTips.setVisibility(user == null ? View.VISIBLE : View.GONE);
        llExpAndRich.setVisibility(user == null ? View.GONE : View.VISIBLE);
        updateUserViews(user);
    }

    /**
     * A null URL is passed through to ImageLoader.buildUrl. The gray oval shows while loading and
     * the default user image shows on failure. CircleCrop makes the avatar round, and the style
     * query string is added to the URL by ImageLoader.buildUrl. Glide.with(activity) ties the
     * request to the activity lifecycle.
     */
    public final void loadAvatar(String url) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.shape_oval_gray)
                .error(R.mipmap.img_user_default)
                .transform(new CircleCrop());
        GlideUrl imgUrl = ImageLoader.buildUrl(url, "?x-oss-process=style/square_middle");
        Glide.with(activity).load(imgUrl).apply(options).into(ivAvatar);
    }

    /**
     * The tag is visible only when three conditions hold: the UserManager flag is on, the user is
     * non-null, and getIsVisitor() is true. Every other combination hides it.
     */
    public final void updateVisitorTag(BeanUser user) {
        if (UserManager.getInstance().isShowVisitorTag()) {
            if (user != null) {
                ivVisitorTag.setVisibility(user.getIsVisitor() ? View.VISIBLE : View.GONE);
            } else {
                ivVisitorTag.setVisibility(View.GONE);
            }
        } else {
            ivVisitorTag.setVisibility(View.GONE);
        }
    }

    /**
     * Covers both SVIP states, golden styling when getIsSvip() is true and grey otherwise. Each
     * branch resets the same five views, so repeated calls stay consistent.
     */
    public final void updateSvipViews(BeanUser user) {
        if (user != null && user.getIsSvip()) {
            tvSvipMark.setBackgroundDrawable(createRoundDrawable(getResources().getColor(R.color.orange_pressed)));
            layoutSvip.setBackgroundResource(R.mipmap.tab_mine_svip_bg);
            ivSvip.setImageResource(R.mipmap.svip_text);

            ivSvipIcon.setImageResource(R.mipmap.svip_icon);
            ivSvipIcon.setVisibility(View.VISIBLE);

            tvSvipTips.setTextColor(getResources().getColor(R.color.svip_yellow));
            // A positive getSvipTime() is formatted with DateUtils.DEFAULT_FORMAT between the
            // validity strings; zero or a negative value falls back to the platform-currency
            // return message.
            String svipTime = user.getSvipTime() > 0
                    ? (getString(R.string.member_validity) + DateUtils.formatTime(user.getSvipTime(), DateUtils.DEFAULT_FORMAT) + getString(R.string.the_validity_period_shall_be_extended_after_purchase))
                    : getString(R.string.immediate_return_platform_currency);
            tvSvipTips.setText(svipTime);
        } else {
            tvSvipMark.setBackgroundDrawable(createRoundDrawable(getResources().getColor(R.color.gray160)));
            layoutSvip.setBackgroundResource(R.drawable.svip_grey);
            ivSvip.setImageResource(R.mipmap.svip_open_grey);

            ivSvipIcon.setVisibility(View.GONE);

            tvSvipTips.setTextColor(getResources().getColor(R.color.svip_text_color_grey));
            tvSvipTips.setText(R.string.immediate_return_platform_currency);
        }
    }

    /**
     * true selects the grey icon and the "tomorrow +10 gold" text, and false selects the yellow
     * icon and the sign-in prompt. The icon is set as the left compound drawable at its intrinsic
     * size, with 5 dp padding.
     */
    public final void updateClockInButton(boolean clocked) {
        btnClockIn.setText(getString(clocked ? R.string.tomorrow_add10_gold_coins : R.string.sign_in_to_get_gold_coins));
        Drawable drawable = getResources().getDrawable(clocked ? R.mipmap.clock_in_grey : R.mipmap.clock_in_yellow);
        btnClockIn.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        btnClockIn.setCompoundDrawablePadding(DensityUtils.dp2px(5.0F));
    }

    /**
     * A null user shows "0" for all three counts and an un-clocked button. Otherwise the counts
     * come from the user via String.valueOf, and the SVIP views and clock-in state are refreshed.
     */
    public final void updateUserViews(BeanUser user) {
        if (user == null) {
            tvGoldNum.setText("0");
            tvPtbNum.setText("0");
            tvCouponSum.setText("0");
            // setSelected(false) is applied only for a null user; the non-null branch leaves the
            // selected state as it was.
            tvSvipMark.setSelected(false);
            updateClockInButton(false);
        } else {
            tvGoldNum.setText(String.valueOf(user.getGold()));
            tvPtbNum.setText(String.valueOf(user.getPtb()));
            tvCouponSum.setText(String.valueOf(user.getCoupon()));
            updateSvipViews(user);
            updateClockInButton(user.getClockedIn());
        }
    }

    /**
     * RoundRectShape takes eight radii, an x and a y for each of the four corners, and null inset
     * arrays give a solid fill. At density 3, 2 dp gives 6 px corners. Each call builds a new
     * drawable because the color lives in the drawable's own Paint, so a shared instance would
     * recolor every view using it.
     */
    public final ShapeDrawable createRoundDrawable(int color) {
        int corner = DensityUtils.dp2px(2.0F);
        float[] radiusList = {corner, corner, corner, corner, corner, corner, corner, corner};
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(radiusList, null, null));
        shapeDrawable.getPaint().setColor(color);
        return shapeDrawable;
    }

    /**
     * On success, UserManager2.updateBalance merges the balance into the stored user and returns
     * it. That merge happens even after the fragment is destroyed; only the view update is
     * skipped. onError leaves the displayed counts as they were.
     */
    public final void loadBalance() {
        ApiClient.getInstance().getBalance(activity, new ApiCallback<JBeanBalance>() {
            @Override
            public void onSuccess(JBeanBalance bean) {
                BeanUser user = UserManager2.getInstance().updateBalance(bean.getData());
                if (destroyed) return;
                updateUserViews(user);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    public final void loadUserInfo() {
        // Both callbacks return early once the fragment is destroyed, so no view is touched after
        // teardown, and both otherwise stop the refresh spinner.
        ApiClient.getInstance().getUserInfo(true, activity, new ApiCallback<JBeanUser>() {
            @Override
            public void onError(int code, String msg) {
                if (destroyed) return;
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(JBeanUser jBeanUser) {
                if (destroyed) return;
                refreshLayout.setRefreshing(false);
                BeanUser bean = jBeanUser.getData();
                // The user is saved before refreshView, because refreshView reads the user back
                // from UserManager2.
                UserManager2.getInstance().saveUser(activity, bean);
                refreshView();
                // Balances are fetched in a second request after the profile repaint and applied
                // through updateUserViews.
                loadBalance();
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////
    // 界面
    ///////////////////////////////////////////////////////////////////////////

    @BindView(R.id.layoutTopAction)
    RelativeLayout layoutTopAction;

    /**
     * Settings opens without a login check.
     */
    @BindView(R.id.ivSetting)
    ImageView ivSetting;

    @BindView(R.id.ivMessageCenter)
    ImageView ivMessageCenter;

    /**
     * Shown only while UserManager reports unread messages, and re-evaluated on every refreshView.
     */
    @BindView(R.id.redMessagePoint)
    View redMessagePoint;

    @BindView(R.id.llUserItemLayout)
    LinearLayout llUserItemLayout;

    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;

    @BindView(R.id.llLoginLayout)
    LinearLayout llLoginLayout;

    @BindView(R.id.tvNickname)
    TextView tvNickname;

    @BindView(R.id.tvLoginTips)
    TextView tvLoginTips;

    @BindView(R.id.llExpAndRich)
    LinearLayout llExpAndRich;

    @BindView(R.id.llExpIcon)
    LinearLayout llExpIcon;

    @BindView(R.id.expIcon)
    ExpIcon expIcon;

    @BindView(R.id.llRichIcon)
    LinearLayout llRichIcon;

    @BindView(R.id.richIcon)
    RichIcon richIcon;

    @BindView(R.id.ivVisitorTag)
    ImageView ivVisitorTag;

    /**
     * Shown only for a non-null user when the UserManager red-point flag is set.
     */
    @BindView(R.id.redPoint)
    View redPoint;

    @BindView(R.id.layoutTop)
    LinearLayout layoutTop;

    @BindView(R.id.layoutGold)
    LinearLayout layoutGold;

    @BindView(R.id.tvGoldNum)
    TextView tvGoldNum;

    /**
     * Visibility is driven by the UserManager coupon flag each time the tab is shown.
     */
    @BindView(R.id.layoutCoupon)
    LinearLayout layoutCoupon;

    @BindView(R.id.tvCouponSum)
    TextView tvCouponSum;

    @BindView(R.id.layoutPtb)
    LinearLayout layoutPtb;

    @BindView(R.id.tvPtbNum)
    TextView tvPtbNum;

    @BindView(R.id.layoutSvip)
    LinearLayout layoutSvip;

    @BindView(R.id.llSvip)
    LinearLayout llSvip;

    /**
     * Debug entry, hidden unless the logged-in user is official.
     */
    @BindView(R.id.btnDebug)
    TextView btnDebug;

    /**
     * SVIP badge next to the nickname. Its rounded background is rebuilt by createRoundDrawable in
     * orange or gray by updateSvipViews.
     */
    @BindView(R.id.tvSvipMark)
    TextView tvSvipMark;

    @BindView(R.id.tvSvipTips)
    TextView tvSvipTips;

    @BindView(R.id.ivSvipIcon)
    ImageView ivSvipIcon;

    @BindView(R.id.ivSvip)
    ImageView ivSvip;

    @BindView(R.id.llLimitWelfare)
    LinearLayout llLimitWelfare;

    @BindView(R.id.llGoldBigWheel)
    LinearLayout llGoldBigWheel;

    @BindView(R.id.ivInviteFriend)
    ImageView ivInviteFriend;

    @BindView(R.id.itemMyGame)
    SettingItem itemMyGame;

    @BindView(R.id.itemMyGift)
    SettingItem itemMyGift;

    @BindView(R.id.itemPlatFormIntroduce)
    SettingItem itemPlatFormIntroduce;

    @BindView(R.id.itemFeedback)
    SettingItem itemFeedback;

    @BindView(R.id.itemService)
    SettingItem itemService;

    /**
     * Text and left icon are swapped by updateClockInButton according to the user's clocked-in
     * flag.
     */
    @BindView(R.id.btnClockIn)
    TextView btnClockIn;

    /**
     * Spacer whose height is computed once in adjustLayoutSizes from the service item's on-screen
     * position.
     */
    @BindView(R.id.empty)
    View empty;
}
