/*
 * Fetches the whole exchange list on each refresh and copies it into a new list. It appends one
 * locally built bean of VIEW_TYPE_FOOTER, then replaces all adapter rows with the result.
 * onLoadMore only reports that there is nothing more.
 */
package com.a3733.gamebox.ui.etc;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.GoldShopAdapter;
import com.a3733.gamebox.bean.BeanLimitWelfare;
import com.a3733.gamebox.bean.JBeanLimitWelfare;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.xyzx.zxsq.R;

import java.util.ArrayList;
import java.util.List;

import api.ApiCallback;
import api.ApiClient;

/**
 * 金币商城：限时兑换的福利分组，列表末尾一行是夺宝和转盘入口（view type 1）；兑换后由 GoldShopAdapter 调 onRefresh
 */
public class GoldShopActivity extends BaseRecyclerActivity {

    /** View type of the last row with the loot and turntable entries. */
    public static final int VIEW_TYPE_FOOTER = 1;

    public GoldShopAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("金币商城");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new GoldShopAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        ApiClient.getInstance().getExchangeList(activity, new ApiCallback<JBeanLimitWelfare>() {
            @Override
            public void onSuccess(JBeanLimitWelfare result) {
                // Copying means the footer is never appended into the reply's own list.
                List<BeanLimitWelfare.ListBean> list = new ArrayList<>();
                // A reply with no data block still yields a list holding just the footer, so the
                // entries row shows even with no groups.
                if (result.getData() != null) {
                    list.addAll(result.getData());
                }
                BeanLimitWelfare.ListBean footer = new BeanLimitWelfare.ListBean();
                footer.setViewType(VIEW_TYPE_FOOTER);
                list.add(footer);
                adapter.addItems(list, true);
                // the whole list comes in one reply
                recyclerView.onOk(false, result.getMsg());
            }

            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // one page only: nothing more to load
        recyclerView.onOk(false, null);
    }
}
