/*
 * Lists every game of one home-page section, fetched page by page from getGameSpecials with the
 * section's view type. start() packs view type and title into the intent, readIntentExtras()
 * unpacks them, and the title becomes the toolbar text. onRefresh() starts at page 1 and
 * onLoadMore() continues from the current page; each reply fills the GameAdapter, advances page
 * and tells the recycler view whether the page had items.
 */
package com.a3733.gamebox.ui.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.GameAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.xyzx.zxsq.R;

import java.util.List;

import api.ApiCallback;
import api.ApiClient;
import util.ActivityNavigator;

/**
 * 首页某个栏目的“更多”：按栏目的 view type 分页列出全部游戏，标题是栏目标题
 */
public class BtnGameMoreListActivity extends BaseRecyclerActivity {

    /**
     * Section type sent to the API; 0 when the intent lacks it.
     */
    public int viewType;
    public String title;
    public GameAdapter adapter;

    public static void start(Activity activity, int viewType, String title) {
        Intent intent = new Intent(activity, BtnGameMoreListActivity.class);
        intent.putExtra("view_type", viewType);
        intent.putExtra("title", title);
        ActivityNavigator.start(activity, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // If the extras are missing, viewType stays 0 and title stays null, which the toolbar
            // then shows as an empty title.
            viewType = intent.getIntExtra("view_type", 0);
            title = intent.getStringExtra("title");
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(title == null ? "" : title);
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new GameAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadGames();
    }

    @Override
    public void onLoadMore() {
        loadGames();
    }

    private void loadGames() {
        ApiClient.getInstance().getGameSpecials(viewType, page, activity, new ApiCallback<JBeanGameList>() {
            @Override
            public void onSuccess(JBeanGameList result) {
                List<BeanGame> list = result.getData().getList();
                // True only for page 1, so a refresh is told apart from later pages.
                adapter.addItems(list, page == 1);
                // Advanced only on success, so after an error the next load more asks for the same
                // page.
                page++;
                recyclerView.onOk(list.size() > 0, result.getMsg());
            }

            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }
}
