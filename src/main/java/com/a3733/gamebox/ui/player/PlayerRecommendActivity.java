/*
 * Shows a paged list of player recommendations, optionally scoped to one game. The intent gives a
 * title, or a from-game-detail flag and a game. When both the flag and the game are present, a
 * game card with a download button sits above the list. Every onResume reloads from page one, and
 * isFirstLoad stops pull-to-refresh from firing before that first resume. The publish button
 * requires login and then checks the server for a saved draft before opening the publish flow.
 */
package com.a3733.gamebox.ui.player;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.ApiCallback;
import api.ApiClient;
import api.H5Urls;

import butterknife.BindView;

import app.common.GameItemBinder;
import app.common.GameTextBinder;
import app.service.UserManager2;

import com.a3733.gamebox.adapter.player.PlayerRecommendListAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanPlayerRecommendInfo;
import com.a3733.gamebox.bean.JBeanPlayerRecommendList;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import util.ActivityNavigator;
import util.ToastUtil;

public class PlayerRecommendActivity extends BaseRecyclerActivity {

    /**
     * These extra keys are shared by the start overloads and readIntentExtras.
     */
    public static String TITLE = "title";
    public static String IS_FROM_GAME_DETAIL = "is_from_game_detail";
    public static String GAME = "game";
    @BindView(R.id.ivPublish)
    ImageView ivPublish;
    @BindView(R.id.gameDetail)
    LinearLayout gameDetail;
    @BindView(R.id.layoutItem)
    FrameLayout layoutItem;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.ivTuijian)
    ImageView ivTuijian;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.layoutTag)
    LinearLayout layoutTag;
    @BindView(R.id.tvOtherInfo)
    TextView tvOtherInfo;
    @BindView(R.id.tvBriefContent)
    TextView tvBriefContent;
    @BindView(R.id.layoutBtn)
    LinearLayout layoutBtn;
    @BindView(R.id.downloadButton)
    DownloadButton downloadButton;

    public String title = "";
    public boolean isFromGameDetail = false;
    public BeanGame game;

    public PlayerRecommendListAdapter listAdapter;

    /**
     * isFirstLoad stays true until the first onResume, and while it is true onRefresh does
     * nothing.
     */
    public boolean isFirstLoad = true;

    public static void start(Context context) {
        // An empty title makes initToolbar fall back to the default player-recommendation string.
        start(context, "");
    }

    public static void start(Context context, String title) {
        Intent starter = new Intent(context, PlayerRecommendActivity.class);
        starter.putExtra(PlayerRecommendActivity.TITLE, title);
        ActivityNavigator.start(context, starter);
    }

    /**
     * This overload sets no title, so readIntentExtras gets null for it and initToolbar shows the
     * default title.
     */
    public static void start(Context context, boolean isFromGameDetail, BeanGame game) {
        Intent starter = new Intent(context, PlayerRecommendActivity.class);
        starter.putExtra(PlayerRecommendActivity.IS_FROM_GAME_DETAIL, isFromGameDetail);
        starter.putExtra(PlayerRecommendActivity.GAME, game);
        ActivityNavigator.start(context, starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_player_recommend;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra(TITLE);
            isFromGameDetail = intent.getBooleanExtra(IS_FROM_GAME_DETAIL, false);
            // The game is read only when the flag is true, so a game passed with a false flag is
            // ignored and game stays null.
            if (isFromGameDetail) {
                game = (BeanGame) intent.getSerializableExtra(GAME);
            }
        }
    }

    public final void initListener() {
        // throttleFirst lets only the first click in each 1000 ms window through. Users who are
        // not logged in get a toast and the login screen, while logged-in users go on to the draft
        // lookup.
        RxView.clicks(ivPublish).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!UserManager2.getInstance().isLoggedIn()) {
                    ToastUtil.show(activity, getString(R.string.please_login));
                    LoginActivity.startForResult(activity);
                } else {
                    requestDraftInfo();
                }
            }
        });

        RxView.clicks(layoutItem).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                GameDetailActivity.start(activity, game, ivGameIcon);
            }
        });

        // The scroll-to-top button may be absent, so its listener is attached only when the
        // recycler view provides one.
        if (recyclerView.getBtnScrollToTop() != null) {
            RxView.clicks(recyclerView.getBtnScrollToTop()).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    recyclerView.scrollToPosition(0);
                }
            });
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();

        // TextUtils.isEmpty covers both a null and an empty title, so either one gets the default
        // string.
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.player_recommendation);
        }
        setTitleText(title);
        applyToolbarStyle();
    }

    public final void initView() {
        listAdapter = new PlayerRecommendListAdapter(activity);
        // The adapter is told whether the screen came from game detail before it is attached to
        // the list.
        listAdapter.setIsFromGame(isFromGameDetail);
        recyclerView.setAdapter(listAdapter);
        swipeRefreshLayout.setBackgroundColor(Color.WHITE);

        // The game card and download button are set up only when both the flag is set and a game
        // was actually passed.
        if (isFromGameDetail && game != null) {
            listAdapter.setGame(game);
            gameDetail.setVisibility(View.VISIBLE);

            GameItemBinder.bind(activity,
                    game,
                    ivGameIcon,
                    tvTitle,
                    null,
                    tvBriefContent,
                    layoutTag,
                    tvOtherInfo,
                    tvDiscount,
                    ivTuijian,
                    null);
            GameTextBinder.bindTitle(tvTitle, tvSubTitle, game);
            layoutItem.setBackgroundResource(R.drawable.shape_fuli_fanli_bg_grey);

            downloadButton.init(activity, game);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView and initListener use the recycler view and the bound views, so they run after
        // super.onCreate.
        initView();
        initListener();
    }

    @Override
    public void onRefresh() {
        if (!isFirstLoad) { //因为onResume 里有请求数据，所以这里不需要刷新
            page = 1;
            requestRecommendList();
        }
    }

    @Override
    public void onLoadMore() {
        requestRecommendList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag here allows later pull-to-refresh. Every resume reloads from page
        // one.
        isFirstLoad = false;
        reloadRecommendList();
    }

    /**
     * An error from the draft lookup is ignored, so the tap produces no visible result.
     */
    public final void requestDraftInfo() {
        ApiClient.getInstance().getRecommendDraft(activity, new ApiCallback<JBeanPlayerRecommendInfo>() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onSuccess(JBeanPlayerRecommendInfo jBeanPlayerRecommendInfo) {
                // Missing data, a missing draft or a draft without a game all open only the search
                // screen. Otherwise the search screen opens and the web editor opens on top of it.
                // For example, game id 12 and draft id 5 give the URL gameRecommendUrl followed by
                // "?game_id=12&id=5".
                if (jBeanPlayerRecommendInfo.getData() == null ||
                        jBeanPlayerRecommendInfo.getData().getDraft() == null ||
                        jBeanPlayerRecommendInfo.getData().getDraft().getGame() == null) {
                    PublishSearchActivity.start(activity);
                } else {
                    PublishSearchActivity.start(activity);
                    WebViewActivity.startByPlayerRecommend(activity, H5Urls.gameRecommendUrl()
                            + "?game_id=" + jBeanPlayerRecommendInfo.getData().getDraft().getGame().getId()
                            + "&id=" + jBeanPlayerRecommendInfo.getData().getDraft().getId(), -1, true, true);
                }
            }
        });
    }

    public final void reloadRecommendList() {
        page = 1;
        requestRecommendList();
    }

    public final void requestRecommendList() {
        // Without a game, an empty string is sent as the game id.
        String gameId = "";
        if (game != null) {
            gameId = game.getId();
        }
        ApiClient.getInstance().getRecommendedPlayersByGame(activity, page, gameId, new ApiCallback<JBeanPlayerRecommendList>() {
            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code, msg);
            }

            @Override
            public void onSuccess(JBeanPlayerRecommendList jBeanPlayerRecommendList) {
                List<JBeanPlayerRecommendList.DataBean.DataList> datas = jBeanPlayerRecommendList.getData().getList();
                // Page 1 replaces the rows and later pages append. Page is incremented before
                // onOk, so the next load-more asks for the following page.
                listAdapter.addItems(datas, page == 1);
                page = page + 1;
                // Whether the page had any items, together with the server message, is handed to
                // the list.
                recyclerView.onOk(datas.size() > 0, jBeanPlayerRecommendList.getMsg());
            }
        });
    }
}
