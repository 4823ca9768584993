/*
 * Lists the uploaders returned by getFocusedUploaders, page by page; no arguments are needed, so
 * newInstance passes an empty bundle. A no-data empty view is set once at view creation. The
 * adapter's refresh callback is routed back to this fragment, so an action inside the list reloads
 * from page 1.
 */
package com.a3733.gamebox.ui.up.tab;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a3733.gamebox.adapter.up.UpLoaderAdapter;
import com.a3733.gamebox.bean.BeanUpLoader;
import com.a3733.gamebox.bean.BeanUserIndexInfo;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

public class UpLoaderFragment extends BaseRecyclerFragment {
    public UpLoaderAdapter loaderAdapter;

    public static UpLoaderFragment newInstance() {
        UpLoaderFragment fragment = new UpLoaderFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readArguments() {
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        loaderAdapter = new UpLoaderAdapter(activity);
        // When the adapter asks for a refresh, the fragment resets page to 1 and reloads, so the
        // current items are replaced.
        loaderAdapter.setListener(new UpLoaderAdapter.OnRefreshListener() {
            @Override
            public void onRefresh() {
                UpLoaderFragment.this.onRefresh();
            }
        });
        recyclerView.setAdapter(loaderAdapter);

        showEmptyView();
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
        ApiClient.getInstance().getFocusedUploaders(getActivity(), page, new ApiCallback<BeanUpLoader>() {
            @Override
            public void onError(int errorCode, String msg) {
                // An error leaves page as it is, so a retry requests the same page.
                recyclerView.onNg(errorCode, msg);
            }

            @Override
            public void onSuccess(BeanUpLoader bean) {
                // A null bean or data leaves page unchanged, so the next load repeats the same
                // request; otherwise page 1 replaces the items and later pages are appended.
                if (bean != null && bean.getData() != null) {
                    List<BeanUserIndexInfo.UpBean> list = bean.getData().getList();
                    loaderAdapter.addItems(list, page == 1);
                    recyclerView.onOk(list.size() > 0, null);
                    page++;
                }
            }
        });
    }

    /**
     * The transparent background lets the no-data message show over the fragment's own backdrop.
     */
    public final void showEmptyView() {
        View emptyView = View.inflate(activity, R.layout.layout_xiao_hao_empty, null);
        emptyView.setBackgroundColor(Color.TRANSPARENT);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_data);
        emptyLayout.setEmptyView(emptyView);
    }
}
