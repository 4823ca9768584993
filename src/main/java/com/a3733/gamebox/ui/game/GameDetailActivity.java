/*
 * Starts from a BeanGame in the intent, often holding only an id, and draws the header from it. It
 * then calls getGameDetail; on success it replaces game with the server's detail, redraws the
 * header and welfare labels, builds the tabs and sets up the download button. While loading or
 * after an error the empty layout is shown, and its retry listener requests the detail again. An
 * RxBus subscription keeps the trade tab's title in step with posted counts and is disposed in
 * onDestroy. gameDetail and tradeTabIndex are set only after a successful load, and the event
 * handler and toggleFavorite both check for that.
 */
package com.a3733.gamebox.ui.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.google.android.material.tabs.TabLayout;

import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanBaseBoolean;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.coupon.mine.CouponListActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.ui.question.QuestionActivity;
import com.xyzx.zxsq.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

import app.common.PageNavigator;

import bus.RxBus;

import image.ImageLoader;

import listener.OnRetryListener;

import util.ActivityNavigator;
import util.ToastUtil;

/**
 * 游戏详情：顶部游戏图标和名称，礼包、代金券、收藏、问答入口，标签页（详情、评论、开服、交易、UP 资源），底部下载按钮。
 * 打开时按 id（和包名）加载 getGameDetail，详情到后建立标签页。
 */
public class GameDetailActivity extends BaseTabActivity {

    /**
     * KEY_IS_DOWNLOAD holds a boolean, which the deep-link start overload derives from a string
     * argument.
     */
    public static final String KEY_ITEM = "item";
    public static final String KEY_TAB_INDEX = "tab_index";
    public static final String KEY_ACTION = "action";
    public static final String KEY_IS_DOWNLOAD = "IS_DOWNLOAD";
    public static final String KEY_IS_MOD = "is_mod";
    /** 图标的共享元素名，与布局里 ivGameIcon 的 transitionName 相同 */
    public static final String TRANSITION_ICON = "game_icon";

    /**
     * TAB_COMMENT must stay the index of the comment tab as added in setupDetailTabs, because
     * showCommentTab and start(activity, game, tabIndex) callers select it by number.
     */
    public static final int TAB_DETAIL = 0;
    public static final int TAB_COMMENT = 1;
    /**
     * The bare trade-tab title; the RxBus handler appends the count to it.
     */
    public static final String TAB_TRADE = "交易";

    public ImageView ivGameIcon;
    public TextView tvGameName;
    public TextView tvGameInfo;
    public View content;
    public HMEmptyLayout emptyLayout;
    public DownloadButton downloadButton;
    public DownloadBadgeView downloadBadgeView;
    public TextView tvGift;
    public TextView tvCoupon;
    public TextView tvFavorite;

    /**
     * Starts as the intent's BeanGame and is swapped for the server detail after loading. The
     * click listeners read this field when clicked, so they see the newer object.
     */
    public BeanGame game;
    public int initialTabIndex;
    public String action;
    public boolean isDownload;
    public boolean isMod;
    public JBeanGameDetail.DataBean gameDetail;
    /**
     * Stays -1 until setupDetailTabs runs, which makes the event handler skip updates that arrive
     * before the tabs exist.
     */
    public int tradeTabIndex = -1;
    public Disposable updateSubscription;

    /**
     * 详情页里的数据变化（如交易数量）；count 是新的数量
     */
    public static class GameUpdateEvent {
        /**
         * Only events with updated set to true change the title; getCommentData returns count.
         */
        public boolean updated;
        public int count;

        public GameUpdateEvent(boolean updated, int count) {
            this.updated = updated;
            this.count = count;
        }

        public int getCommentData() {
            return count;
        }
    }

