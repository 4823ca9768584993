/*
 * Shows one game's comments as a paged list inside the game detail screen. readArguments takes the
 * game from the bundle written by newInstance. initView builds the adapter with the game's rating
 * and subscribes to string events on RxBus, and loadData then fetches 20 comments per page in the
 * adapter's current sort order. A "post_comment" event opens PostCommentActivity and sets posting,
 * so onResume reloads from page 1 on return; an "order_comment" event reloads at once. The
 * subscription lasts until onDestroy disposes it.
 */
package com.a3733.gamebox.ui.game;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.video.CommentDialogAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.user.PostCommentActivity;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;
import bus.RxBus;
import io.reactivex.disposables.Disposable;

/**
 * 游戏详情的评论标签：评分头（点“写评价”发表评论、切换排序）和这款游戏的评论，可回复、点赞
 */
public class GameDetailCommentFragment extends BaseRecyclerFragment {

    public BeanGame game;
    public CommentDialogAdapter adapter;
    public Disposable busSubscription;
    public boolean posting; // 去发表评论了，回来时重新加载

    public static GameDetailCommentFragment newInstance(BeanGame game) {
        GameDetailCommentFragment fragment = new GameDetailCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", game);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_detail_comment;
    }

    @Override
    public void readArguments() {
        game = (BeanGame) getArguments().getSerializable("item");
    }

    @Override
    public void initView(View v, ViewGroup container, Bundle savedInstanceState) {
        super.initView(v, container, savedInstanceState);
        adapter = new CommentDialogAdapter(activity, game);
        adapter.setRating(game.getRating());
        adapter.setRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // 评分头的“写评价”和排序（CommentDialogAdapter 发出的事件）
        busSubscription = RxBus.getDefault().toObservable(String.class).subscribe(event -> {
            // RxBus.getDefault() is shared, so events are ignored unless this fragment is resumed;
            // otherwise an instance that is not in front would also open the post screen or
            // reload.
            if (!isResumed()) {
                return;
            }
            if ("post_comment".equals(event)) {
                posting = true;
                // The last two arguments are the user's own rating, or 0 when the game has no
                // rating object, and a flag that is false only when the game's state is "2".
                PostCommentActivity.start(activity, game.getId(), game.getPackageName(),
                        game.getRating() == null ? 0 : game.getRating().getMyRating(), !"2".equals(game.getState()));
            } else if ("order_comment".equals(event)) {
                onRefresh();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (posting) {
            posting = false;
            onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        RxBus.dispose(busSubscription);
        super.onDestroy();
    }

    /**
     * Requests the current page with 20 items, using the order the adapter currently holds. page
     * advances only on success, so after a failed load, load-more asks for the same page again.
     */
    public final void loadData() {
        ApiClient.getInstance().getCommentsNoClass(game.getId(), adapter.getOrderType(), page, 20, activity,
                new ApiCallback<JBeanCommentList>() {
                    @Override
                    public void onSuccess(JBeanCommentList result) {
                        // recyclerView is null if the view is gone by the time the response
                        // arrives; the result is then dropped.
                        if (recyclerView == null) {
                            return;
                        }
                        JBeanCommentList.DataBean data = result.getData();
                        adapter.addItems(data, page);
                        // The first argument is true only when this page held at least one
                        // comment, so an empty page ends paging.
                        recyclerView.onOk(data.getComments() != null && !data.getComments().isEmpty(), null);
                        page++;
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (recyclerView != null) {
                            recyclerView.onNg(code, msg);
                        }
                    }

                    @Override
                    public boolean shouldShowLoading() {
                        return false;
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Restarts from page 1; pull-to-refresh, a sort change and returning from posting all come
        // through here.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }
}
