package com.a3733.gamebox.ui.game;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.UserCommentAdapter;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

/**
 * 游戏详情的评论标签：按页加载这款游戏的评论
 */
public class GameDetailCommentFragment extends BaseRecyclerFragment {

    public BeanGame game;
    public UserCommentAdapter adapter;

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
        adapter = new UserCommentAdapter(activity, UserCommentAdapter.TYPE_OTHER_USER);
        recyclerView.setAdapter(adapter);
    }

    public final void loadData() {
        ApiClient.getInstance().getCommentsNoClass(game == null ? null : game.getId(), null, page, 20, activity,
                new ApiCallback<JBeanCommentList>() {
                    @Override
                    public void onSuccess(JBeanCommentList result) {
                        if (recyclerView == null) {
                            return;
                        }
                        JBeanCommentList.DataBean data = result.getData();
                        List<BeanComment> items = data == null ? null : data.getComments();
                        adapter.addItems(items, page == 1);
                        recyclerView.onOk(items != null && !items.isEmpty(), null);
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
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }
}
