/*
 * Shows the detail page for a game uploaded by a user, and lets the viewer download it, follow its
 * uploader, bookmark it and comment on it. After creation, loadGameDetail fetches the detail
 * record and stores it in gameDetail and game. updateDetailViews then fills the header, and
 * setupTabs builds the intro and comment tabs. Later reloads (after a login change, retry, follow
 * or a return from the uploader page) go through the same method. Download clicks may pass through
 * storage and install permission checks and an optional rewarded ad before clickDownload hands off
 * to DownloadButton.
 */
package com.a3733.gamebox.ui.up;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMBaseFragment;
import cn.melsavio.libraries.base.HMBaseRecyclerFragment;
import cn.melsavio.libraries.widget.HMEmptyLayout;
import cn.melsavio.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanBaseBoolean;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.game.GameDetailCommentFragment;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.ui.up.dialog.RequestUpdateDialog;
import com.a3733.gamebox.ui.up.tab.UpDetailFragment;
import com.a3733.gamebox.ui.user.PostCommentActivity;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.comm.util.AdError;
import com.xyzx.zxsq.R;

import ttad.TtAdHelper;

import gdt.GdtAdHelper;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import app.common.GameBoxHelper;

import listener.OnRetryListener;
import bus.RxBus;

import image.ImageLoader;

import util.ActivityNavigator;
import util.DensityUtils;
import util.DialogUtils;
import util.LoadingDialog;
import util.PermissionCallback;
import util.PermissionUtils;
import util.ToastUtil;

import app.service.AppSettings;
import app.service.UserManager2;

/**
 * Both start overloads refuse to open this screen when the flavor setting equals 2. The layout is
 * activity_up_detail, and swipe-back is disabled.
 */
