/*
 * Shows one strategy detail followed by its related articles in a single list. The id comes from
 * the intent; refresh and load-more both call loadDetail, which hands the article list to the
 * adapter, then builds mixed rows with buildItems. Rows are added with a first-page flag, and the
 * inherited page counter advances after each successful response.
 */
package com.a3733.gamebox.tab.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.bean.BeanIntroduceList;
import com.a3733.gamebox.bean.BeanStrategyDetailMultiple;
import com.a3733.gamebox.bean.JBeanStrategyCpsDetail;
import com.a3733.gamebox.tab.adapter.StrategyDetailAdapter;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class StrategyDetailCpsActivity extends BaseVestActivity {

    /**
     * Intent key for the detail id passed to the detail API request.
     */
    public static final String EXTRA_ID = "extra_id";
    public String detailId;
    public StrategyDetailAdapter adapter;

    public static void startActivity(Context context, String detailId) {
        Intent intent = new Intent(context, StrategyDetailCpsActivity.class);
        intent.putExtra(EXTRA_ID, detailId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_strategy_details_cps;
    }

    @Override
    public void readIntentExtras() {
        if (getIntent() != null) {
            detailId = getIntent().getStringExtra(EXTRA_ID);
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // An empty title leaves the toolbar without text.
        toolbar.setTitle("");
        super.setupToolbar(toolbar);
    }

    public final void initView() {
        adapter = new StrategyDetailAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onLoadMore() {
        loadDetail();
    }

    @Override
    public void onRefresh() {
        // Resets to the first page so the next response is flagged as the first page and scrolls
        // the list to the top.
        page = 1;
        loadDetail();
    }

    /**
     * Expects non-null data. The first row always carries the info and each article adds one row
     * after it: three articles give four rows, a null list gives one.
     */
    public final List<BeanStrategyDetailMultiple> buildItems(JBeanStrategyCpsDetail.DataBean data) {
        List<BeanStrategyDetailMultiple> items = new ArrayList<>();
        BeanStrategyDetailMultiple multiple = new BeanStrategyDetailMultiple();
        multiple.setInfo(data.getInfo());
        items.add(multiple);

        List<BeanIntroduceList.NewList> list = data.getList();
        if (list != null) {
            for (BeanIntroduceList.NewList child : list) {
                multiple = new BeanStrategyDetailMultiple();
                multiple.setList(child);
                items.add(multiple);
            }
        }
        return items;
    }

    public final void loadDetail() {
        ApiClient.getInstance().getStrategyCpsDetail(activity, detailId, new ApiCallback<JBeanStrategyCpsDetail>() {
            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code, msg);
            }

            @Override
            public void onSuccess(JBeanStrategyCpsDetail bean) {
                JBeanStrategyCpsDetail.DataBean data = bean.getData();
                // A null payload returns without calling onOk.
                if (data == null) {
                    return;
                }

                List<BeanIntroduceList.NewList> categoryList = data.getList();
                if (categoryList != null) {
                    // Passed before the rows are added; a null list leaves the adapter's earlier
                    // list in place.
                    adapter.setList(categoryList);
                }

                adapter.addItems(buildItems(data), page == 1);
                // Always reports false, whatever the page held.
                recyclerView.onOk(false, null);
                if (page == 1) {
                    recyclerView.scrollToPosition(0);
                }
                // Advanced only on success, so a failed request is retried with the same page
                // number.
                page++;
            }
        });
    }
}
