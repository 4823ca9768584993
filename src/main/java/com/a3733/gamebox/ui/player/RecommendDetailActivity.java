/*
 * Shows one player's game recommendation: the author's name and avatar, a header with the
 * recommended game and its HTML write-up, and a paged comment list below. Launch data arrives as
 * intent extras (recommendId, user, game), and onCreate builds the views from them. onRefresh then
 * loads the write-up and thumb state, chains the favorite lookup after it, and loads comments page
 * by page through the shared page counter. Thumb, favorite and comment input require a logged-in
 * user and open the login screen otherwise, and all five click streams are throttled to one tap
 * per 500 ms.
 */
package com.a3733.gamebox.ui.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.adapter.video.CommentDialogAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanGameStars;
import com.a3733.gamebox.bean.JBeanPlayerRecommendInfo;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiClient;
import api.ApiCallback;

import java.util.concurrent.TimeUnit;

import app.common.GameTextBinder;
import app.common.GameItemBinder;
import app.common.NumberUtil;

import image.ImageLoader;

import app.webbridge.WebAppBridge;

import util.ToastUtil;
import util.ActivityNavigator;
import util.DensityUtils;
import util.LoadingDialog;

import app.service.UserManager2;

public class RecommendDetailActivity extends BaseRecyclerActivity {

    public static String RECOMMEND_ID = "recommend_id";
    public static String GAME = "game";
    public static String USER = "user";

    /**
     * Read into isFromGameDetail by readIntentExtras but never set by start, so launches through
     * start leave the flag false.
     */
    public static String IS_FROM_GAME_DETAIL = "is_from_game_detail";
    public boolean isFromGameDetail = false;

    @BindView(R.id.rootView)
    View rootView;

    @BindView(R.id.ivUserAvatar)
    ImageView ivUserAvatar;

    @BindView(R.id.tvUserNickname)
    TextView tvUserNickname;

    @BindView(R.id.ivStarMin)
    ImageView ivStarMin;

    @BindView(R.id.ivFavorite)
    ImageView ivFavorite;

    @BindView(R.id.tvMessageSum)
    TextView tvMessageSum;

    @BindView(R.id.rlMessage)
    RelativeLayout rlMessage;

    @BindView(R.id.etContent)
    TextView etContent;

    /**
     * Created in initView and also holds the header row, so it stays null when user or game is
     * missing.
     */
    public CommentDialogAdapter commentAdapter;
    public WebView webContent;
    public LinearLayout headerLayout;
    public FrameLayout itemLayout;
    public ImageView gameIconView;
    public TextView commentCountView;

    public int recommendId;
    public BeanGame game;
    public BeanUser user;
    /**
     * Local copy of the thumb state: loaded from the server in loadRecommendInfo, flipped only
     * after a thumb request succeeds, and used to choose the next request's status.
     */
    public boolean starred;

    /**
     * Puts only the id, user and game; callers should pass a non-null user and game, since
     * initView builds nothing and onRefresh only shows an error without them.
     */
    public static void start(Context context, int recommendId, BeanUser user, BeanGame game) {
        Intent intent = new Intent(context, RecommendDetailActivity.class);
        intent.putExtra(RECOMMEND_ID, recommendId);
        intent.putExtra(USER, user);
        intent.putExtra(GAME, game);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_player_recommend_detail;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            isFromGameDetail = intent.getBooleanExtra(IS_FROM_GAME_DETAIL, false);
            // A missing id reads as 0, which is then sent as "0" in every request for this screen.
            recommendId = intent.getIntExtra(RECOMMEND_ID, 0);
            game = (BeanGame) intent.getSerializableExtra(GAME);
            user = (BeanUser) intent.getSerializableExtra(USER);
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (translucentStatusBar) {
            // Leave room for the status bar above the content
            rootView.setPadding(rootView.getPaddingLeft(), DensityUtils.getStatusBarHeight(getResources()),
                    rootView.getPaddingRight(), rootView.getPaddingBottom());
        }
        ActivityNavigator.setStatusBarLightMode(activity, true);

        // Runs after super.onCreate because it reads the bound views and the user and game extras.
        initView();
    }

    public final void initView() {
        // Without both user and game nothing is built: the adapter and header stay null, and
        // onRefresh checks the same pair, so the loaders that use them do not run.
        if (user == null || game == null) {
            return;
        }

        tvUserNickname.setText(user.getNickname());
        ImageLoader.load(activity, user.getAvatar(), ivUserAvatar);

        recyclerView.setBackgroundColor(Color.WHITE);
        commentAdapter = new CommentDialogAdapter(activity, game, true, recommendId);
        recyclerView.setAdapter(commentAdapter);
        commentAdapter.setRecyclerView(recyclerView);

        initHeader();
        initListener();
    }

