/*
 * Shows a paged list of the user's gift cards, optionally limited to one category. The category id
 * travels through the fragment arguments into classId, and every page request sends it. A refresh
 * resets page to 1. Each successful response either replaces the adapter contents (page 1) or
 * appends to them, then moves page forward.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.GameGiftAdapter;
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.JBeanCardList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import java.util.List;

import api.ApiCallback;
import api.ApiClient;

/**
 * 我的礼包列表（api/card/mine），按分类 id 过滤，null 为全部，分页
 */
public class GameGiftListFragment extends BaseRecyclerFragment {

    public static final String CLASS_ID = "class_id";

    public String classId;
    public GameGiftAdapter adapter;

    /**
     * Creating the fragment through this factory is what makes readArguments find the category id;
     * with a plain constructor classId stays null.
     */
    public static GameGiftListFragment newInstance(String classId) {
        GameGiftListFragment fragment = new GameGiftListFragment();
        Bundle args = new Bundle();
        args.putString(CLASS_ID, classId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            classId = args.getString(CLASS_ID);
        }
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        adapter = new GameGiftAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // Starting again from page 1 makes the next success replace the adapter contents instead
        // of appending to them.
        page = 1;
        loadGifts();
    }

    @Override
    public void onLoadMore() {
        loadGifts();
    }

    private void loadGifts() {
        ApiClient.getInstance().getMyCards(classId, page, activity, new ApiCallback<JBeanCardList>() {
            @Override
            public void onSuccess(JBeanCardList result) {
                // Once the fragment is destroyed, a late response is dropped rather than touching
                // the adapter or view.
                if (destroyed) return;
                JBeanCardList.DataBean data = result.getData();
                List<BeanCard> list = data == null ? null : data.getList();
                // When data is missing, list is null, which clears the adapter on page 1 and
                // reports no items to the recycler view.
                adapter.addItems(list, page == 1);
                // Page advances only on success, so after page 1 loads, the next load-more asks
                // for page 2; a failed request leaves page as it was, and a retry asks for the
                // same page again.
                page++;
                recyclerView.onOk(list != null && !list.isEmpty(), result.getMsg());
            }

            @Override
            public void onError(int code, String msg) {
                if (destroyed) return;
                recyclerView.onNg(code, msg);
            }
        });
    }
}
