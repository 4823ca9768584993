package com.a3733.gamebox.ui.index;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.UserHomePageAdapter;
import com.a3733.gamebox.bean.JBeandDynamic;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

/**
 * 动态广场：所有人的动态，分页
 */
public class Dynamic2SquareFragment extends BaseRecyclerFragment {

    public static final int TYPE = 1;

    public UserHomePageAdapter adapter;

    public static Dynamic2SquareFragment newInstance() {
        return new Dynamic2SquareFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        // 没有主页数据时 UserHomePageAdapter 每行都是一条动态
        adapter = new UserHomePageAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    public final void loadData() {
        ApiClient.getInstance().findDynamics(TYPE, page, 20, activity, new ApiCallback<JBeandDynamic>() {
            @Override
            public void onSuccess(JBeandDynamic result) {
                JBeandDynamic.DataBean data = result.getData();
                List<JBeandDynamic.DataBean.Dynamic2SquareBean> list = data == null ? null : data.getList();
                adapter.addItems(list, page == 1);
                recyclerView.onOk(list != null && !list.isEmpty(), result.getMsg());
                page++;
            }

            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code, msg);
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