    public static Intent newIntent(Context context, BeanGame game) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra(KEY_ITEM, game);
        return intent;
    }

    /**
     * Builds a BeanGame holding only the id, and leaves the rest to the detail request.
     */
    public static void start(Context context, String gameId) {
        BeanGame game = new BeanGame();
        game.setId(gameId);
        ActivityNavigator.start(context, newIntent(context, game));
    }

    public static void start(Activity activity, String gameId) {
        start((Context) activity, gameId);
    }

    public static void start(Context context, BeanGame game) {
        ActivityNavigator.start(context, newIntent(context, game));
    }

    /**
     * 打开详情，并在其上打开这款游戏的礼包列表
     */
    public static void startDetailAndGift(Activity activity, String gameId) {
        // Starts two activities in a row, so the gift list opens on top of the detail page and
        // going back returns to the detail.
        start(activity, gameId);
        BeanGame game = new BeanGame();
        game.setId(gameId);
        Intent intent = new Intent(activity, GameDetailGiftActivity.class);
        intent.putExtra("extra_game", game);
        ActivityNavigator.start(activity, intent);
    }

    /**
     * 打开详情，并在其上打开这款游戏的代金券列表
     */
    public static void startDetailAndCoupon(Activity activity, String gameId) {
        start(activity, gameId);
        CouponListActivity.start(activity, gameId);
    }

    public static void start(Activity activity, BeanGame game, View iconView) {
        startWithIcon(activity, newIntent(activity, game), iconView);
    }

    public static void start(Activity activity, BeanGame game, View iconView, View thumbView, String thumb) {
        start(activity, game, iconView);
    }

    public static void start(Activity activity, BeanGame game, View iconView, View thumbView, View discountView,
                             String thumb) {
        start(activity, game, iconView);
    }

    /**
     * 打开并显示第 tabIndex 个标签（1 为评论）
     */
    public static void start(Activity activity, BeanGame game, int tabIndex) {
        Intent intent = newIntent(activity, game);
        intent.putExtra(KEY_TAB_INDEX, tabIndex);
        ActivityNavigator.start(activity, intent);
    }

    /**
     * 外部链接打开：tabIndex 标签，isDownload 为 "1"/"true" 时自动点下载
     */
    public static void start(Activity activity, BeanGame game, int tabIndex, String action, String isDownload) {
        Intent intent = newIntent(activity, game);
        intent.putExtra(KEY_TAB_INDEX, tabIndex);
        intent.putExtra(KEY_ACTION, action);
        // Inputs such as "1", "true" or "TRUE" give true, while null, "0" or "yes" give false.
        intent.putExtra(KEY_IS_DOWNLOAD, "1".equals(isDownload) || "true".equalsIgnoreCase(isDownload));
        ActivityNavigator.start(activity, intent);
    }

    /**
     * 从右侧滑入
     */
    public static void startFromRight(Activity activity, BeanGame game) {
        activity.startActivity(newIntent(activity, game));
        // The entering page slides in from the right, and the leaving page has no animation.
        activity.overridePendingTransition(R.anim.slide_in_right, 0);
    }

    public static void startByMod(Activity activity, BeanGame game, View iconView, boolean isMod) {
        Intent intent = newIntent(activity, game);
        intent.putExtra(KEY_IS_MOD, isMod);
        startWithIcon(activity, intent, iconView);
    }

    /**
     * 有图标 view 时图标以共享元素过渡到详情页
     */
    public static void startWithIcon(Activity activity, Intent intent, View iconView) {
        // Without an icon view, or when the calling activity is finishing, this starts normally
        // with no shared-element transition.
        if (iconView == null || ActivityNavigator.isFinishing(activity)) {
            ActivityNavigator.start(activity, intent);
            return;
        }
        // Maps iconView to TRANSITION_ICON so the icon animates into the detail page's ivGameIcon.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, iconView,
                TRANSITION_ICON);
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_detail;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        game = (BeanGame) intent.getSerializableExtra(KEY_ITEM);
        // When an extra is absent the defaults are: first tab, no action, no auto-download, and
        // not a mod.
        initialTabIndex = intent.getIntExtra(KEY_TAB_INDEX, 0);
        action = intent.getStringExtra(KEY_ACTION);
        isDownload = intent.getBooleanExtra(KEY_IS_DOWNLOAD, false);
        isMod = intent.getBooleanExtra(KEY_IS_MOD, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ivGameIcon = findViewById(R.id.ivGameIcon);
        tvGameName = findViewById(R.id.tvGameName);
        tvGameInfo = findViewById(R.id.tvGameInfo);
        content = findViewById(R.id.content);
        emptyLayout = findViewById(R.id.emptyLayout);
        downloadButton = findViewById(R.id.downloadButton);
        downloadBadgeView = findViewById(R.id.downloadBadgeView);
        tvGift = findViewById(R.id.tvGift);
        tvCoupon = findViewById(R.id.tvCoupon);
        tvFavorite = findViewById(R.id.tvFavorite);
        downloadBadgeView.setIcon(R.mipmap.ic_toolbar_download_black);
        // 顶部的下载图标进下载管理；礼包、代金券进这款游戏的列表；收藏要登录（服务器答 -2 时去登录页）
        downloadBadgeView.setOnClickListener(v -> AppManagerActivity.start(activity, 0));
        tvGift.setOnClickListener(v -> PageNavigator.openGameGift(activity, game));
        tvCoupon.setOnClickListener(v -> PageNavigator.openCouponList(activity, game));
        tvFavorite.setOnClickListener(v -> toggleFavorite());
        findViewById(R.id.tvQuestion).setOnClickListener(v -> QuestionActivity.start(activity, game));

        // With no game extra the page shows a toast and closes. Returning here also skips the
        // header, the retry listener and the RxBus subscription.
        if (game == null) {
            ToastUtil.show(activity, getString(R.string.missing_parameter));
            finish();
            return;
        }
        bindHeader(game);
        emptyLayout.setOnRetryListener(new OnRetryListener() {
            @Override
            public void onRetry() {
                loadGameDetail();
            }
        });

        // 交易标签的数量
        updateSubscription = RxBus.getDefault().toObservable(GameUpdateEvent.class)
                .subscribe(new Consumer<GameUpdateEvent>() {
                    @Override
                    public void accept(GameUpdateEvent event) throws Exception {
                        // Ignores events that arrive before the tabs exist, or whose index falls
                        // outside the adapter, for example while tradeTabIndex is still -1.
                        if (event.updated && tradeTabIndex >= 0 && tradeTabIndex < pagerAdapter.getCount()) {
                            String title = TAB_TRADE;
                            pagerAdapter.setPageTitle(tradeTabIndex,
                                    event.getCommentData() > 0 ? title + "(" + event.getCommentData() + ")" : title);
                            // Also relabels the tab that is already built, when the tab layout
                            // exists and has a tab at that index.
                            TabLayout.Tab tab = tabLayout == null ? null : tabLayout.getTabAt(tradeTabIndex);
                            if (tab != null) {
                                tab.setText(pagerAdapter.getPageTitle(tradeTabIndex));
                            }
                        }
                    }
                });
    }

    @Override
    public void initData() {
        // A null game means onCreate already called finish, so no request is made.
        if (game != null) {
            loadGameDetail();
        }
    }

    public final void bindHeader(BeanGame game) {
        setTitleText(game.getTitle() == null ? "" : game.getTitle());
        tvGameName.setText(game.getTitle());
        // Joins size, version and, for mod games, the mod uploader name with two spaces, skipping
        // empty parts. Size "1.2G" with version "3.0" gives "1.2G  3.0", and no size with version
        // "3.0" gives just "3.0".
        String info = game.getSizeA();
        if (!TextUtils.isEmpty(game.getVersion())) {
            info = TextUtils.isEmpty(info) ? game.getVersion() : info + "  " + game.getVersion();
        }
        if (isMod && !TextUtils.isEmpty(game.getModUpName())) {
            info = TextUtils.isEmpty(info) ? game.getModUpName() : info + "  " + game.getModUpName();
        }
        tvGameInfo.setText(info);
        // The icon is loaded only when a picture URL exists; otherwise ivGameIcon keeps whatever
        // it already shows.
        if (!TextUtils.isEmpty(game.getTitlepic())) {
            ImageLoader.loadRounded(this, game.getTitlepic(), ivGameIcon, 12.0F, R.drawable.shape_place_holder);
        }
    }

    public final void loadGameDetail() {
        // Retries after the page has started closing do nothing.
        if (isFinishing()) {
            return;
        }
        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.startLoading(true);
        ApiClient.getInstance().getGameDetail(game.getId(), game.getPackageName(), activity,
                new ApiCallback<JBeanGameDetail>() {
                    @Override
                    public void onSuccess(JBeanGameDetail result) {
                        if (isFinishing()) {
                            return;
                        }
                        gameDetail = result.getData();
                        // A response without data or detail ends the loading state through
                        // onOk(true, null), and builds no tabs or download button.
                        if (gameDetail == null || gameDetail.getDetail() == null) {
                            emptyLayout.onOk(true, null);
                            return;
                        }
                        // Replacing game here means later clicks, bindWelfare and the tab
                        // fragments all use the server's detail instead of the intent's copy.
                        game = gameDetail.getDetail();
                        bindHeader(game);
                        bindWelfare();
                        emptyLayout.onOk();
                        emptyLayout.setVisibility(View.GONE);
                        content.setVisibility(View.VISIBLE);
                        // Tabs and the download button are set up after game is replaced, so both
                        // receive the full detail.
                        setupDetailTabs();
                        setupDownload();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (emptyLayout != null) {
                            emptyLayout.onNg(true, msg);
                        }
                    }
                });
    }

    public final void setupDetailTabs() {
        // The adapter is cleared first, so a second call replaces the tabs instead of adding
        // another set.
        pagerAdapter.clear();
        pagerAdapter.addItem(GameDetailFragment.newInstance(gameDetail), "详情");
        pagerAdapter.addItem(GameDetailCommentFragment.newInstance(game), getString(R.string.comment));
        pagerAdapter.addItem(GameDetailServerFragment.newInstance(game), "开服");
        pagerAdapter.addItem(GameDetailNewsFragment.newInstance(game), "资讯");
        // Records the count before the trade tab is added, which equals that tab's index; with the
        // four tabs above it is 4.
        tradeTabIndex = pagerAdapter.getCount();
        pagerAdapter.addItem(GameDetailTradeFragment.newInstance(game), TAB_TRADE);
        List<BeanGame> upGames = gameDetail.getUpGameList();
        // The UP tab is added only for a non-empty list. It comes after the trade tab, so it does
        // not shift tradeTabIndex.
        if (upGames != null && !upGames.isEmpty()) {
            pagerAdapter.addItem(GameDetailUpGamesFragment.newInstance(gameDetail),
                    "UP资源");
        }
        setupTabs();
        // The requested tab is applied only here, once the tabs exist. A value of 0 or one out of
        // range leaves the first tab showing.
        if (initialTabIndex > 0 && initialTabIndex < pagerAdapter.getCount()) {
            viewPager.setCurrentItem(initialTabIndex);
        }
    }

    public final void setupDownload() {
        downloadButton.init(activity, game);
        if (isDownload) {
            // 只自动点一次，等按钮准备好
            isDownload = false;
            downloadButton.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skips the click if the page started closing during the one-second delay.
                    if (!isFinishing()) {
                        downloadButton.performClick();
                    }
                }
            }, 1000);
        }
    }

    public final void bindWelfare() {
        // A card count of 5 gives "礼包(5)" and 0 gives "礼包". The coupon count comes from
        // gameDetail, not from game.
        tvGift.setText(game.getCardCount() > 0 ? "礼包(" + game.getCardCount() + ")" : "礼包");
        JBeanGameDetail.Coupon coupon = gameDetail.getCoupon();
        tvCoupon.setText(coupon != null && coupon.getCount() > 0 ? "代金券(" + coupon.getCount() + ")" : "代金券");
        tvFavorite.setText(game.isFavorite() ? "已收藏" : "收藏");
    }

    public final void toggleFavorite() {
        // No request is sent until the detail has loaded, since the classid and the current
        // favorite state come from it.
        if (gameDetail == null) {
            return;
        }
        // Sends the current favorite state. The reply's data becomes the new state, the labels are
        // redrawn, and the reply's message is shown.
        ApiClient.getInstance().favoriteGame(game.getClassid(), game.getId(), game.isFavorite(), activity,
                new ApiCallback<JBeanBaseBoolean>() {
                    @Override
                    public void onSuccess(JBeanBaseBoolean result) {
                        game.setFavorite(result.isData());
                        bindWelfare();
                        ToastUtil.show(activity, result.getMsg());
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause keeps the badge listening only
        // while the page is in the foreground.
        downloadBadgeView.register(activity);
    }

    @Override
    public void onPause() {
        super.onPause();
        downloadBadgeView.unregister();
    }

    /**
     * 切到评论标签（详情里“更多评论”）
     */
    public void showCommentTab() {
        // Does nothing while the adapter has no comment tab yet, for example before the detail has
        // loaded.
        if (viewPager != null && pagerAdapter.getCount() > TAB_COMMENT) {
            viewPager.setCurrentItem(TAB_COMMENT);
        }
    }

    @Override
    public void onDestroy() {
        // Disposed before super.onDestroy, so no trade-count event reaches the handler after the
        // page is destroyed.
        RxBus.dispose(updateSubscription);
        super.onDestroy();
    }

}
