/*
 * Home "featured" tab: a paged list fed by getIndexIndex. Each successful page adds its games to
 * the IndexAdapter and, when a banner list is present, hands that list to the adapter first.
 * Refresh resets page to 1, and load-more requests the current page. The two nested holders each
 * draw one banner page as a full-size image and differ only in scale type.
 */
package com.a3733.gamebox.ui.index;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.a3733.gamebox.adapter.IndexAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanIndexIndex;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;
import banner.BannerItemHolder;
import image.ImageLoader;

import java.util.List;

/**
 * 首页“精选”：api/index/index 的分页列表（IndexAdapter），广告轮播的一页由 AdItemHolder 画
 */
public class TabJingxuanFragment extends BaseRecyclerFragment {

    public IndexAdapter adapter;

    public static TabJingxuanFragment newInstance() {
        return new TabJingxuanFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        adapter = new IndexAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    public final void loadData() {
        ApiClient.getInstance().getIndexIndex(page, activity, new ApiCallback<JBeanIndexIndex>() {
            @Override
            public void onSuccess(JBeanIndexIndex result) {
                JBeanIndexIndex.DataBean data = result.getData();
                // A missing data block gives a null list, so the has-items flag passed to onOk is
                // false.
                List<BeanGame> list = data == null ? null : data.getList();
                // 轮播要在广告行创建前给到 adapter
                if (data != null && data.getBanner() != null && !data.getBanner().isEmpty()) {
                    // A null or empty banner list skips this call entirely.
                    adapter.setSetAdBanner(data.getBanner());
                }
                adapter.addItems(list, page == 1);
                recyclerView.onOk(list != null && !list.isEmpty(), result.getMsg());
                // page advances only on success; onError leaves it alone, so the next load-more
                // asks for the same page.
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

    /**
     * 广告轮播的一页：铺满的图片
     */
    public static class AdItemHolder implements BannerItemHolder<JBeanIndexIndex.BannerBean> {

        public ImageView image;

        @Override
        public View createView(Context context) {
            // The view is kept in the field because updateView draws into it later, so one holder
            // instance serves one page view.
            image = new ImageView(context);
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // CENTER_CROP fills the banner area and crops whatever overflows.
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return image;
        }

        @Override
        public void updateView(Context context, int position, JBeanIndexIndex.BannerBean item) {
            // A null item leaves the image as it was.
            if (item == null) {
                return;
            }
            ImageLoader.load(context, item.getTitleimg(), image);
        }
    }

    /**
     * 同 AdItemHolder，图片按原比例缩放放在中间
     */
    public static class AdBannerItemHolder extends AdItemHolder {

        @Override
        public View createView(Context context) {
            View view = super.createView(context);
            // This runs after the parent has created and stored the image, so only the scale type
            // changes: FIT_CENTER shows the whole picture, possibly with empty margins.
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return view;
        }
    }
}
