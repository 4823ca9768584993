/*
 * Builds the game detail tab from a JBeanGameDetail.DataBean passed in the arguments. initView
 * sets up three lists: horizontal screenshots, a two-row horizontal grid of recommended games and
 * a comment preview. It then calls bindDetail when detail is present. bindDetail fills each
 * section from the inner BeanGame and hides any section whose data is empty, then starts
 * loadComments, whose callback shows at most three comments. Tapping the comments' "more" asks the
 * host GameDetailActivity to switch to its comment tab, and onClick opens the feedback web page
 * with the game's id and classid.
 */
package com.a3733.gamebox.ui.game;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.melsavio.libraries.widget.HMRecyclerView;
import cn.melsavio.libraries.widget.MyNestedScrollView;

import com.a3733.gamebox.adapter.GameHorizontalAdapter;
import com.a3733.gamebox.adapter.GameScreenshotsAdapter;
import com.a3733.gamebox.adapter.UserCommentAdapter;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.ui.BaseFragment;
import com.a3733.gamebox.ui.etc.ImageViewerActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.widget.ExpandableLayout;
import com.a3733.gamebox.widget.ExpandableLayout2;
import com.a3733.gamebox.widget.GameDetailWelfareView;
import com.a3733.gamebox.widget.GameInformationLayoutNew;
import com.a3733.gamebox.widget.GameVideoLayout;
import com.a3733.gamebox.widget.VipPriceLayout;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;
import api.H5Urls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.ClickUtils;

import viewer.ImageViewerItem;

/**
 * 游戏详情页的“详情”标签：截图/视频、介绍、福利、返利、预约福利、游戏信息、VIP 价格、评论预览和推荐游戏；
 * 视图由 GameDetailFragment_ViewBinding 绑定
 */
public class GameDetailFragment extends BaseFragment {

    LinearLayout ll_fuli_fanli_Layout;
    MyNestedScrollView scrollView;
    RecyclerView rvImages;
    ExpandableLayout2 elJieshao;
    GameDetailWelfareView elFuli;
    ExpandableLayout elSubscribe;
    ExpandableLayout elFanli;
    LinearLayout llModGameStatementLayout;
    TextView tvModGameStatement;
    GameInformationLayoutNew gameInfoView;
    RecyclerView rvRecommend;
    VipPriceLayout vipPriceLayout;
    GameVideoLayout gameVideoLayout;
    RelativeLayout rlComments;
    HMRecyclerView gameCommentsRecycler;
    TextView tvCommentsMore;
    TextView tvGameRecommend;

    /**
     * Set only from the arguments; when none were given it stays null, nothing is bound and
     * onClick returns at once.
     */
    public JBeanGameDetail.DataBean detail;
    public GameScreenshotsAdapter screenshotsAdapter;
    public GameHorizontalAdapter recommendAdapter;
    public UserCommentAdapter commentAdapter;

    public static GameDetailFragment newInstance(JBeanGameDetail.DataBean detail) {
        GameDetailFragment f = new GameDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("item", detail);
        f.setArguments(args);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_detail;
    }

    @Override
    public void readArguments() {
        if (getArguments() != null) {
            detail = (JBeanGameDetail.DataBean) getArguments().getSerializable("item");
        }
    }

