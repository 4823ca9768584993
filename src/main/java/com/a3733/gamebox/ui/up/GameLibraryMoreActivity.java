/*
 * Shows the full game list of one collection, chosen by an id passed in the launch intent. start
 * puts the id under the key "id", and readIntentExtras copies it into libraryId. Each refresh
 * resets the page to 1 and requests the collection. On success the screen title comes from the
 * response and its games go to the adapter. Paging is off, so the list is only ever loaded whole.
 */
package com.a3733.gamebox.ui.up;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.melsavio.libraries.widget.HMEmptyLayout;
import cn.melsavio.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.adapter.GameLibraryMoreAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanGameLibraryMore;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

public class GameLibraryMoreActivity extends BaseRecyclerActivity {

    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.swipeRefreshLayout)
    View swipeRefreshLayout;

    public String libraryId;
    public GameLibraryMoreAdapter adapter;

    /**
     * Static accessors let the anonymous API callback reach inherited protected state;
     * getRecyclerView and getListRecyclerView return the same view.
     */
    public static HMRecyclerView getRecyclerView(GameLibraryMoreActivity activity) {
        return activity.recyclerView;
    }

    public static HMEmptyLayout getEmptyLayout(GameLibraryMoreActivity activity) {
        return activity.emptyLayout;
    }

    public static int getPage(GameLibraryMoreActivity activity) {
        return activity.page;
    }

    public static GameLibraryMoreAdapter getAdapter(GameLibraryMoreActivity activity) {
        return activity.adapter;
    }

    public static HMRecyclerView getListRecyclerView(GameLibraryMoreActivity activity) {
        return activity.recyclerView;
    }

    /**
     * The extra key must match the one read in readIntentExtras, or libraryId is null when the
     * request is made.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, GameLibraryMoreActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_library_more;
    }

    @Override
    public void readIntentExtras() {
        libraryId = getIntent().getStringExtra("id");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initStatusBar();
        setToolbarLineViewVisibility(View.GONE);
        // Gives the list area a white background, while the empty view added below is made
        // transparent so this white shows through it.
        swipeRefreshLayout.setBackgroundResource(R.color.white);

        // Load-more is turned off because the request returns the whole list at once, which is
        // also why onLoadMore is left empty.
        recyclerView.setLoadMoreEnabled(false);

        initAdapter();
        initEmptyView();
    }

    public final void initAdapter() {
        adapter = new GameLibraryMoreAdapter(this);
        // The footer is off, matching the disabled load-more.
        adapter.setEnableFooter(false);
        recyclerView.setAdapter(adapter);
    }

    public final void initEmptyView() {
        @SuppressLint("InflateParams")
        View emptyView = View.inflate(activity, R.layout.layout_xiao_hao_empty, null);
        emptyView.setBackgroundColor(Color.TRANSPARENT);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_data);
        emptyLayout.setEmptyView(emptyView);
    }

    @Override
    public void onRefresh() {
        // Resetting page to 1 makes loadLibrary treat the result as a refresh.
        page = 1;
        loadLibrary(libraryId);
    }

    public final void loadLibrary(String id) {
        ApiClient.getInstance().getUpSpecialMore(this, id, new ApiCallback<BeanGameLibraryMore>() {
            @Override
            public void onError(int code, String msg) {
                getRecyclerView(GameLibraryMoreActivity.this).onNg(code, msg);
            }

            @Override
            public void onSuccess(BeanGameLibraryMore bean) {
                if (bean == null || bean.getData() == null) {
                    // A missing body or missing data is shown as the empty state, not as an error.
                    getEmptyLayout(GameLibraryMoreActivity.this).onNg(true, null);
                    return;
                }

                setTitleText(bean.getData().getTitle());
                List<BeanGame> list = bean.getData().getGameList();
                // True after onRefresh, so the new items are passed to the adapter as a refresh
                // and not as an appended page.
                boolean isRefresh = getPage(GameLibraryMoreActivity.this) == 1;
                getAdapter(GameLibraryMoreActivity.this).addItems(list, isRefresh);
                // Passes false to end the list's loading state, since there is no further page to
                // offer.
                getListRecyclerView(GameLibraryMoreActivity.this).onOk(false, null);
            }
        });
    }

    @Override
    public void onLoadMore() {

    }
}
