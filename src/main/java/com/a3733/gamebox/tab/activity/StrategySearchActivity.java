/*
 * Searches strategy entries as the user types. Each text change stores the keyword and restarts
 * from page 1, and pages of results fill a StrategyAdapter in the inherited recyclerView. The
 * isStrategyInfo flag from the launching Intent goes to both the adapter and every request.
 * Replies for a keyword that is no longer current are dropped, and the next page number comes from
 * the page each reply was requested for.
 */
package com.a3733.gamebox.tab.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.bean.JBeanStrategyList;
import com.a3733.gamebox.tab.adapter.StrategyAdapter;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

import util.ActivityNavigator;
import util.DensityUtils;

public class StrategySearchActivity extends BaseRecyclerActivity {

    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    public String keyword = "";
    /**
     * Number of entries asked for in each request.
     */
    public int pageSize = 15;
    public boolean isStrategyInfo;

    public StrategyAdapter strategyAdapter;

    /**
     * The boolean passed here ends up in isStrategyInfo.
     */
    public static void start(Context context, boolean isStrategyInfo) {
        Intent intent = new Intent(context, StrategySearchActivity.class);
        intent.putExtra("is_strategy_info",  isStrategyInfo);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_strategy_search;
    }

    @Override
    public void readIntentExtras() {
        // Defaults to false when the extra is absent.
        isStrategyInfo = getIntent().getBooleanExtra("is_strategy_info", false);
    }

    @OnClick(R.id.tvCancel)
    public void onClick(View view) {
        finish();
    }
    @Override
    public boolean isToolbarEnabled() {
        // No toolbar on this screen; the cancel text closes it instead.
        return false;
    }

    @OnClick(R.id.btnDeleteSearch)
    public void onClickDelete(View view) {
        // Clearing the text fires afterTextChanged, which empties the list through
        // searchStrategies.
        etSearch.setText("");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNavigator.setStatusBarLightMode(activity, true);

        // Keep the content below the status bar
        if (translucentStatusBar) {
            // Only the top padding changes; the other sides keep their layout values.
            rootView.setPadding(rootView.getPaddingLeft(), DensityUtils.getStatusBarHeight(getResources()),
                    rootView.getPaddingRight(), rootView.getPaddingBottom());
        }

        strategyAdapter = new StrategyAdapter(activity, isStrategyInfo);
        recyclerView.setAdapter(strategyAdapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a fresh page-1 request, with no delay between keystrokes.
                keyword = s.toString();
                onRefresh();
            }
        });

    }

    @Override
    public void onRefresh() {
        page = 1;
        searchStrategies(page);
    }

    @Override
    public void onLoadMore() {
        searchStrategies(page);
    }

    /**
     * The page parameter shadows the field, so the callback uses the page that was actually
     * requested.
     */
    public final void searchStrategies(int page) {
        // An empty keyword sends no request, empties the list and reports no content.
        if (TextUtils.isEmpty(keyword)) {
            strategyAdapter.clear();
            recyclerView.onOk(false, null);
            return;
        }
        // Snapshot of the keyword this request was sent for, compared again when the reply
        // arrives.
        final String requestKeyword = keyword;
        ApiClient.getInstance().getStrategyList(activity, isStrategyInfo, "", keyword, page, pageSize, new ApiCallback<JBeanStrategyList>() {
            @Override
            public void onError(int code, String msg) {
                // Errors are not checked against the keyword, so a failure from an older search
                // still reaches the list.
                recyclerView.onNg(code, msg);
            }

            @Override
            public void onSuccess(JBeanStrategyList bean) {
                // Example: typing "a" then "ab" sends two requests; if the reply for "a" arrives
                // after the field became "ab", it is ignored and cannot overwrite the newer
                // results.
                if (!requestKeyword.equals(StrategySearchActivity.this.keyword)) return;
                JBeanStrategyList.DataBean dataBean = bean.getData();
                if (dataBean == null) return;

                List<JBeanStrategyList.StrategyBean> list = dataBean.getList();
                if (list != null) {
                    // Replace on page 1 and append on later pages, judged by the requested page.
                    strategyAdapter.addItems(list, page == 1);
                    recyclerView.onOk(list.size() > 0, null);
                    if (page == 1) {
                        recyclerView.scrollToPosition(0);
                    }
                    // Storing page + 1 instead of incrementing ties the next page to this reply,
                    // so a page 1 reply always sets the field to 2.
                    StrategySearchActivity.this.page = page + 1;
                }

            }
        });
    }

}
