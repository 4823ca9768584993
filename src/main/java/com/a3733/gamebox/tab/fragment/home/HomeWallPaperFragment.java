/*
 * Shows wallpaper albums in a two-column grid, loading pages from a fixed endpoint through
 * GamerskyApi. The response arrives as raw text and is parsed here with Gson into JBeanWallPaper.
 * Paging works as in the other lists: page advances only after a non-null data list.
 */
package com.a3733.gamebox.tab.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.a3733.gamebox.adapter.HomeWallPaperAdapter;
import com.a3733.gamebox.bean.JBeanWallPaper;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import api.GamerskyApi;

import java.util.List;

import app.http.PageCallback;

import util.GsonHelper;

public class HomeWallPaperFragment extends BaseRecyclerFragment {

    public HomeWallPaperAdapter wallPaperAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readArguments() {

    }

    @Override
    public void initView(View root, ViewGroup container, Bundle savedInstanceState) {
        super.initView(root, container, savedInstanceState);

        wallPaperAdapter = new HomeWallPaperAdapter(activity);
        // Two items per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(wallPaperAdapter);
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

    public final void loadData() {
        GamerskyApi.getInstance().fetchWallpapers(activity, "http://box.dwstatic.com/apiAlbum.php", page, new PageCallback() {
            @Override
            public void onSuccess(String content) {
                JBeanWallPaper jsonWallPaper = GsonHelper.getGson().fromJson(content,
                        JBeanWallPaper.class);
                // A response that parses to null ends here without touching the list or page.
                if (jsonWallPaper == null) {
                    return;
                }

                List<JBeanWallPaper.DataBean> listBeans = jsonWallPaper.getData();
                if (listBeans != null) {
                    wallPaperAdapter.addItems(listBeans, page == 1);
                    // Passes whether this page had items, then page advances so load-more asks for
                    // the next one, e.g. 1 becomes 2.
                    recyclerView.onOk(listBeans.size() > 0, null);
                    page++;
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // The code passed on is 0 whatever errorCode was; only the message is forwarded.
                recyclerView.onNg(0, msg);
            }
        });
    }
}
