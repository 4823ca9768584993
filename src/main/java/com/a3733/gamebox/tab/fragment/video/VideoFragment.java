/*
 * Shows a paged list of video entries in a swipe-refresh recycler. A refresh resets page to 1 and
 * loads, and a load-more loads the current page. Each successful response is parsed from JSON and
 * added to the adapter, replacing its items when page is 1, and then the page counter advances.
 * The inherited page field is the only state that refresh, load-more and the callback share.
 */
package com.a3733.gamebox.tab.fragment.video;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.a3733.gamebox.adapter.VideoTabAdapter;
import com.a3733.gamebox.bean.JBeanVideo;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import api.GamerskyApi;

import java.util.List;

import app.http.PageCallback;

import util.GsonHelper;

public class VideoFragment extends BaseRecyclerFragment {

    public VideoTabAdapter videoAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readArguments(){
    }

    @Override
    public void initView(View view, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        // The adapter must exist before loadData runs, because the success callback adds items to
        // it.
        videoAdapter = new VideoTabAdapter(activity);
        recyclerView.setAdapter(videoAdapter);
    }

    public final void loadData() {
        GamerskyApi.getInstance().fetchPagedList(activity,"http://api2.service.example/api/ios_data/aList",page,new PageCallback(){
            @Override
            public void onFailure(int code, String msg) {
                recyclerView.onNg(0, msg);
            }

            @Override
            public void onSuccess(String json) {
                JBeanVideo videoBean = GsonHelper.getGson().fromJson(json, JBeanVideo.class);
                if (videoBean != null) {
                    List<JBeanVideo.DataBean> videoList = videoBean.getData();
                    // A null list returns before page++, so the next load asks for the same page
                    // again.
                    if (videoList == null)
                        return;

                    // For example, a refresh sets page to 1, so this response replaces the list
                    // and page becomes 2; the next load-more then requests page 2 and appends its
                    // items.
                    videoAdapter.addItems(videoList, page == 1);
                    recyclerView.onOk(videoList.size() > 0, null);

                    page++;
                }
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
