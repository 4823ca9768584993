/*
 * Shows one game's server list in a recycler view under a title bar with favorite, share,
 * download-manager, comment and QQ group actions. The game arrives as a serializable "item" extra
 * from start, and initData reads it. onCreate closes the screen with a toast when the game is
 * absent; otherwise it pads the title bar for a translucent status bar, then runs initView and
 * bindClickListeners. Refresh and load-more both go through loadServerList, which advances page
 * after each success. A favorite toggle changes the shared game object, and finish reports its
 * final favorite state to the caller as the activity result.
 */
package com.a3733.gamebox.ui.game;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.ShareInfo;

import com.a3733.gamebox.adapter.GameDetailServerAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.bean.JBeanBaseBoolean;
import com.a3733.gamebox.bean.JBeanServerList;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.ui.user.PostCommentActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.GameBoxHelper;
import app.common.ShareHelper;

import util.ActivityNavigator;
import util.AppInfoUtil;
import util.DensityUtils;
import util.LoadingDialog;
import util.SystemUtils;
import util.ToastUtil;

public class GameDetailServerActivity extends BaseRecyclerActivity {

    @BindView(R.id.tvTopTitle)
    TextView tvTopTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.downloadBadgeView)
    DownloadBadgeView downloadBadgeView;
    @BindView(R.id.ivCollection)
    ImageView ivCollection;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.layoutMenu)
    LinearLayout layoutMenu;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.btnService)
    FrameLayout btnService;
    @BindView(R.id.downloadButton)
    DownloadButton downloadButton;
    @BindView(R.id.btnUcDownload)
    Button btnUcDownload;
    @BindView(R.id.btnGmUrl)
    FrameLayout btnGmUrl;
    @BindView(R.id.btnComment)
    FrameLayout btnComment;
    @BindView(R.id.bottomBar)
    LinearLayout bottomBar;

    /**
     * Set once from the intent extra. Every handler reads it, and a successful favorite reply
     * changes its favorite flag, which setFavoriteResult then returns.
     */
    public BeanGame game;
    public GameDetailServerAdapter adapter;

    /**
     * Launches for a result with request code 2222, so the caller's onActivityResult receives the
     * is_favorite extra set in setFavoriteResult.
     */
    public static void start(Activity context, BeanGame bean) {
        Intent starter = new Intent(context, GameDetailServerActivity.class);
        starter.putExtra("item", bean);
        context.startActivityForResult(starter, 2222);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_detail_server;
    }

    @Override
    public void initData() {
        game = (BeanGame) getIntent().getSerializableExtra("item");
    }

    public final void initView() {
        recyclerView.setBackgroundColor(Color.WHITE);

        tvTopTitle.setText(game.getTitle());
        downloadButton.setTextSize(14);
        // Mode 2 is chosen in two cases: when the game has classid "43" and a non-empty GM URL
        // (the GM button is then shown), or when the UC download button is visible. Every other
        // case uses mode 1, and the mode is set before downloadButton.init(activity, game).
        if ("43".equals(game.getClassid()) && !isEmpty(game.getGmUrl())) {
            btnGmUrl.setVisibility(View.VISIBLE);
            downloadButton.setMode(2);
        } else {
            btnGmUrl.setVisibility(View.GONE);
            // This runs from onCreate, before the window is attached, so the view's own visibility
            // is read instead of isShown, which would be false until then.
            if (btnUcDownload.getVisibility() == View.VISIBLE) {
                downloadButton.setMode(2);
            } else {
                downloadButton.setMode(1);
            }
        }
        downloadButton.init(activity, game);

        adapter = new GameDetailServerAdapter(activity);
        recyclerView.setAdapter(adapter);

        // The collection icon's selected state mirrors the favorite flag from the extra until a
        // toggle reply changes it.
        ivCollection.setSelected(game.isFavorite());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no game in the extras, nothing below can run, because every view setup and click
        // handler dereferences game, so the screen closes and explains why.
        if (game == null) {
            finish();
            ToastUtil.show(activity, getString(R.string.game_cannot_be_empty));
            return;
        }

        downloadBadgeView.setIcon(R.mipmap.ic_toolbar_download_white_48px);
        // The title grows by the status bar height and pushes its text below it with top padding.
        // For example, a 48 px title with a 24 px status bar becomes 72 px, with the text in the
        // lower 48 px.
        if (translucentStatusBar) {
            // 透明状态栏时为标题栏留出状态栏高度
            int statusBarHeight = DensityUtils.getStatusBarHeight(getResources());
            tvTopTitle.getLayoutParams().height += statusBarHeight;
            tvTopTitle.setPadding(tvTopTitle.getPaddingLeft(), statusBarHeight, tvTopTitle.getPaddingRight(), 0);
            tvTopTitle.requestLayout();

            ((RelativeLayout.LayoutParams) ivBack.getLayoutParams()).topMargin = statusBarHeight;
            ((RelativeLayout.LayoutParams) layoutMenu.getLayoutParams()).topMargin = statusBarHeight;

            // The bar takes the title's enlarged height, so the back button and menu, shifted down
            // by the same margin, still fit inside it.
            titleBar.getLayoutParams().height = tvTopTitle.getLayoutParams().height;
            titleBar.requestLayout();
        }

        // Both calls run only after the null check, so the click handlers may use game without
        // checking it. initView builds the adapter before any handler or load can touch it.
        initView();
        bindClickListeners();
    }

    @Override
    public void onLoadMore() {
        loadServerList();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next success replace the list instead of appending to it.
        page = 1;
        loadServerList();
    }

    /**
     * The page field is sent with the request and read again in onSuccess. For example, refresh
     * sets page 1, a success replaces the items and moves page to 2, and the next load-more asks
     * for page 2. An error leaves page unchanged, so a retry asks for the same page.
     */
    public final void loadServerList() {
        ApiClient.getInstance().getServerList(null, game.getId(), null, page, activity,
                new ApiCallback<JBeanServerList>() {

                    @Override
                    public void onError(int code, String msg) {
                        recyclerView.onNg(code, getString(R.string.the_game_is_a_dynamic_service));
                    }

                    @Override
                    public void onSuccess(JBeanServerList jBean) {
                        List<BeanServer> data = jBean.getData();
                        GameBoxHelper.initServerTimes(data);

                        adapter.addItems(data, page == 1);
                        // onOk gets whether this page returned any servers. The same string
                        // resource is passed here and in onError.
                        recyclerView.onOk(data.size() > 0, getString(R.string.the_game_is_a_dynamic_service));

                        page++;
                    }

                });
    }

    /**
     * This runnable shows the loading dialog. It is posted with a 500 ms delay,
     * so a favorite request that answers within half a second never flashes a dialog, and both
     * callbacks remove it.
     */
    public Runnable showLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            LoadingDialog.showLoading(activity);
        }
    };

    /**
     * Each click stream uses throttleFirst(1000 ms), so only the first tap in any one-second
     * window runs its action.
     */
    public final void bindClickListeners() {
        // 收藏点击
        RxView.clicks(ivCollection).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                requestToggleFavorite();
            }
        });

        // 返回点击
        RxView.clicks(ivBack).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onBackPressed();
            }
        });

        // 分享点击
        RxView.clicks(ivShare).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Sharing copies a link only when a share URL exists. The title falls back to the
                // game title when the share title is empty.
                if (game != null && !isEmpty(game.getShareUrl())) {
                    ShareInfo info = new ShareInfo();
                    info.setIcon(game.getTitlepic());
                    String shareTitle = game.getShareTitle();
                    info.setTitle(isEmpty(shareTitle) ? game.getTitle() : shareTitle);
                    info.setText(game.getYxftitle());
                    info.setUrl(game.getShareUrl());
                    ShareHelper.copyShareLink(activity, info);
                }
            }
        });

        // 下载管理
        RxView.clicks(downloadBadgeView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ActivityNavigator.start(activity, AppManagerActivity.class);
            }
        });

        // 评论点击
        RxView.clicks(btnComment).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Commenting is allowed for any classid other than "40", and for "40" only once
                // the game's package is installed. Otherwise a toast asks the user to install
                // first.
                if (game != null && (!"40".equals(game.getClassid()) || AppInfoUtil.isInstalled(activity, game.getPackageName()))) {
                    PostCommentActivity.start(activity, game.getId(), game.getPackageName(), game.getRating().getMyRating(), !"2".equals(game.getState()));
                } else {
                    ToastUtil.show(activity, getString(R.string.you_need_to_install_the_game_first));
                }
            }
        });

        // QQ群点击
        RxView.clicks(btnService).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // An empty QQ group number gives a toast instead of trying to open a group.
                if (TextUtils.isEmpty(game.getQqQun())) {
                    ToastUtil.show(activity, getString(R.string.there_is_no_qq_group_in_this_game));
                } else {
                    SystemUtils.openQqGroup(activity, game.getQqQun());
                }
            }
        });
    }

    @Override
    public void finish() {
        // setResult only reaches the caller if it is called before super.finish, so the result is
        // set here on every way out, including the back button.
        setFavoriteResult();
        super.finish();
    }

    public final void setFavoriteResult() {
        // When onCreate finished early because the game was missing, no result is set.
        if (game == null) {
            return;
        }
        Intent data = new Intent();
        data.putExtra("is_favorite", game.isFavorite());
        setResult(RESULT_OK, data);
    }

    // 收藏或取消收藏
    public final void requestToggleFavorite() {
        // The current favorite flag is sent with the request, and on success the reply's boolean,
        // not a local negation, becomes the new state.
        downloadButton.postDelayed(showLoadingRunnable, 500);
        ApiClient.getInstance().favoriteGame(game.getClassid(), game.getId(), game.isFavorite(), activity,
                new ApiCallback<JBeanBaseBoolean>() {

                    @Override
                    public void onError(int code, String msg) {
                        // Dismissing first and then removing the pending runnable covers both
                        // timings: a dialog already shown is closed, and one still pending never
                        // appears. An error leaves the favorite state and icon unchanged.
                        LoadingDialog.dismissProgressDialog();
                        // The runnable was posted on downloadButton, so it must be removed there.
                        // The null check covers a reply arriving after the binding's unbind has
                        // nulled the view fields.
                        if (downloadButton != null) {
                            downloadButton.removeCallbacks(showLoadingRunnable);
                        }
                    }

                    @Override
                    public void onSuccess(JBeanBaseBoolean jBean) {
                        LoadingDialog.dismissProgressDialog();
                        game.setFavorite(jBean.isData());
                        if (downloadButton != null) {
                            downloadButton.removeCallbacks(showLoadingRunnable);
                        }
                        // The icon follows the server's answer, and the same value is stored on
                        // game for setFavoriteResult.
                        ivCollection.setSelected(jBean.isData());
                        ToastUtil.show(activity, jBean.getMsg());
                    }

                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause ties the badge's updates to the
        // time the screen is in the foreground.
        downloadBadgeView.register(activity);
    }

    @Override
    public void onPause() {
        super.onPause();
        downloadBadgeView.unregister();
    }
}
