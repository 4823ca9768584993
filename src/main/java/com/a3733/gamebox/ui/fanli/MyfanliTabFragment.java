/*
 * Shows one tab of the user's rebate records as a paged list. newInstance stores the tab type in
 * the arguments, readArguments reads it back, and initView attaches a MyFanliAdapter and installs
 * an empty view before any data arrives. onRefresh resets page to 1 and onLoadMore keeps the
 * current page. Both then call loadData, which requests that page for the tab type. On success it
 * either replaces or appends the adapter items and advances page, so the page counter is state
 * shared by all three methods.
 */
package com.a3733.gamebox.ui.fanli;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.a3733.gamebox.adapter.MyFanliAdapter;
import com.a3733.gamebox.bean.BeanMyFanli;
import com.a3733.gamebox.bean.JBeanMyFanli;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

public class MyfanliTabFragment extends BaseRecyclerFragment {

    @BindView(R.id.container)
    FrameLayout container;
    public MyFanliAdapter adapter;
    /**
     * Tab type read from the "tab_type" argument, 0 when absent, and passed unchanged to
     * getRebateList as the filter.
     */
    public int tabType;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        tabType = bundle.getInt("tab_type", 0);
    }

    @Override
    public void initView(View contentView, ViewGroup container, Bundle savedInstanceState) {
        super.initView(contentView, container, savedInstanceState);

        emptyLayout.setBackgroundColor(getResources().getColor(R.color.gray245));
        adapter = new MyFanliAdapter(activity);
        recyclerView.setAdapter(adapter);
        showEmptyView();
    }
    public final void loadData() {
        ApiClient.getInstance().getRebateList(activity, tabType, page, new ApiCallback<JBeanMyFanli>() {
            @Override
            public void onError(int code, String msg) {
                if (MyfanliTabFragment.this.destroyed)
                    return;
                recyclerView.onNg(code, msg);
            }

            @Override
            public void onSuccess(JBeanMyFanli jBeanMyFanli) {
                List<BeanMyFanli> list = jBeanMyFanli.getData();
                // The second argument clears the old items only on page 1, so a refresh replaces
                // the list and later pages append; e.g. page 2 is added after the page-1 items.
                adapter.addItems(list, page == 1);

                recyclerView.onOk(list.size() > 0, null);
                // page advances only after a successful load, so after an error the next load-more
                // asks for the same page again.
                page++;
            }
        });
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
    public static MyfanliTabFragment newInstance(int state) {
            MyfanliTabFragment fragment = new MyfanliTabFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("tab_type", state);
            fragment.setArguments(bundle);
            return fragment;
        }
    public final void showEmptyView() {
        View emptyView = View.inflate(activity, R.layout.layout_xiao_hao_empty, null);
        emptyView.setBackgroundColor(0);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_data);
        emptyLayout.setEmptyView(emptyView);
    }
}
