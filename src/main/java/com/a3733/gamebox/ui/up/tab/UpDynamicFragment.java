/*
 * Shows a paged list of one user's dynamics (comment entries) fetched by user id from
 * getUpComments. The user id arrives through the arguments built by newInstance and read in
 * readArguments. Refresh resets page to 1, load-more fetches the current page, and each successful
 * response advances it. The first usable response also decides the empty view: a lock hint when
 * the dynamics are hidden, otherwise a plain no-data message.
 */
package com.a3733.gamebox.ui.up.tab;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a3733.gamebox.adapter.up.UpDynamicAdapter;
import com.a3733.gamebox.bean.BeanUpDynamic;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.widget.TimelineDecoration;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import app.service.UserManager2;

import java.util.List;

public class UpDynamicFragment extends BaseRecyclerFragment {
    public View headerView;
    public UpDynamicAdapter dynamicAdapter;

    /**
     * Whose dynamics are listed; also compared with the signed-in user's id to pick the hint text.
     */
    public String userId;

    public static UpDynamicFragment newInstance(String userId) {
        UpDynamicFragment fragment = new UpDynamicFragment();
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

        dynamicAdapter = new UpDynamicAdapter(activity);
        recyclerView.setAdapter(dynamicAdapter);

        final TimelineDecoration divider = new TimelineDecoration();
        // Configures the timeline decoration's colour, radius and x offset; the setters chain on
        // the same decoration.
        divider.setColor(Color.parseColor("#E9EDF2")).setRadius(5).setXOffset(26);
        recyclerView.addItemDecoration(divider);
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
        // Example: a refresh requests page 1, replaces the adapter's items and moves page to 2; a
        // later load-more requests page 2 and appends it.
        ApiClient.getInstance().getUpComments(getActivity(), userId, page, new ApiCallback<BeanUpDynamic>() {
            @Override
            public void onError(int errorCode, String msg) {
                // Failure leaves page unchanged, so the next attempt asks for the same page again.
                recyclerView.onNg(errorCode, msg);
            }

            @Override
            public void onSuccess(BeanUpDynamic bean) {
                // The empty view is built only once; if the first response is null, updateHeader
                // builds nothing and a later response tries again.
                if (headerView == null) {
                    updateHeader(bean);
                }

                if (bean != null && bean.getData() != null) {
                    List<BeanComment> list = bean.getData().getComment_list();
                    dynamicAdapter.addItems(list, page == 1);
                    // Reports success together with whether this page returned any items.
                    recyclerView.onOk(list.size() > 0, null);
                    page++;
                }
            }
        });
    }

    /**
     * 设置空视图：动态被隐藏时显示锁定提示，否则显示无数据
     */
    public final void updateHeader(BeanUpDynamic bean) {
        if (bean == null) return;

        BeanUpDynamic.BeanData data = bean.getData();
        if (data != null && data.getIs_hide() == 1) {
            headerView = View.inflate(activity, R.layout.layout_up_dynamic_lock, null);
            View ivLock = headerView.findViewById(R.id.ivLock);
            TextView tvHint = headerView.findViewById(R.id.tvHint);
            // The signed-in user viewing their own hidden dynamics gets the self hint and no lock
            // icon; anyone else gets the other hint with the lock icon shown.
            if (userId.equals(UserManager2.getInstance().getUserId())) {
                tvHint.setText(getString(R.string.myself_dynamic_hint));
                ivLock.setVisibility(View.GONE);
            } else {
                tvHint.setText(getString(R.string.user_dynamic_hint));
                ivLock.setVisibility(View.VISIBLE);
            }
        } else {
            headerView = View.inflate(activity, R.layout.layout_xiao_hao_empty, null);
            TextView tvEmpty = headerView.findViewById(R.id.tvEmpty);
            tvEmpty.setText(R.string.no_data);
        }
        headerView.setBackgroundColor(Color.TRANSPARENT);
        emptyLayout.setEmptyView(headerView);
    }
}