public class UpGameDetailActivity extends BaseTabActivity {

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.content)
    View content;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvUpdate)
    TextView tvUpdate;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.tvGameName)
    TextView tvGameName;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvUserInfo)
    TextView tvUserInfo;
    @BindView(R.id.btnFocus)
    Button btnFocus;
    @BindView(R.id.downloadButton)
    DownloadButton downloadButton;
    @BindView(R.id.emptyLayout)
    HMEmptyLayout emptyLayout;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.tvCollection)
    TextView tvCollection;

    /**
     * A value of 0 or above is passed to ViewPager.setCurrentItem once the tabs are built, so with
     * the int default of 0 the intro tab shows first.
     */
    public int initialTabIndex; // 要显示的 Tab

    /**
     * An invisible SwipeRefreshLayout created in init; it serves only as a spinner driven by
     * setRefreshing and loadStateListener.
     */
    public SwipeRefreshLayout refreshLayout;
    /**
     * Starts as the intent's "item" (possibly holding only an id) and is replaced by the server's
     * full record on each successful detail load.
     */
    public BeanGame game;
    /**
     * When true, the download button is clicked automatically once after the first detail load;
     * updateDetailViews clears it so later reloads don't repeat the click.
     */
    public boolean isDownload;
    /**
     * Null until the first successful detail load; most click handlers return early while it is
     * null.
     */
    public JBeanGameDetail.DataBean gameDetail;

    public UpDetailFragment detailFragment;
    public GameDetailCommentFragment commentFragment;

    /**
     * Opens the system page where the user can let this package install other apps; that page
     * exists only on Android 8.0 and later.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public final void openUnknownAppSettings() {
        Uri uri = Uri.parse("package:" + getPackageName());
        final Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri);
        startActivity(intent);
    }

    /**
     * Runs after the storage permission request for zip downloads. On Android 8.0+ without install
     * rights, the download is not started here; the user has to grant the right in settings and
     * tap again. The confirm dialog appears only when storage was already granted before the
     * request. Otherwise the system prompt has just been shown, so settings are opened directly,
     * without a second dialog.
     */
    public final void checkInstallPermission(boolean hasPermissionBeforeReq) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!getPackageManager().canRequestPackageInstalls()) {
                // Clears an app-wide flag about an exit dialog before leaving for the settings
                // screen.
                AppSettings.getInstance().setHasShowExitDialog(false);
                if (hasPermissionBeforeReq) {
                    DialogUtils.showConfirm(this, "该游戏含有数据包，请打开“允许安装未知应用”后才能下载安装",
                            (dialogInterface, i) -> {
                                openUnknownAppSettings();
                            });
                } else {
                    openUnknownAppSettings();
                }
            } else {
                handleDownloadClick();
            }
        } else {
            handleDownloadClick();
        }
    }

    /**
     * A rewarded ad is inserted only when the button is in its download state and
     * GameBoxHelper.isUpPackage holds; the ad callbacks then call clickDownload themselves. Every
     * other state (installed, downloading and so on) goes straight to the button's own handling.
     */
    public final void handleDownloadClick() {
        if (downloadButton.isDownloadState() && GameBoxHelper.isUpPackage(activity)) {
            loadRewardAD();
        } else {
            clickDownload();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_up_detail;
    }

    @Override
    public boolean allowSwipeBack() {
        return false;
    }

    /**
     * Reads the serialized BeanGame under "item" and the optional "IS_DOWNLOAD" flag; with no
     * intent both keep their defaults.
     */
    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            game = (BeanGame) intent.getSerializableExtra("item");
            isDownload = intent.getBooleanExtra("IS_DOWNLOAD", false);
        }
    }

    @Override
    public void init() {
        super.init();

        // With a translucent status bar the title row would sit under the status bar, so its top
        // padding grows by the status bar height.
        if (translucentStatusBar) {
            int statusBarHeight = DensityUtils.getStatusBarHeight(getResources());
            llTitle.setPadding(llTitle.getPaddingLeft(), llTitle.getPaddingTop() + statusBarHeight,
                    llTitle.getPaddingRight(), llTitle.getPaddingBottom());
        }

        // dispatchTouchEvent always returns false, so this layout never reacts to swipes; together
        // with setEnabled(false) it can only show its spinner when setRefreshing is called.
        refreshLayout = new SwipeRefreshLayout(activity) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                return false;
            }
        };
        refreshLayout.setEnabled(false);
        refreshLayout.addView(new LinearLayout(activity));
        // The refresh view is laid over the whole content as a 50x200 dp strip centred
        // horizontally; it only needs room for the spinner.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(DensityUtils.dp2px(50.0F), DensityUtils.dp2px(200.0F));
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        addContentView(refreshLayout, lp);
        // If a refresh is ever triggered, it is forwarded to the current page when that page is a
        // recycler fragment. Any other page has nothing to reload, so the spinner is turned off at
        // once.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                HMBaseFragment hmBaseFragment = pagerAdapter.getItem(viewPager.getCurrentItem());
                if (hmBaseFragment instanceof HMBaseRecyclerFragment) {
                    ((HMBaseRecyclerFragment) hmBaseFragment).onRefresh();
                } else {
                    refreshLayout.setEnabled(false);
                    refreshLayout.setRefreshing(false);
                }
            }
        });

        // The retry button on the error layout rebuilds both the header and the tabs.
        emptyLayout.setOnRetryListener(new OnRetryListener() {
            @Override
            public void onRetry() {
                loadGameDetail(true);
            }
        });

        // Each RxView click stream below drops repeat taps inside its throttle window (500 ms or
        // 1000 ms), so a double tap fires a handler once.
        downloadButton.setDownloadText("试玩");
        // 返回
        RxView.clicks(ivBack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object click) throws Exception {
                        finish();
                    }
                });
        RxView.clicks(tvUpdate)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object click) throws Exception {
                        // The update-request dialog needs the game title, so it is not shown while
                        // the title is empty.
                        if (game != null && !TextUtils.isEmpty(game.getTitle())) {
                            new RequestUpdateDialog(activity, game.getTitle()).show();
                        }
                    }
                });

        RxView.clicks(ivAvatar)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object click) throws Exception {
                        // Request code 1 matches the check in onActivityResult, so returning from
                        // the uploader's page reloads the header to pick up any follow change made
                        // there.
                        if (gameDetail != null && gameDetail.getUpInfo() != null && gameDetail.getUpInfo().getUp() != null) {
                            UpPageActivity.startForResult(activity, String.valueOf(gameDetail.getUpInfo().getUp().getUserId()), 1);
                        }
                    }
                });

        // 跳转评论
        RxView.clicks(tvComment)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object click) throws Exception {
                        if (game == null) {
                            return;
                        }
                        openPostComment();
                    }
                });

        // 收藏点击
        RxView.clicks(tvCollection)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object click) throws Exception {
                        toggleCollection();
                    }
                });

        RxView.clicks(btnFocus)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object click) throws Exception {
                        toggleFocus();
                    }
                });
    }

    /**
     * Called only from a detail load with setupTab true. It replaces the loading state with the
     * content, then rebuilds the pager from scratch with the intro tab at 0 and the comments tab
     * at 1. The badge code and the page listener depend on that order.
     */
    public final void setupTabs() {
        emptyLayout.onOk();
        content.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        // Clearing first lets a reload after a login change or a retry rebuild the tabs with the
        // fresh detail, rather than adding more tabs.
        pagerAdapter.clear();

        // 简介
        detailFragment = UpDetailFragment.newInstance(gameDetail);
        pagerAdapter.addItem(detailFragment, "简介");

        // 评价
        commentFragment = GameDetailCommentFragment.newInstance(game);
        pagerAdapter.addItem(commentFragment, getString(R.string.comment));

        refreshTabs();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Keeps the tab indicator moving in step with a finger drag on the pager.
                tabLayout.setScrollPosition(position, positionOffset, true, true);
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.getTabAt(position).select();
                HMBaseFragment hmBaseFragment = pagerAdapter.getItem(viewPager.getCurrentItem());
                // The refresh spinner is allowed only on list pages; the intro at position 0 has
                // no list to reload.
                refreshLayout.setEnabled(position != 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        if (initialTabIndex >= 0) {
            viewPager.setCurrentItem(initialTabIndex);
        }

        // Runs after refreshTabs, so the comments tab already has the custom view the badge is
        // written into.
        loadCommentCount();
    }

    /**
     * The clickComment request goes first; the comment editor opens only when it succeeds. On
     * error only the loading dialog is closed, so no editor opens.
     */
    public final void openPostComment() {
        if (game == null || gameDetail == null) {
            return;
        }

        LoadingDialog.showLoading(activity);
        ApiClient.getInstance().clickComment(activity, game.getId(), new ApiCallback<JBeanBase>() {
            @Override
            public void onError(int code, String msg) {
                LoadingDialog.dismissProgressDialog();
            }

            @Override
            public void onSuccess(JBeanBase base) {
                LoadingDialog.dismissProgressDialog();
                // The last argument is true for every game state except the string "2".
                PostCommentActivity.start(activity, game.getId(), game.getPackageName(),
                        0, !"2".equals(game.getState()));
            }
        });
    }

    /**
     * Asks for the first page of comments with a size of 3, but only the total cmtSum is used, as
     * the badge on tab 1.
     */
    public final void loadCommentCount() {
        if (gameDetail == null) {
            return;
        }

        ApiClient.getInstance().getCommentsNoClass(gameDetail.getDetail().getId(), null,
                1, 3, activity, new ApiCallback<JBeanCommentList>() {
                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(JBeanCommentList jBeanCommentList) {
                        JBeanCommentList.DataBean data = jBeanCommentList.getData();
                        setTabBadgeCount(1, data.getCmtSum());
                    }
                });
    }

    /**
     * Writes count into the tvCount view of the tab's custom layout. Above 999 it shows "999+",
     * e.g. 1500 gives "999+" and 42 gives "42". A count of 0 or less leaves the badge as it was,
     * and a missing tab or custom view is ignored.
     */
    public final void setTabBadgeCount(int tabPosition, int count) {
        TabLayout.Tab tab = tabLayout.getTabAt(tabPosition);
        if (tab == null) {
            return;
        }

        String countStr = count > 999 ? "999+" : "" + count;
        if (tab.getCustomView() == null) {
            return;
        }
        TextView tvCount = tab.getCustomView().findViewById(R.id.tvCount);
        if (tvCount != null && count > 0) {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(countStr);
        }
    }

    /**
     * Expects gameDetail with its up info and up user to be present, and game to be set; it is
     * called only from a successful detail load. It also rebuilds the download button state for
     * the current game.
     */
    public final void updateDetailViews() {
        ImageLoader.load(this, gameDetail.getUpInfo().getUp().getAvatar(), ivAvatar);
        tvUserName.setText(gameDetail.getUpInfo().getUp().getNickname());
        tvUserInfo.setText("关注：" + gameDetail.getUpInfo().getUp().getFocusCount() +
                "   粉丝：" + gameDetail.getUpInfo().getUp().getFansCount());

        ImageLoader.loadRounded(this, game.getTitlepic(), ivGameIcon, 12.0F, R.drawable.shape_place_holder);
        tvGameName.setText(game.getTitle());
        tvVersion.setText("版本：" + game.getVersion());
        tvSize.setText("大小：" + game.getSizeA());

        // isFocus is treated as 1 for followed and anything else for not followed; the selected
        // state and the text follow the same test.
        btnFocus.setSelected(gameDetail.getUpInfo().getIsFocus() == 1);
        btnFocus.setText(gameDetail.getUpInfo().getIsFocus() == 1 ? R.string.followed : R.string.follow);
        btnFocus.setVisibility(View.VISIBLE);

        tvCollection.setSelected(gameDetail.isCollection());

        // 下载
        downloadButton.setMode(1);
        // Shows the video-ad icon on the button under the same isUpPackage condition that
        // handleDownloadClick uses to put a rewarded ad before downloading.
        downloadButton.setIsShowVideoAdIcon(GameBoxHelper.isUpPackage(activity));
        downloadButton.init(activity, game);
        // Replaces the button's own click handling, so taps first go through the zip and
        // permission checks. clickDownload later calls the button's onClick directly to reach its
        // original handler without coming back here.
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The download address is searched for ".zip" anywhere in it; only such games need
                // storage access and install rights before downloading.
                boolean isZip = game.getDownA().contains(".zip");
                if (isZip) {
                    // Despite its name, this is true when no install-rights step is needed (below
                    // Android 8.0, or already granted); it decides whether the rationale mentions
                    // the unknown-apps setting.
                    boolean needDialog = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
                            getPackageManager().canRequestPackageInstalls();
                    String[] permissions = new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE};

                    String rationale = "该游戏含有数据包，需要申请存储权限"
                            + (needDialog ? "" : "并且打开“允许安装未知应用”后") + "才能进行下载安装";

                    // Sampled before the request: true below Android 6.0 or if read storage is
                    // already granted. checkInstallPermission uses it to tell a fresh grant from
                    // an existing one.
                    final boolean hasPermissionBeforeReq =
                            Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                                    checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                            == PackageManager.PERMISSION_GRANTED;

                    PermissionUtils.requestPermissionsWithRationale(UpGameDetailActivity.this,
                            permissions,
                            rationale,
                            new PermissionCallback() {
                                @Override
                                public void onResult(boolean allGranted) {
                                    // The allGranted value is not checked; the install-rights
                                    // check follows any non-denied result.
                                    checkInstallPermission(hasPermissionBeforeReq);
                                }

                                @Override
                                public void onDenied() {
                                    PermissionUtils.showSettingsDialog(UpGameDetailActivity.this,
                                            getString(R.string.authorization_denied1), "没有权限无法" + "进行下载安装");
                                }
                            });
                } else {
                    handleDownloadClick();
                }

            }
        });
        // This listener opens the app manager screen at tab 0.
        downloadButton.setOnClickDownloadListener(new DownloadButton.OnClickDownloadListener() {
            @Override
            public void onClick() {
                AppManagerActivity.start(activity, 0, false, true);
            }
        });
        // The 1 s delay lets the button finish binding to the game before the automatic click;
        // performClick goes through the zip and permission listener above.
        downloadButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDownload) {
                    downloadButton.performClick();
                    isDownload = false;
                }
            }
        }, 1000);
    }

    /**
     * DownloadButton's own onClick is called directly; going through performClick would re-enter
     * the listener set in updateDetailViews and loop through the permission and ad steps again.
     */
    public final void clickDownload() {
        if (downloadButton != null) {
            if (downloadButton instanceof View.OnClickListener) {
                downloadButton.onClick(downloadButton);
            }
        }
    }

    /**
     * Fetches the detail by game id and package name while the empty layout shows its loader. On
     * failure the server message is shown with a retry button. With setupTab false only the header
     * is refreshed and the existing tabs are kept; this is the path used after follow changes and
     * returns from the uploader page.
     */
    public final void loadGameDetail(boolean setupTab) {
        // Nothing starts once the activity is closing, and nothing starts without a game to look
        // up.
        if (isFinishing()) {
            return;
        }

        if (game == null) {
            return;
        }
        if (emptyLayout == null) {
            return;
        }
        emptyLayout.startLoading(true);
        ApiClient.getInstance().getGameDetail(game.getId(), game.getPackageName(), activity, new ApiCallback<JBeanGameDetail>() {
            @Override
            public void onError(int code, String msg) {
                if (emptyLayout != null) {
                    emptyLayout.onNg(true, msg);
                }
            }

            @Override
            public void onSuccess(JBeanGameDetail jBeanGameDetail) {
                // The reply can arrive after the user has left; updating views of a finishing
                // activity is skipped.
                if (isFinishing()) {
                    return;
                }
                gameDetail = jBeanGameDetail.getData();
                // The detail's own BeanGame replaces the one from the intent, so a screen started
                // with only an id gets its title, icon and download address here.
                game = gameDetail.getDetail();
                updateDetailViews();
                if (setupTab) {
                    setupTabs();
                } else {
                    emptyLayout.onOk();
                }
            }
        });
    }

    /**
     * Binds the adapter and recreates one custom tab per page. The first tab gets the selected
     * style, since the pager starts at page 0. The tab bar is hidden when there is a single page.
     */
    @Override
    public void refreshTabs() {
        viewPager.setAdapter(pagerAdapter);
        if (tabLayout == null) {
            return;
        }
        tabLayout.removeAllTabs();
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.tablayout_item_dot));
            TextView tvTitle = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tvTitle);
            tvTitle.setText(pagerAdapter.getPageTitle(i));
            if (i == 0) {
                tvTitle.setTextAppearance(this, R.style.tab_select_style);
            }
        }
        tabLayout.setVisibility(pagerAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);

        // Tab selection swaps the title text style and moves the pager with animation; a missing
        // custom view is recreated first so the style can always be applied.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tablayout_item_dot);
                }
                TextView tvTitle = tab.getCustomView().findViewById(R.id.tvTitle);
                tvTitle.setTextAppearance(UpGameDetailActivity.this, R.style.tab_select_style);
                viewPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tablayout_item_dot);
                }
                TextView tvTitle = tab.getCustomView().findViewById(R.id.tvTitle);
                tvTitle.setTextAppearance(UpGameDetailActivity.this, R.style.tab_normal_style);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Each list page reports load completion to loadStateListener, which stops the shared
        // refresh spinner.
        HMBaseFragment hmBaseFragment;
        for (int i = 0, size = pagerAdapter.getCount(); i < size; i++) {
            hmBaseFragment = pagerAdapter.getItem(i);
            if (hmBaseFragment instanceof HMBaseRecyclerFragment) {
                HMBaseRecyclerFragment hmBaseRecyclerFragment = (HMBaseRecyclerFragment) hmBaseFragment;
                hmBaseRecyclerFragment.setOnLoadStateListener(loadStateListener);
            }
        }
    }

    /**
     * True when the app flavor setting equals 2; both start overloads then return without opening
     * the screen.
     */
    public static boolean isSpecialUser() {
        return AppSettings.getInstance().getFlavor() == 2;
    }

    /**
     * Builds a BeanGame holding only the id; the remaining fields come from the detail request
     * once the screen opens.
     */
    public static void start(Context context, String gameId) {
        if (isSpecialUser()) {
            return;
        }

        BeanGame item = new BeanGame();
        item.setId(gameId);
        start(context, item);
    }

    public static void start(Context context, BeanGame item) {
        if (isSpecialUser()) {
            return;
        }

        Intent intent = new Intent(context, UpGameDetailActivity.class);
        intent.putExtra("item", item);
        ActivityNavigator.start(context, intent);
    }

    // 广告
    public static int adTimes;
    public UnifiedInterstitialAD interstitialAD; // 插屏广告
    public RewardVideoAD rewardVideoAD; // 激励视频广告
    public boolean isLoaded;
    /**
     * Matches the request code passed to UpPageActivity.startForResult and checked in
     * onActivityResult.
     */
    public final int upPageRequestCode = 1;
    public final int requestCode = 1122;

    /**
     * With both sources configured, adTimes picks between them. At 0 it is redrawn as 0 or 1;
     * otherwise it is incremented, and even values choose the interstitial while odd values choose
     * the express ad. E.g. a draw of 1 gives express, then 2 interstitial, then 3 express. The
     * first pick passes true so that a failure falls back once to the other source. With one
     * source, that source is used without fallback.
     */
    public void loadAD() {
        boolean ttEnabled = TtAdHelper.enabled && !TextUtils.isEmpty(TtAdHelper.expressCodeId);
        boolean interEnabled = GdtAdHelper.enabled && !TextUtils.isEmpty(GdtAdHelper.interstitialId);
        if (ttEnabled && interEnabled) {
            if (adTimes == 0) {
                adTimes = new Random().nextInt(2);
            } else {
                adTimes++;
            }
            if (adTimes % 2 == 0) {
                loadInterstitialAd(true);
            } else {
                loadTtExpressAd(true);
            }
        } else if (ttEnabled) {
            loadTtExpressAd(false);
        } else if (interEnabled) {
            loadInterstitialAd(false);
        }
    }

    /**
     * Uses the same adTimes rotation as loadAD, with even values choosing loadRewardVideoAd and
     * odd values loadTtRewardAd. When neither reward source has an id configured, the download
     * starts at once with no ad.
     */
    public void loadRewardAD() {
        boolean ttEnabled = TtAdHelper.enabled && !TextUtils.isEmpty(TtAdHelper.rewardSlotId);
        boolean gdtEnabled = GdtAdHelper.enabled && !TextUtils.isEmpty(GdtAdHelper.rewardId);
        if (ttEnabled && gdtEnabled) {
            if (adTimes == 0) {
                adTimes = new Random().nextInt(2);
            } else {
                adTimes++;
            }
            if (adTimes % 2 == 0) {
                loadRewardVideoAd(true);
            } else {
                loadTtRewardAd(true);
            }
        } else if (ttEnabled) {
            loadTtRewardAd(false);
        } else if (gdtEnabled) {
            loadRewardVideoAd(false);
        } else {
            clickDownload();
        }
    }

    /**
     * The ad is shown as soon as it is received, if still valid. On no-fill or render failure with
     * loadSecond true, one express ad is tried instead. That retry passes false, so the two
     * sources can't keep calling each other.
     */
    public final void loadInterstitialAd(boolean loadSecond) {
        interstitialAD = GdtAdHelper.loadInterstitial(activity, GdtAdHelper.interstitialId, new UnifiedInterstitialADListener() {

            @Override
            public void onADReceive() {
                if (interstitialAD != null && interstitialAD.isValid()) {
                    interstitialAD.show();
                }
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError adError) {
                if (loadSecond) {
                    loadTtExpressAd(false);
                }
            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {

            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {
                if (loadSecond) {
                    loadTtExpressAd(false);
                }
            }

        });
    }

    public final void loadTtExpressAd(boolean loadSecond) {
        TtAdHelper.loadExpress(activity, TtAdHelper.expressCodeId, new TtAdHelper.ExpressAdListener() {
            @Override
            public void onAdLoaded(TTNativeExpressAd ad) {

            }

            @Override
            public void onFailed() {
                // The fallback passes false, so a failed interstitial after this does not return
                // to the express ad.
                if (loadSecond) {
                    loadInterstitialAd(false);
                }
            }
        });
    }

    /**
     * The download continues through onFinish. That happens when the reward video can't be shown
     * (null, already shown or no longer valid), and when the helper reports the finish after a
     * shown video.
     */
    public final void loadRewardVideoAd(boolean loadSecond) {
        rewardVideoAD = GdtAdHelper.loadRewardVideo(activity, GdtAdHelper.rewardId, new GdtAdHelper.RewardCallback() {
            @Override
            public void onReward() {
                if (rewardVideoAD == null || rewardVideoAD.hasShown()) {
                    onFinish();
                    return;
                }

                if (rewardVideoAD != null && rewardVideoAD.isValid()) {
                    rewardVideoAD.showAD();
                } else {
                    onFinish();
                }
            }

            @Override
            public void onFinish() {
                clickDownload();
            }
        });
    }

    public final void loadTtRewardAd(boolean loadSecond) {
        TtAdHelper.loadReward(activity, TtAdHelper.rewardSlotId, new TtAdHelper.RewardCallback() {
            @Override
            public void onFinish() {
                // The download continues as soon as the helper reports this reward flow as
                // finished.
                clickDownload();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the uploader page opened from the avatar; the header is
        // reloaded without rebuilding the tabs.
        if (requestCode == 1) {
            loadGameDetail(false);
        }
    }

    /**
     * Closes and releases the interstitial and stops listening for user-change events, so later
     * events don't reload a destroyed screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interstitialAD != null) {
            interstitialAD.close();
            interstitialAD.destroy();
            interstitialAD = null;
        }
        RxBus.unregister(eventDisposable);
        rewardVideoAD = null;
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The first detail load starts here with tab building. Any later login or user change
        // repeats it with tabs, so per-user data such as follow and bookmark state is fetched
        // again.
        loadGameDetail(true);

        eventDisposable = RxBus.getDefault()
                .toObservable(UserManager2.UserChangedEvent.class)
                .subscribe(new Consumer<UserManager2.UserChangedEvent>() {
                    @Override
                    public void accept(@NonNull UserManager2.UserChangedEvent user) throws Exception {
                        loadGameDetail(true);
                    }
                });
    }

    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    // 关注，取消关注
    public final void toggleFocus() {
        JBeanGameDetail.DataBean detail = gameDetail;
        if (detail == null) {
            return;
        }

        if (gameDetail.getUpInfo() == null || gameDetail.getUpInfo().getUp() == null) {
            return;
        }

        // The id comes from the uploader record under the detail's up info; the checks above make
        // sure that record exists.
        long upId = gameDetail.getUpInfo().getUp().getUserId();

        ApiClient.getInstance().focusUser(UpGameDetailActivity.this, String.valueOf(upId),
                String.valueOf(gameDetail.getUpInfo().getIsFocus() == 0 ? 1 : 0), new ApiCallback<JBeanBase>() {
                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(JBeanBase jBeanBase) {
                        gameDetail.getUpInfo().setIsFocus(gameDetail.getUpInfo().getIsFocus() == 0 ? 1 : 0);
                        btnFocus.setText(gameDetail.getUpInfo().getIsFocus() == 1 ?
                                R.string.followed : R.string.follow);
                        btnFocus.setSelected(gameDetail.getUpInfo().getIsFocus() == 1);
                        ToastUtil.show(activity, jBeanBase.getMsg());
                        loadGameDetail(false);
                    }
                });
    }

    // 收藏，取消收藏
    public final void toggleCollection() {
        if (gameDetail == null || game == null) {
            return;
        }

        ApiClient.getInstance().collectGameUp(game.getClassid(), game.getId(),
                !gameDetail.isCollection(), activity,
                new ApiCallback<JBeanBaseBoolean>() {
                    @Override
                    public void onError(int code, String msg) {
                        LoadingDialog.dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(JBeanBaseBoolean base) {
                        LoadingDialog.dismissProgressDialog();

                        gameDetail.setCollection(!gameDetail.isCollection());
                        tvCollection.setSelected(gameDetail.isCollection());
                        ToastUtil.show(activity, base.getMsg());
                    }
                });
    }

    /**
     * Attached to every list page in refreshTabs; it stops the spinner when a page finishes
     * loading, and no action is taken on load start.
     */
    public HMRecyclerView.OnLoadStateListener loadStateListener = new HMRecyclerView.OnLoadStateListener() {
        @Override
        public void onLoadFinish() {
            refreshLayout.setRefreshing(false);
        }

        @Override
        public void onLoadStart() {

        }
    };

    /**
     * Set in onPostCreate and unregistered in onDestroy.
     */
    public Disposable eventDisposable;

}
