/*
 * Drives the user's "mine" page: a profile header with avatar, nickname and SVIP badge, gold,
 * platform-coin and coupon counts, a clock-in button, and a column of setting entries. initView
 * fills static text, binds throttled click handlers and sets up pull-to-refresh. Each time the
 * page becomes visible, onShownChanged redraws from the cached user held by the UserManager2
 * singleton, then refetches. The first showing reloads the full profile and later showings reload
 * only the balance. The network callbacks write the result back into UserManager2 and repaint
 * through refreshView or applyUserInfo, checking the inherited destroyed flag before touching
 * views.
 */
package com.a3733.gamebox.ui;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;

import cn.melsavio.libraries.widget.HMSwipeRefreshLayout;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanBalance;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.account.MyProfileActivity;
import com.a3733.gamebox.ui.coupon.mine.MyCouponActivity;
import com.a3733.gamebox.ui.etc.DebugActivity;
import com.a3733.gamebox.ui.etc.QRCodeActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.ui.etc.SettingsOldActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.ui.user.ClockInActivity;
import com.a3733.gamebox.ui.user.InviteFriendsActivity;
import com.a3733.gamebox.ui.user.MessageCenterActivity;
import com.a3733.gamebox.ui.user.MyGameTabActivity;
import com.a3733.gamebox.ui.user.MyGiftTabActivity;
import com.a3733.gamebox.ui.user.PayRecordListActivity;
import com.a3733.gamebox.widget.DynamicItems;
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
import common.DrawableUtils;
import app.common.GameBoxHelper;
import app.common.PageNavigator;

import image.ImageLoader;


import util.ToastUtil;
import util.ActivityNavigator;
import util.AppCacheDir;
import util.AppInfoUtil;
import util.DensityUtils;
import util.LoadingDialog;
import util.DialogUtils;

import app.service.AppSettings;
import app.service.UpdateChecker;
import service.UserManager;
import app.service.UserManager2;


public class MainMineOldFragment extends BaseFragment {