    @Override
    public void initView(View contentView, ViewGroup container, Bundle savedInstanceState) {
        screenshotsAdapter = new GameScreenshotsAdapter(activity);
        // Before opening the viewer, each screenshot's on-screen rectangle is stored on its
        // ImageViewerItem.
        screenshotsAdapter.setOnItemClickedListener(new GameScreenshotsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) rvImages.getLayoutManager();
                ArrayList<ImageViewerItem> list = (ArrayList<ImageViewerItem>) screenshotsAdapter.getItems();
                // 有视频时视频占第 0 位
                int videoOffset = screenshotsAdapter.hasVideo() ? 1 : 0;
                // Adapter positions are shifted by videoOffset. With a video and 3 screenshots,
                // the loop visits adapter positions 1 to 3 and writes list indexes 0 to 2; without
                // a video both run 0 to 2.
                for (int i = videoOffset, n = list.size() + videoOffset; i < n; i++) {
                    View childView = layoutManager.findViewByPosition(i);
                    Rect rect = new Rect();
                    // A screenshot scrolled off screen has no view, so its item gets an empty
                    // Rect.
                    if (childView != null) {
                        childView.getGlobalVisibleRect(rect);
                    }
                    list.get(i - videoOffset).setRect(rect);
                }
                ImageViewerActivity.start(activity, list, position);
            }
        });
        rvImages.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        rvImages.setAdapter(screenshotsAdapter);
        // Nested scrolling is turned off for the lists that sit inside the page's scroll view.
        rvImages.setNestedScrollingEnabled(false);

        recommendAdapter = new GameHorizontalAdapter(activity);
        // Span count 2 with horizontal orientation gives two rows, filled a column at a time from
        // left to right.
        rvRecommend.setLayoutManager(new GridLayoutManager(activity, 2, RecyclerView.HORIZONTAL, false));
        rvRecommend.setAdapter(recommendAdapter);

        commentAdapter = new UserCommentAdapter(activity, UserCommentAdapter.TYPE_OTHER_USER);
        gameCommentsRecycler.setLayoutManager(new LinearLayoutManager(activity));
        gameCommentsRecycler.setAdapter(commentAdapter);
        gameCommentsRecycler.setNestedScrollingEnabled(false);
        tvCommentsMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a GameDetailActivity host has a comment tab to switch to; under any other
                // host the tap does nothing.
                if (activity instanceof GameDetailActivity) {
                    ((GameDetailActivity) activity).showCommentTab();
                }
            }
        });

        if (detail != null) {
            bindDetail(detail);
        }
    }

    /**
     * Returns early when the detail has no inner game, so no section is touched and no comments
     * are loaded.
     */
    public final void bindDetail(JBeanGameDetail.DataBean detail) {
        BeanGame game = detail.getDetail();
        if (game == null) {
            return;
        }
        screenshotsAdapter.setData(game);
        gameVideoLayout.init(activity, detail);

        elJieshao.setNoteText(game.getNewstext());

        // Features are rendered as HTML through Html.fromHtml, while the rebate text is set as
        // plain text.
        boolean hasFuli = !TextUtils.isEmpty(game.getFeatures());
        if (hasFuli) {
            elFuli.setNoteText(Html.fromHtml(game.getFeatures()));
        }
        elFuli.setVisibility(hasFuli ? View.VISIBLE : View.GONE);
        boolean hasFanli = !TextUtils.isEmpty(game.getPayRebate());
        if (hasFanli) {
            elFanli.setNoteText(game.getPayRebate());
        }
        elFanli.setVisibility(hasFanli ? View.VISIBLE : View.GONE);
        // The shared container is hidden only when both features and rebate are empty.
        ll_fuli_fanli_Layout.setVisibility(hasFuli || hasFanli ? View.VISIBLE : View.GONE);

        CharSequence subscribe = game.getSubscribeWelfare();
        if (!TextUtils.isEmpty(subscribe)) {
            elSubscribe.setNoteText(subscribe);
        }
        elSubscribe.setVisibility(TextUtils.isEmpty(subscribe) ? View.GONE : View.VISIBLE);

        // MOD 游戏的声明
        String statement = game.getModGameStatement();
        // The text is set even when it is empty; only the container's visibility decides whether
        // it shows.
        llModGameStatementLayout.setVisibility(TextUtils.isEmpty(statement) ? View.GONE : View.VISIBLE);
        tvModGameStatement.setText(statement);

        gameInfoView.initData(game);

        // vipPriceLayout.init runs only when the price list has entries; otherwise the layout is
        // just hidden.
        if (game.getVipPrice() != null && !game.getVipPrice().isEmpty()) {
            vipPriceLayout.setVisibility(View.VISIBLE);
            vipPriceLayout.init(game.getVipContent(), game.getVipPrice());
        } else {
            vipPriceLayout.setVisibility(View.GONE);
        }

        List<BeanGame> recommend = detail.getGameList();
        boolean hasRecommend = recommend != null && !recommend.isEmpty();
        tvGameRecommend.setVisibility(hasRecommend ? View.VISIBLE : View.GONE);
        rvRecommend.setVisibility(hasRecommend ? View.VISIBLE : View.GONE);
        // With no recommendations the adapter keeps the items it already had; only the header and
        // the list are hidden.
        if (hasRecommend) {
            recommendAdapter.setItems(recommend);
        }

        loadComments(game.getId());
    }

    /**
     * 评论预览：前 3 条，没有评论时隐藏
     */
    public final void loadComments(String gameId) {
        // Always asks for page 1 with a size of 3 and passes null as the order.
        ApiClient.getInstance().getCommentsNoClass(gameId, null, 1, 3, activity, new ApiCallback<JBeanCommentList>() {
            @Override
            public void onSuccess(JBeanCommentList result) {
                // rlComments is null if the view is gone by the time the response arrives.
                if (rlComments == null) {
                    return;
                }
                JBeanCommentList.DataBean data = result.getData();
                List<BeanComment> comments = data == null ? null : data.getComments();
                boolean empty = comments == null || comments.isEmpty();
                rlComments.setVisibility(empty ? View.GONE : View.VISIBLE);
                gameCommentsRecycler.setVisibility(empty ? View.GONE : View.VISIBLE);
                if (!empty) {
                    // Cuts the list to three if the server returns more; for example, 5 comments
                    // become the first 3.
                    commentAdapter.setItems(comments.size() > 3 ? comments.subList(0, 3) : comments);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // A failed load hides the preview instead of showing an error.
                if (rlComments != null) {
                    rlComments.setVisibility(View.GONE);
                    gameCommentsRecycler.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean shouldShowLoading() {
                return false;
            }
        });
    }

    public void onClick(View v) {
        // Ignores rapid repeat taps, as ClickUtils.isFastClick judges them, and taps made before a
        // game is bound.
        if (ClickUtils.isFastClick() || detail == null || detail.getDetail() == null) {
            return;
        }
        if (v.getId() == R.id.btnFeedback) {
            Map<String, String> map = new HashMap<>();
            map.put("gameId", detail.getDetail().getId());
            map.put("classid", detail.getDetail().getClassid());
            WebViewActivity.start(activity, H5Urls.feedbackUrl(), map);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // screenshotsAdapter is non-null only after initView ran; it is released together with the
        // view.
        if (screenshotsAdapter != null) {
            screenshotsAdapter.release();
        }
    }
}
