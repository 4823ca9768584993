/*
 * Shows a trade that is on sale, reusing the screen of XiaoHaoDetailActivity and adding a bargain
 * entry. It opens either with a trade bean passed in the intent or with only a trade id. In the
 * second case onCreate fetches the trade and stores it in tradeBean, then runs the parent's
 * initView and refreshStatus before showing the bargain entry. A missing or non-positive id, an
 * empty reply or a failed request closes the screen.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanXiaoHaoTradeDetail;
import com.xyzx.zxsq.R;

import app.common.PageNavigator;

import api.ApiCallback;
import api.ApiClient;

import util.ActivityNavigator;
import util.ToastUtil;

/**
 * 出售中小号的详情：界面和操作同 XiaoHaoDetailActivity 的售卖详情；只带 trade_id 打开时先按 id 取这条交易
 */
public class AccountSaleDetailActivity extends XiaoHaoDetailActivity {

    public static final String KEY_TRADE_ID = "trade_id";

    /**
     * This is 0 when the extra is absent, and onCreate treats any value at or below 0 as missing.
     */
    public int tradeIdExtra;

    public static void startByTradeId(Activity activity, int tradeId) {
        Intent intent = new Intent(activity, AccountSaleDetailActivity.class);
        intent.putExtra(KEY_TRADE_ID, tradeId);
        ActivityNavigator.start(activity, intent);
    }

    /**
     * A non-numeric id such as "12a" shows the missing-parameter toast instead of opening the
     * screen.
     */
    public static void startByTradeId(Activity activity, String tradeId) {
        try {
            startByTradeId(activity, Integer.parseInt(tradeId));
        } catch (NumberFormatException e) {
            ToastUtil.show(activity, activity.getString(R.string.missing_parameter));
        }
    }

    public static void startByTrade(Context context, BeanXiaoHaoTrade bean) {
        // A null trade shows the toast and opens nothing.
        if (bean == null) {
            ToastUtil.show(context, context.getString(R.string.missing_parameter));
            return;
        }
        Intent intent = new Intent(context, AccountSaleDetailActivity.class);
        intent.putExtra("trade_bean", bean);
        ActivityNavigator.start(context, intent);
    }

    /**
     * The cast to Context makes the call resolve to the Context overload instead of calling itself
     * again.
     */
    public static void startByTrade(Activity activity, BeanXiaoHaoTrade bean) {
        startByTrade((Context) activity, bean);
    }

    public static void startByTradeForRequestCode(Fragment fragment, BeanXiaoHaoTrade bean, int requestCode) {
        Context context = fragment.getContext();
        if (bean == null) {
            ToastUtil.show(context, fragment.getString(R.string.missing_parameter));
            return;
        }
        Intent intent = new Intent(context, AccountSaleDetailActivity.class);
        intent.putExtra("trade_bean", bean);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void readIntentExtras() {
        super.readIntentExtras();
        tradeIdExtra = getIntent().getIntExtra(KEY_TRADE_ID, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With neither bean set, the id is the only thing left to load the trade from.
        if (tradeBean == null && orderBean == null) {
            if (tradeIdExtra <= 0) {
                ToastUtil.show(activity, getString(R.string.missing_parameter));
                finish();
                return;
            }
            loadTrade();
        } else {
            showBargainEntry();
        }
    }

    /**
     * 出售中的小号可以砍价：买家出价、卖家处理出价都在砍价列表里
     */
    public final void showBargainEntry() {
        // A screen opened with an order rather than a trade has no trade id to bargain on, so the
        // entry is not shown from here.
        if (tradeBean == null) {
            return;
        }
        View tvBargain = findViewById(R.id.tvBargain);
        tvBargain.setVisibility(View.VISIBLE);
        tvBargain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageNavigator.openBargainList(activity, String.valueOf(tradeBean.getId()));
            }
        });
    }

    /**
     * 按 trade_id 取交易，再像带 trade_bean 打开时一样显示
     */
    public final void loadTrade() {
        ApiClient.getInstance().getTradeItemDetail(activity, String.valueOf(tradeIdExtra),
                new ApiCallback<JBeanXiaoHaoTradeDetail>() {
                    @Override
                    public void onSuccess(JBeanXiaoHaoTradeDetail result) {
                        // The reply can arrive after the user has left, so a finishing screen is
                        // not updated.
                        if (isFinishing()) {
                            return;
                        }
                        BeanXiaoHaoTrade trade = result.getData();
                        if (trade == null) {
                            finish();
                            return;
                        }
                        // The steps follow the same order as opening with a trade bean: store the
                        // bean, build the view, then show the status and the bargain entry.
                        tradeBean = trade;
                        initView();
                        refreshStatus();
                        showBargainEntry();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Without the trade there is nothing to display, so any error closes the
                        // screen.
                        finish();
                    }
                });
    }
}