    public final void initHeader() {
        // Inflated with no parent and given RecyclerView layout params because the adapter shows
        // it as its header row, not as part of the activity layout.
        View headerView = View.inflate(activity, R.layout.layout_player_recommend_detail_header, null);
        headerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));

        headerLayout = headerView.findViewById(R.id.llHead);
        webContent = headerView.findViewById(R.id.tvContent);
        itemLayout = headerView.findViewById(R.id.layoutItem);
        gameIconView = headerView.findViewById(R.id.ivGameIcon);
        ImageView ivTuijian = headerView.findViewById(R.id.ivTuijian);
        TextView tvTitle = headerView.findViewById(R.id.tvTitle);
        TextView tvSubTitle = headerView.findViewById(R.id.tvSubTitle);
        TextView tvDiscount = headerView.findViewById(R.id.tvDiscount);
        LinearLayout layoutTag = headerView.findViewById(R.id.layoutTag);
        TextView tvOtherInfo = headerView.findViewById(R.id.tvOtherInfo);
        TextView tvBriefContent = headerView.findViewById(R.id.tvBriefContent);
        DownloadButton downloadButton = headerView.findViewById(R.id.downloadButton);

        // Fills the icon, title, brief text, tags, extra info, discount and badge from game in one
        // call.
        GameItemBinder.bind(activity, game, gameIconView, tvTitle, null, tvBriefContent,
                layoutTag, tvOtherInfo, tvDiscount, ivTuijian, null, true, 1);
        GameTextBinder.bindTitle(tvTitle, tvSubTitle, game);

        itemLayout.setBackgroundResource(R.drawable.shape_fuli_fanli_bg_grey);
        downloadButton.init(activity, game);

        commentCountView = headerView.findViewById(R.id.tvCommentCount);
        // The header content is set once here, so its onBind has nothing to redraw.
        commentAdapter.setHeaderViewHolder(new HMBaseViewHolder(headerView) {
            @Override
            public void onBind(int position) {
            }
        });
        commentAdapter.setHasHeader(true);

        initWebView(webContent);
    }

    public final void initWebView(WebView webView) {
        // Page scripts in the write-up can call WebAppBridge methods through the JavaScript name
        // BOX; the HTML itself arrives later from loadRecommendInfo.
        webView.addJavascriptInterface(new WebAppBridge(activity), "BOX");
    }

    public final void initListener() {
        // Each click stream keeps the first tap and drops others within 500 ms, so a double tap
        // opens one screen or sends one request.
        RxView.clicks(itemLayout)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        GameDetailActivity.start(activity, game, gameIconView);
                    }
                });

        RxView.clicks(ivStarMin)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        toggleThumb();
                    }
                });

        RxView.clicks(ivFavorite)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        toggleFavorite();
                    }
                });

        RxView.clicks(rlMessage)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Position 1 is the row after the header row added in initHeader, so the
                        // list jumps to the comments.
                        recyclerView.scrollToPosition(1);
                    }
                });

        RxView.clicks(etContent)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Guests are sent to login; the input dialog opens only for a logged-in
                        // user.
                        if (!UserManager2.getInstance().isLoggedIn()) {
                            LoginActivity.startForResult(activity);
                            return;
                        }
                        commentAdapter.initInputTextMsgDialog(null, false, -1);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Same pair initView requires; reloads the write-up and restarts comments from page 1.
        if (user != null && game != null) {
            loadRecommendInfo();
            // The counter is reset before the first page request, and loadComments advances it
            // only when the total comment count is above zero.
            page = 1;
            loadComments(page);
        } else {
            ToastUtil.show(activity, getString(R.string.missing_parameter));
        }
    }

    @Override
    public void onLoadMore() {
        // Asks for whatever page the counter holds, which moves forward only after a load with a
        // positive total.
        loadComments(page);
    }

    public final void loadRecommendInfo() {
        // game is non-null on every path from onRefresh, so the empty id only covers direct calls.
        String gameId = game != null ? game.getId() : "";
        ApiClient.getInstance().getRecommendInfo(activity, gameId, String.valueOf(recommendId), new ApiCallback<JBeanPlayerRecommendInfo>() {
            @Override
            public void onError(int errorCode, String msg) {
                ToastUtil.show(activity, msg);
            }

            @Override
            public void onSuccess(JBeanPlayerRecommendInfo bean) {
                JBeanPlayerRecommendInfo.DataBean.InfoBean playerRecommendInfo = bean.getData().getInfo();
                // With no info the write-up, thumb icon and favorite status are all left as they
                // were.
                if (playerRecommendInfo == null) {
                    return;
                }

                // Null base and history URLs: the content is rendered as a standalone HTML string.
                webContent.loadDataWithBaseURL(null, playerRecommendInfo.getContent(),
                        "text/html", "UTF-8", null);

                starred = playerRecommendInfo.isThumb();
                ivStarMin.setSelected(starred);

                // The favorite lookup is chained here, so it runs only after the info request
                // succeeds with data.
                loadFavoriteStatus();
            }
        });
    }

    public final void loadFavoriteStatus() {
        // Guests skip the lookup and the favorite icon keeps its unselected state; request errors
        // are ignored.
        if (UserManager2.getInstance().isLoggedIn()) {
            ApiClient.getInstance().getCollectStatus("" + 3, game.getId(), activity, new ApiCallback<JBeanGameStars>() {
                @Override
                public void onError(int errorCode, String msg) {
                }

                @Override
                public void onSuccess(JBeanGameStars bean) {
                    // Status 1 means collected; any other value clears the selection.
                    ivFavorite.setSelected(bean.getData().getCollectionStatus() == 1);
                }
            });
        }
    }

    public final void toggleThumb() {
        if (!UserManager2.getInstance().isLoggedIn()) {
            ToastUtil.show(activity, getString(R.string.please_login2));
            LoginActivity.startForResult(activity);
            return;
        }

        // Requests the opposite of the current state: starred true sends 0, starred false sends 1.
        int status = starred ? 0 : 1;
        ApiClient.getInstance().thumbRecommend(activity, String.valueOf(recommendId), status, new ApiCallback<JBeanBase>() {
            @Override
            public void onError(int errorCode, String msg) {
                ToastUtil.show(activity, msg);
            }

            @Override
            public void onSuccess(JBeanBase bean) {
                ToastUtil.show(activity, bean.getMsg());
                // Flipped only on success, so a failed request leaves starred and the icon
                // unchanged.
                if (starred) {
                    starred = false;
                } else {
                    starred = true;
                }
                ivStarMin.setSelected(starred);
            }
        });
    }

    public final void toggleFavorite() {
        if (!UserManager2.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(activity);
            return;
        }

        // The icon's selected state stands for the favorite state; the request asks for its
        // opposite, and the reply's status, not the requested value, sets the icon.
        boolean isFavorite = ivFavorite.isSelected();
        ApiClient.getInstance().collectResource("3", game.getId(), !isFavorite,
                activity, new ApiCallback<JBeanGameStars>() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        LoadingDialog.dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(JBeanGameStars bean) {
                        ivFavorite.setSelected(bean.getData().getStatus() == 1);
                        ToastUtil.show(activity, bean.getMsg());
                    }
                });
    }

    public final void loadComments(int page) {
        // Requests page number page of comments for recommendId, 20 per page.
        ApiClient.getInstance().getCommentsWithTag("104", String.valueOf(recommendId), "2", page, 20,
                activity, new ApiCallback<JBeanCommentList>() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        recyclerView.onNg(errorCode, msg);
                    }

                    @Override
                    public void onSuccess(JBeanCommentList bean) {
                        JBeanCommentList.DataBean data = bean.getData();
                        int cmtSum = data.getCmtSum();
                        // cmtSum is the total across all pages, not the size of this page; while
                        // it is above zero the shared page counter moves forward.
                        if (cmtSum > 0) {
                            updateCommentCount(cmtSum);
                            commentAdapter.addItems(data, page);
                            // The parameter shadows the field, so the activity's counter is named
                            // explicitly.
                            RecommendDetailActivity.this.page++;
                            // 若本次评论没有，则显示没有更多评论
                            recyclerView.onOk(data.getComments().size() > 0, getString(R.string.just_waiting_for_your_wonderful_comments));
                        } else {
                            // With no comments at all the badge is hidden, the header shows the
                            // plain label, loading stops with no message, and page is not
                            // advanced.
                            tvMessageSum.setVisibility(View.GONE);
                            commentCountView.setText(getString(R.string.player_comments));
                            commentAdapter.addItems(data, page);
                            recyclerView.onOk(false, "");
                        }
                    }
                });
    }

    @SuppressLint("StringFormatMatches")
    public final void updateCommentCount(int sum) {
        // Three bands: 0 or less shows the plain label, 1 to 9999 prints the exact count in the
        // header, and 10000 or more uses the second format with the sum scaled against 10000.
        if (sum <= 0) {
            commentCountView.setText(getString(R.string.player_comments));
        } else if (sum > 0 && sum < 10000) {
            commentCountView.setText(String.format(getString(R.string.player_comments_1), sum));
            tvMessageSum.setVisibility(View.VISIBLE);
            // The badge caps at 999: for sum 1500 the header shows 1500 while the badge reads
            // 999+, and for 42 both show 42.
            if (sum >= 999) {
                tvMessageSum.setText("999+");
            } else {
                tvMessageSum.setText(String.format("%d", sum));
            }
        } else {
            commentCountView.setText(String.format(getString(R.string.player_comments_2), NumberUtil.divide(sum, 10000.0, 1)));
            tvMessageSum.setVisibility(View.VISIBLE);
            tvMessageSum.setText("999+");
        }
    }
}
