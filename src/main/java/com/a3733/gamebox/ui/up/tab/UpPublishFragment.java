/*
 * Lists the games a given user has published, paged from getUpGameList with the user id taken from
 * the arguments. The empty view depends on who is looking: the signed-in user on their own page
 * gets a publish button that opens GoToUpActivity, while others get a plain no-data message.
 * Refresh sets page to 1, load-more fetches the current page, and each successful response
 * advances it.
 */
package com.a3733.gamebox.ui.up.tab;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a3733.gamebox.adapter.up.UpPublishAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanUpPublish;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.up.GoToUpActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;

import util.ActivityNavigator;

import app.service.UserManager2;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class UpPublishFragment extends BaseRecyclerFragment {
    public UpPublishAdapter publishAdapter;
    public String userId;

    public static UpPublishFragment newInstance(String userId) {
        UpPublishFragment fragment = new UpPublishFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_id", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readArguments() {
        if (getArguments() != null) {
            userId = getArguments().getString("user_id");
        }
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        // Runs before the adapter is set, and it needs userId, so the arguments must already have
        // been read.
        showPublishEmpty();

        publishAdapter = new UpPublishAdapter(activity);
        recyclerView.setAdapter(publishAdapter);
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    public final void loadData() {
        ApiClient.getInstance().getUpGameList(getActivity(), userId, page, new ApiCallback<BeanUpPublish>() {
            @Override
            public void onError(int errorCode, String msg) {
                // Errors go to the list's failure handling and leave page unchanged, so a retry
                // requests the same page.
                recyclerView.onNg(errorCode, msg);
            }

            @Override
            public void onSuccess(BeanUpPublish bean) {
                if (bean != null) {
                    List<BeanGame> list = bean.getData().getGame_list();
                    // page 1 replaces the adapter's items and any later page is appended; page is
                    // then bumped so the next load-more asks for the following page.
                    publishAdapter.addItems(list, page == 1);
                    recyclerView.onOk(list.size() > 0, null);
                    page++;
                }
            }
        });
    }

    public final void showPublishEmpty() {
        View emptyView;
        // On the user's own page, the empty state invites publishing instead of only saying there
        // is no data.
        if (userId.equals(UserManager2.getInstance().getUserId())) {
            emptyView = View.inflate(activity, R.layout.layout_myself_up_publish_empty, null);
            View button = emptyView.findViewById(R.id.btnPublish);
            // throttleFirst lets the first tap through and ignores further taps for one second, so
            // a double tap opens GoToUpActivity once.
            RxView.clicks(button)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            ActivityNavigator.start(activity, GoToUpActivity.class);
                        }
                    });
        } else {
            emptyView = View.inflate(activity, R.layout.layout_xiao_hao_empty, null);
            emptyView.setBackgroundColor(Color.TRANSPARENT);
            TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
            tvEmpty.setText(R.string.no_data);
        }
        emptyLayout.setEmptyView(emptyView);
    }
}
