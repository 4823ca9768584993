/*
 * Lists sub-accounts from the all-payer list, page by page, so that one can be chosen. The
 * request's type and keyword depend on how the screen was opened: startByFanLi marks the rebate
 * path and passes the game's title as the keyword, otherwise the sell type is used with an empty
 * keyword. The rows, and what a tap does, belong to BuyXiaoHaoAllPlayerChooseAccountAdapter, which
 * is told whether the rebate path is active.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.BuyXiaoHaoAllPlayerChooseAccountAdapter;
import com.a3733.gamebox.bean.JBeanFanli;
import com.a3733.gamebox.bean.JBeanXiaoHaoAllPlayer;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

/**
 * 选择小号（全区全服）：点一个小号后由 adapter 带着它返回（结果码 3）。
 * 从返利申请进来时只列该游戏的小号，且直接返回
 */
public class XiaoHaoAllPayerChooseAccountActivity extends BaseRecyclerActivity {

    public static final String FROM_FANLI = "from_fanli";
    public static final String KEYWORD = "keyword";
    /** api/xiaohao/allPayerList 的 type：1 卖号，2 返利 */
    public static final String TYPE_SELL = "1";
    public static final String TYPE_FANLI = "2";

    public boolean fromFanli;
    public String keyword;
    public BuyXiaoHaoAllPlayerChooseAccountAdapter adapter;

    /**
     * The keyword extra is left out when the rebate has no game, and readIntentExtras then falls
     * back to an empty keyword.
     */
    public static void startByFanLi(Activity activity, JBeanFanli.BeanFanli fanli, int requestCode) {
        Intent intent = new Intent(activity, XiaoHaoAllPayerChooseAccountActivity.class);
        intent.putExtra(FROM_FANLI, true);
        if (fanli.getGame() != null) {
            intent.putExtra(KEYWORD, fanli.getGame().getTitle());
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void readIntentExtras() {
        fromFanli = getIntent().getBooleanExtra(FROM_FANLI, false);
        keyword = getIntent().getStringExtra(KEYWORD);
        // An empty string in place of null keeps the keyword argument defined for every request.
        if (keyword == null) {
            keyword = "";
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("选择小号");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new BuyXiaoHaoAllPlayerChooseAccountAdapter(activity);
        adapter.setIsFromFanli(fromFanli);
        recyclerView.setAdapter(adapter);
    }

    public final void loadData() {
        // Opened through startByFanLi, the type is TYPE_FANLI, "2"; opened any other way, it is
        // TYPE_SELL, "1".
        String type = fromFanli ? TYPE_FANLI : TYPE_SELL;
        ApiClient.getInstance().getAllXiaohaoPlayers(activity, page, type, keyword, new ApiCallback<JBeanXiaoHaoAllPlayer>() {
            @Override
            public void onSuccess(JBeanXiaoHaoAllPlayer result) {
                JBeanXiaoHaoAllPlayer.DataBean data = result.getData();
                List<JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList> list = data == null ? null : data.getList();
                // page == 1 replaces the list on refresh, and later pages append. Load-more stays
                // available only while a page returned items. page advances only on success, so a
                // failed load-more asks for the same page again.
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