    /**
     * The view fields are looked up by ButterKnife from the ids in fragment_main_mine_old, so
     * every id named here must exist in that layout.
     */
    @BindView(R.id.itemMyGift)
    SettingItem itemMyGift;
    @BindView(R.id.itemCheckUpdate)
    SettingItem itemCheckUpdate;
    @BindView(R.id.itemClearCache)
    SettingItem itemClearCache;
    @BindView(R.id.itemAppManager)
    SettingItem itemAppManager;
    @BindView(R.id.itemFeedback)
    SettingItem itemFeedback;
    @BindView(R.id.itemSettings)
    SettingItem itemSettings;
    @BindView(R.id.dynamicItems)
    DynamicItems dynamicItems;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.redPoint)
    View redPoint;
    @BindView(R.id.layoutTop)
    ViewGroup layoutTop;
    @BindView(R.id.tvGoldNum)
    TextView tvGoldNum;
    @BindView(R.id.tvPtbNum)
    TextView tvPtbNum;
    @BindView(R.id.tvCouponSum)
    TextView tvCouponSum;
    @BindView(R.id.layoutGold)
    View layoutGold;
    @BindView(R.id.layoutCoupon)
    View layoutCoupon;
    @BindView(R.id.layoutPtb)
    View layoutPtb;
    @BindView(R.id.layoutPay)
    View layoutPay;
    @BindView(R.id.btnPtbCharge)
    View btnPtbCharge;
    @BindView(R.id.refreshLayout)
    HMSwipeRefreshLayout refreshLayout;
    @BindView(R.id.btnDebug)
    TextView btnDebug;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.itemInviteFriends)
    SettingItem itemInviteFriends;
    @BindView(R.id.layoutSvip)
    View layoutSvip;
    @BindView(R.id.itemMyGame)
    SettingItem itemMyGame;
    @BindView(R.id.itemService)
    SettingItem itemService;
    @BindView(R.id.ivTopBg)
    ImageView ivTopBg;
    @BindView(R.id.btnClockIn)
    TextView btnClockIn;
    @BindColor(R.color.red_normal)
    int red_normal;
    @BindView(R.id.ivSvip)
    ImageView ivSvip;
    @BindView(R.id.richIcon)
    RichIcon richIcon;
    @BindView(R.id.expIcon)
    ExpIcon expIcon;
    @BindView(R.id.layoutTopAction)
    View layoutTopAction;
    @BindView(R.id.itemMessage)
    SettingItem itemMessage;

    /**
     * The flag is stored under the argument key "trans_status_bar", so whichever code reads the
     * arguments must use that exact key.
     */
    public static MainMineOldFragment newInstance(boolean isTransStatusBar) {
        MainMineOldFragment fragment = new MainMineOldFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("trans_status_bar", isTransStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_mine_old;
    }

    @Override
    public void initView(View view, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cache size is read once at creation. After a clear it is re-read by the clear-cache
        // handler, not by any lifecycle method.
        itemClearCache.setRightText(AppCacheDir.getCacheSize(activity));
        itemCheckUpdate.setRightText(String.format(getString(R.string.current_version1), AppInfoUtil.getVersionName(activity)));
        boolean isReview = GameBoxHelper.isReviewPackage(activity);
        itemInviteFriends.setVisibility(isReview ? View.VISIBLE : View.GONE);
        itemInviteFriends.setRightText(AppSettings.getInstance().getInviteMaxPrize());

        dynamicItems.init(activity, UserManager2.getInstance().getActions());
        // The nickname is capped at 40% of the screen width, so a long name cannot push the header
        // badges off screen. For example, 1080 px / 2.5 gives 432 px, and the int cast truncates
        // any fraction.
        tvNickname.setMaxWidth((int) (getResources().getDisplayMetrics().widthPixels / 2.5));

        bindClicks();

        // From KitKat on, the top padding of the action row is replaced by the status bar height
        // so its content starts below the status bar. The left, right and bottom paddings are
        // copied back unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            layoutTopAction.setPadding(layoutTopAction.getPaddingLeft(),
                    DensityUtils.getStatusBarHeight(getResources()),
                    layoutTopAction.getPaddingRight(),
                    layoutTopAction.getPaddingBottom());
        }

        // When logged out, the spinner has to be stopped here because no request will stop it. In
        // that case the user gets a toast and the login screen instead. When logged in,
        // reloadUserInfo's success and error callbacks both stop the spinner.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!UserManager2.getInstance().isLoggedIn()) {
                    refreshLayout.setRefreshing(false);
                    ToastUtil.show(activity, getString(R.string.please_login2));
                    LoginActivity.startForResult(activity);
                    return;
                }
                reloadUserInfo();
            }
        });
    }

    /**
     * Each clickable view gets an RxView click stream. throttleFirst passes only the first click
     * in any 1000 ms window, so a double tap opens one screen, not two. Most handlers begin with
     * isLoggedIn(true), which opens the login screen and aborts the action for a guest. The
     * service, clear-cache, app-manager, update, settings, QR-code and debug entries skip that
     * check and work while logged out.
     */
    public final void bindClicks() {
        // The avatar and the nickname (next block) are separate click targets that lead to the
        // same profile screen.
        RxView.clicks(ivAvatar)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true)) return;
                        ActivityNavigator.start(activity, MyProfileActivity.class);
                    }
                });

        RxView.clicks(tvNickname)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true)) return;
                        ActivityNavigator.start(activity, MyProfileActivity.class);
                    }
                });

        RxView.clicks(layoutSvip)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true)) return;
                        ActionDispatcher.openSvip(activity);
                    }
                });
        RxView.clicks(btnClockIn)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true)) return;
                        ActivityNavigator.start(activity, ClockInActivity.class);
                    }
                });

        RxView.clicks(layoutGold)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true)) return;
                        // The gold tile opens a web page from the gold URL in AppSettings. Its
                        // menu entry is titled "gold coin details" and points at
                        // FloatBoxUrls.goldcoinDetailUrl().
                        WebViewActivity.start(activity, AppSettings.getInstance().getGoldUrl(),
                                new WebViewActivity.MenuConfig(getString(R.string.gold_coin_details),
                                        FloatBoxUrls.goldcoinDetailUrl()), true);
                    }
                });

        RxView.clicks(layoutCoupon)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true)) return;
                        ActivityNavigator.start(activity, MyCouponActivity.class);
                    }
                });

        RxView.clicks(layoutPtb)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true)) return;
                        // The platform-coin tile and the charge button below run identical code:
                        // both open the URL from getDefaultValue with a menu entry pointing at the
                        // platform-coin detail URL.
                        String url = AppSettings.getInstance().getDefaultValue();
                        WebViewActivity.start(activity, url,
                                new WebViewActivity.MenuConfig(getString(R.string.platform_currency_details),
                                        FloatBoxUrls.platcoinDetailUrl()), true);
                    }
                });

        RxView.clicks(layoutPay)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true)) return;
                        ActivityNavigator.start(activity, PayRecordListActivity.class);
                    }
                });

        RxView.clicks(btnPtbCharge)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true)) return;
                        String url = AppSettings.getInstance().getDefaultValue();
                        WebViewActivity.start(activity, url,
                                new WebViewActivity.MenuConfig(getString(R.string.platform_currency_details),
                                        FloatBoxUrls.platcoinDetailUrl()), true);
                    }
                });

        RxView.clicks(itemService)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ServiceCenterActivity.start(activity);
                    }
                });

        RxView.clicks(itemMyGame)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true)) return;
                        ActivityNavigator.start(activity, MyGameTabActivity.class);
                    }
                });

        RxView.clicks(itemMyGift)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true)) return;
                        ActivityNavigator.start(activity, MyGiftTabActivity.class);
                    }
                });

        RxView.clicks(itemMessage)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true)) return;
                        ActivityNavigator.start(activity, MessageCenterActivity.class);
                    }
                });

        RxView.clicks(itemInviteFriends)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true)) return;
                        ActivityNavigator.start(activity, InviteFriendsActivity.class);
                    }
                });

        RxView.clicks(itemClearCache)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The cache is cleared only after the user confirms the dialog. The
                        // right-hand text is then set from a fresh getCacheSize call, so it shows
                        // whatever size remains after clearing, not the size captured in initView.
                        DialogUtils.showConfirm(activity,
                                getString(R.string.ok_to_clear_the_cache),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The loading dialog is shown and dismissed around two
                                        // synchronous calls in the same click callback.
                                        LoadingDialog.showLoading(activity);
                                        AppCacheDir.clearCache(activity);
                                        itemClearCache.getTvRight().setText(AppCacheDir.getCacheSize(activity));
                                        LoadingDialog.dismissProgressDialog();
                                    }
                                });
                    }
                });

        RxView.clicks(itemAppManager)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        AppManagerActivity.start(activity, 1);
                    }
                });

        RxView.clicks(itemCheckUpdate)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A new UpdateChecker is built on every throttled click, so no checker
                        // state carries over between checks.
                        new UpdateChecker(activity).check();
                    }
                });

        RxView.clicks(itemSettings)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityNavigator.start(activity, SettingsOldActivity.class);
                    }
                });

        RxView.clicks(itemFeedback)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true)) return;
                        WebViewActivity.startNoToolBar(activity, AppPageUrls.feedbackPageUrl(), true);
                    }
                });

        // The experience and wealth icons each open a PageNavigator web page, with and without a
        // toolbar respectively, and both require login.
        RxView.clicks(expIcon)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true)) return;
                        PageNavigator.openWebView(activity);
                    }
                });

        RxView.clicks(richIcon)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true)) return;
                        PageNavigator.openWebViewNoToolbar(activity);
                    }
                });

        RxView.clicks(ivQrCode)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        QRCodeActivity.start(activity);
                    }
                });

        RxView.clicks(btnDebug)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityNavigator.start(activity, DebugActivity.class);
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the fragment for options-menu callbacks, so the host activity will ask it to
        // contribute menu items.
        setHasOptionsMenu(true);
    }

    /**
     * Left empty because the data load happens in onShownChanged, which knows whether this is the
     * first showing.
     */
    @Override
    public void initData() {

    }

    /**
     * Shows a grey oval while loading, the default user image on failure, and always crops the
     * result to a circle. refreshView passes null for a guest, so the avatar resets rather than
     * keeping the previous user's picture. The raw URL is combined with a style query suffix by
     * ImageLoader.buildUrl before Glide loads it.
     */
    public final void loadAvatar(String avatarUrl) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.shape_oval_gray)
                .error(R.mipmap.img_user_default)
                .transform(new CircleCrop());
        GlideUrl url = ImageLoader.buildUrl(avatarUrl, "?x-oss-process=style/square_middle");
        Glide.with(activity)
                .load(url)
                .apply(options)
                .into(ivAvatar);
    }

    /**
     * Returns the current login state from UserManager2. When the user is logged out and showLogin
     * is true, it also starts the login activity for a result. Callers must still return on false,
     * because this method does not stop the action itself.
     */
    public final boolean isLoggedIn(boolean showLogin) {
        boolean isLoggedIn = UserManager2.getInstance().isLoggedIn();
        if (!isLoggedIn) {
            if (showLogin) {
                LoginActivity.startForResult(activity);
            }
        }
        return isLoggedIn;
    }

    /**
     * Does nothing when the page is hidden. On every showing it re-evaluates the debug button,
     * which is visible only for a logged-in official account, and the coupon tile, which follows
     * isShowCoupon. It then repaints from the cached user before any request returns, so the page
     * is never blank while waiting.
     */
    @Override
    public void onShownChanged(boolean shown, boolean isFirstShown) {
        super.onShownChanged(shown, isFirstShown);
        if (shown) {
            if (UserManager2.getInstance().isLoggedIn()
                    && UserManager2.getInstance().isOfficial()) {
                btnDebug.setVisibility(View.VISIBLE);
            } else {
                btnDebug.setVisibility(View.GONE);
            }

            boolean couponEnabled = UserManager.getInstance().isShowCoupon();
            layoutCoupon.setVisibility(couponEnabled ? View.VISIBLE : View.GONE);

            refreshView();

            // On the first showing of a logged-in user, reloadUserInfo runs, and its success path
            // calls refreshView and loadBalance again. On later showings only the cheaper balance
            // request runs. For a guest nothing is fetched.
            if (UserManager2.getInstance().isLoggedIn()) { // 已登录
                if (isFirstShown) {
                    reloadUserInfo();
                } else {
                    loadBalance();
                }
            }
        }
    }

    /**
     * Works from UserManager2's cached user, where null means a guest. The guest branch resets
     * avatar, nickname and badge and hides the red point. The logged-in branch shows the avatar
     * and nickname, replacing an empty nickname with a "modify nickname" prompt. Everything after
     * the if/else runs in both states, so expIcon, richIcon and applyUserInfo must accept a null
     * user.
     */
    public final void refreshView() {
        BeanUser user = UserManager2.getInstance().getCurrentUser();
        if (user == null) { // 未登录
            loadAvatar(null);
            tvNickname.setText(getString(R.string.register_login));
            redPoint.setVisibility(View.GONE);
            ivSvip.setImageResource(R.mipmap.ic_svip_text_not);
        } else { // 已登录
            redPoint.setVisibility(UserManager.getInstance().isShowRedPoint() ? View.VISIBLE : View.GONE);

            loadAvatar(user.getAvatar());

            String nickname = user.getNickname();
            if ("".equals(nickname)) {
                nickname = getString(R.string.click_Modify_nickname);
            }
            tvNickname.setText(nickname);
        }

        // The message entry's red point is read from UserManager on every refresh, independent of
        // login state.
        itemMessage.setShowRedPoint(UserManager.getInstance().hasUnreadMessage());

        expIcon.setData(activity, user);
        richIcon.setData(activity, user);

        applyUserInfo(user);
    }

    /**
     * Writes the numeric fields and badge from the given user, or zeros and the non-SVIP badge for
     * null. loadBalance calls it directly with the user returned by updateBalance, so it must not
     * depend on anything refreshView sets first.
     */
    public final void applyUserInfo(BeanUser user) {
        // The resize is posted so it runs after layout, when layoutTop.getHeight() holds the
        // measured height. Reading it synchronously during the first pass could give 0 and
        // collapse the background image.
        layoutTop.post(new Runnable() {
            @Override
            public void run() {
                ivTopBg.getLayoutParams().height = layoutTop.getHeight();
                ivTopBg.requestLayout();
            }
        });
        if (user == null) { // 未登录
            tvGoldNum.setText("0");
            tvPtbNum.setText("0");
            tvCouponSum.setText("0");
            ivSvip.setImageResource(R.mipmap.ic_svip_text_not);
            updateClockInButton(false);
        } else { // 已登录
            // Counts are printed with String.valueOf, with no formatting or abbreviation, so a
            // gold value of 12345 shows as "12345".
            tvGoldNum.setText(String.valueOf(user.getGold()));
            tvPtbNum.setText(String.valueOf(user.getPtb()));
            tvCouponSum.setText(String.valueOf(user.getCoupon()));
            if (user.getIsSvip()) {
                ivSvip.setImageResource(R.mipmap.ic_svip_text);
            } else {
                ivSvip.setImageResource(R.mipmap.ic_svip_text_not);
            }
            updateClockInButton(user.getClockedIn());
        }
    }

    /**
     * Switches the button between two looks. When already clocked in, it uses the "tomorrow +10
     * gold" text, grey text, a grey-tinted gift icon and a light-grey background. Otherwise it
     * uses the "sign in for gold" prompt in orange on white.
     */
    public final void updateClockInButton(boolean isClockedIn) {
        btnClockIn.setText(getString(isClockedIn ?
                R.string.tomorrow_add10_gold_coins : R.string.sign_in_to_get_gold_coins));
        btnClockIn.setTextColor(isClockedIn ?
                getResources().getColor(R.color.trade_grey888) :
                getResources().getColor(R.color.orange_normal));

        // The icon is loaded from resources, tinted, and set as the left compound drawable at its
        // intrinsic size. The 3 dp gap is converted to pixels for the current screen density.
        Drawable iconDr = getResources().getDrawable(R.mipmap.ic_gift_small_white);
        int tintColor = isClockedIn ? Color.GRAY :
                getResources().getColor(R.color.orange_normal);
        DrawableUtils.setTint(iconDr, tintColor);
        btnClockIn.setCompoundDrawablesWithIntrinsicBounds(iconDr, null, null, null);
        btnClockIn.setCompoundDrawablePadding(DensityUtils.dp2px(3.0F));
        btnClockIn.setBackgroundResource(isClockedIn ?
                R.drawable.shape_light_gray_radius5 : R.drawable.shape_white_radius5);
    }

    /**
     * Requests only the balance. updateBalance merges it into the stored user and returns that
     * user. The merge happens before the destroyed check, so the cache stays current even if the
     * page was closed mid-request, and only the view update is skipped.
     */
    public final void loadBalance() {
        ApiClient.getInstance().getBalance(activity, new ApiCallback<JBeanBalance>() {
            @Override
            public void onSuccess(JBeanBalance result) {
                BeanUser user = UserManager2.getInstance().updateBalance(result.getData());
                if (destroyed) return;
                applyUserInfo(user);
            }

            // On failure nothing changes, so the counts already on screen stay as they were.
            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * Fetches the full profile and replaces the stored user via saveUser. It then repaints
     * everything with refreshView and starts loadBalance, so the balance shown last comes from the
     * balance request. Both callbacks stop the refresh spinner, and both return early when
     * destroyed is set so no detached view is touched.
     */
    public final void reloadUserInfo() {
        ApiClient.getInstance().getUserInfo(true, activity, new ApiCallback<JBeanUser>() {
            @Override
            public void onSuccess(JBeanUser result) {
                if (destroyed) return;
                refreshLayout.setRefreshing(false);
                BeanUser user = result.getData();
                UserManager2.getInstance().saveUser(activity, user);
                refreshView();
                loadBalance();
            }

            @Override
            public void onError(int code, String msg) {
                if (destroyed) return;
                refreshLayout.setRefreshing(false);
            }
        });
    }
}
