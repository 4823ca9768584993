/*
 * One tab of sub-account management, listing either all accounts or accounts grouped by game,
 * chosen by the int type in the fragment arguments. newInstance stores type, readArguments
 * restores it, and initView picks the adapter from it. loadData then calls the matching endpoint
 * with one shared callback. Paging follows page: onRefresh resets it to 1, onLoadMore continues,
 * and each successful load replaces (page 1) or appends, then advances page.
 */
package com.a3733.gamebox.ui.xiaohao.manage;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.XiaoHaoManageAdapter;
import com.a3733.gamebox.adapter.XiaoHaoManageByGameAdapter;
import com.a3733.gamebox.bean.JBeanXiaoHaoManage;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;
import cn.melsavio.libraries.base.HMBaseAdapter;

import java.util.List;

/**
 * 小号管理的一页：TYPE_ALL 列出全部小号，TYPE_GAME 按游戏分组（点开进 XiaoHaoManageGameActivity）
 */
public class XiaoHaoManageFragment extends BaseRecyclerFragment {

    public static final String TYPE = "type";
    /** 同 XiaoHaoManageHomeActivity 的 TYPE_ALL / TYPE_GAME */
    public static final int TYPE_ALL = 1;
    public static final int TYPE_GAME = 2;

    public int type;
    /**
     * Declared as the common base type so either adapter fits; both are fed XiaoHaoManageBean
     * rows.
     */
    public HMBaseAdapter<JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean> adapter;

    public static XiaoHaoManageFragment newInstance(int type) {
        XiaoHaoManageFragment fragment = new XiaoHaoManageFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        // Missing arguments or a missing key fall back to TYPE_ALL. Any value other than
        // TYPE_GAME, for example 5, also gets the plain list in initView and loadData.
        type = args == null ? TYPE_ALL : args.getInt(TYPE, TYPE_ALL);
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        if (type == TYPE_GAME) {
            adapter = new XiaoHaoManageByGameAdapter(activity);
        } else {
            adapter = new XiaoHaoManageAdapter(activity);
        }
        recyclerView.setAdapter(adapter);
    }

    public final void loadData() {
        // One callback serves both endpoints, since both reply with JBeanXiaoHaoManage.
        ApiCallback<JBeanXiaoHaoManage> callback = new ApiCallback<JBeanXiaoHaoManage>() {
            @Override
            public void onSuccess(JBeanXiaoHaoManage result) {
                JBeanXiaoHaoManage.DataBean data = result.getData();
                List<JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean> list = data == null ? null : data.getList();
                // On page 1 the list is replaced, so a pull-to-refresh drops old rows; later pages
                // append.
                adapter.addItems(list, page == 1);
                recyclerView.onOk(list != null && !list.isEmpty(), result.getMsg());
                // Advances only after success, so a failed page is requested again on the next
                // load-more.
                page++;
            }

            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        };
        if (type == TYPE_GAME) {
            // The grouped request takes an extra 0 after the empty string; the plain one takes
            // only the page and the empty string.
            ApiClient.getInstance().getXiaohaoGamesManage(activity, page, "", 0, callback);
        } else {
            ApiClient.getInstance().getXiaohaoManage(activity, page, "", callback);
        }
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
