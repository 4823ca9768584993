/*
 * Feeds the home hot list, where each item's type picks one of three row kinds: a paged image
 * banner, a single-thumbnail row or a multi-picture row. The text rows show a title, a formatted
 * update time and a report link that only shows a toast. Tapping a banner page or a row sends the
 * item's content id to fetchHomeHotDetail, and a non-empty main body in the reply opens
 * HomeHotH5Activity with the item's title. getItemViewType and onCreate must agree on the numbers
 * 0, 1 and 2, since one picks the kind and the other builds its holder.
 */
package com.a3733.gamebox.adapter;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import banner.BannerHolderCreator;

import banner.BannerItemHolder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import cn.melsavio.libraries.widget.convenientbanner.ConvenientBanner;

import com.a3733.gamebox.bean.JBeanHomeHot;
import com.a3733.gamebox.bean.JBeanHomeHotDetail;
import com.a3733.gamebox.tab.fragment.home.HomeHotH5Activity;
import com.a3733.gamebox.widget.RadiusFrameLayout;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;


import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.GamerskyApi;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.GameTextBinder;


import util.DateUtils;
import util.DensityUtils;
import util.ToastUtil;


/**
 * 首页热门版块适配器
 */
public class HomeHotAdapter extends HMBaseAdapter<JBeanHomeHot.ResultBean> {

    /**
     * The activity passed on to the base adapter is the one used later in this class for image
     * loading, toasts, strings and opening screens.
     */
    public HomeHotAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // These numbers match getItemViewType: 0 builds the banner, 1 the single-picture row and 2
        // the multi-picture row; any other number also gets the single-picture row.
        if (viewType == 0) {
            return new BannerHolder(inflate(parent, R.layout.layout_index_ad_banner));
        } else if (viewType == 1) {
            return new OneHolder(inflate(parent, R.layout.item_home_hot_one_pic));
        } else if (viewType == 2) {
            return new MutipleHolder(inflate(parent, R.layout.item_home_hot_multiple_pic));
        } else {
            return new OneHolder(inflate(parent, R.layout.item_home_hot_one_pic));
        }
    }

    /**
     * 打开热门内容H5详情
     *
     * @param id
     * @param title
     */
    public final void openDetailH5(final String id, final String title) {
        // A null or empty id returns before any request, so nothing opens.
        if (TextUtils.isEmpty(id)) return;
        // The id and the literal "1" are passed to the detail request; the callback walks bean,
        // result and main body in turn and stops quietly at the first null or empty one.
        GamerskyApi.getInstance().fetchHomeHotDetail(activity, id, "1", new ApiCallback<JBeanHomeHotDetail>() {
            @Override
            public void onSuccess(JBeanHomeHotDetail bean) {
                if (bean == null) return;
                JBeanHomeHotDetail.ResultBean result = bean.getResult();
                if (result == null) return;
                String mainBody = result.getMainBody();
                if (TextUtils.isEmpty(mainBody)) return;
                // The title comes from the tapped item, not from the reply; only the main body is
                // taken from the response.
                HomeHotH5Activity.start(activity, title, mainBody);
            }

            // Failures are dropped: no message is shown and no screen opens.
            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    @Override
    public int getItemViewType(int position, JBeanHomeHot.ResultBean item) {
        // huandeng 为轮播，santu 为三图，其余为单图
        String type = item.getType();
        // Each matching case returns at once; a type that matches neither case leaves the switch
        // and gets 1, the single-picture kind.
        switch (type) {
            case "huandeng":
                return 0;
            case "santu":
                return 2;
        }
        return 1;
    }

    /**
     * 热门精彩轮播图
     */
    public class BannerHolder extends HMBaseViewHolder {

        /**
         * The banner builds its pages from the item's child elements, one page per element.
         */
        @BindView(R.id.convenientBanner)
        ConvenientBanner<JBeanHomeHot.ResultBean.ChildElementsBean> convenientBanner;

        public BannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            JBeanHomeHot.ResultBean item = getItem(position);
            final List<JBeanHomeHot.ResultBean.ChildElementsBean> childElements = item.getChildElements();
            // An empty child list returns before the banner is configured, so a reused holder
            // keeps the pages it showed before.
            if (childElements.isEmpty()) return;
            convenientBanner.setPageIndicator(R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused)
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
            // setPages gets a creator that returns a new BannerPageHolder each time it is called,
            // together with the child list, and turning is then started with 5000L; the 2.66 is
            // passed to setHeight as given, along with the activity.
            convenientBanner.setHeight(activity, 2.66)
                    .setPages(new BannerHolderCreator<JBeanHomeHot.ResultBean.ChildElementsBean>() {
                        @Override
                        public BannerPageHolder createHolder() {
                            return new BannerPageHolder();
                        }
                    }, childElements)
                    .startTurning(5000L);
        }
    }

    /**
     * 轮播图单页
     */
    public class BannerPageHolder implements BannerItemHolder<JBeanHomeHot.ResultBean.ChildElementsBean> {

        /**
         * These fields are set in createView and read in updateView, so createView must run first
         * on each page holder.
         */
        public Context context;
        public FrameLayout container;
        public RadiusFrameLayout radiusLayout;
        public ImageView imageView;

        @Override
        public View createView(Context context) {
            this.context = context;
            // One 10 dp value serves both as the white frame's padding on every side and as each
            // corner radius of the inner rounded layout.
            int padding = DensityUtils.dp2px(10.0F);
            container = new FrameLayout(context);
            container.setBackgroundColor(Color.WHITE);
            container.setPadding(padding, padding, padding, padding);

            radiusLayout = new RadiusFrameLayout(context);
            radiusLayout.setRadius(padding, padding, padding, padding);
            // -1 is MATCH_PARENT, so the rounded layout fills the padded frame and the image fills
            // the rounded layout.
            container.addView(radiusLayout, -1, -1);

            imageView = new ImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            radiusLayout.addView(imageView, -1, -1);
            return container;
        }

        @Override
        public void updateView(final Context context, int position, final JBeanHomeHot.ResultBean.ChildElementsBean item) {
            // A null element leaves the page as created, with no image and no click handler.
            if (item == null) return;

            List<String> thumbnailURLs = item.getThumbnailURLs();
            // Only the first thumbnail URL is shown; any further URLs are ignored.
            if (!thumbnailURLs.isEmpty()) {
                String url = thumbnailURLs.get(0);
                if (!TextUtils.isEmpty(url)) {
                    Glide.with(this.context).load(url.replace("https", "http")).into(imageView);
                }
            }

            // Subscribing sets the image's click listener; throttleFirst lets the first tap
            // through and drops taps in the next 1000 ms, and each tap that passes opens this
            // page's element by its content id and title.
            RxView.clicks(imageView)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            String contentId = item.getContentId();
                            openDetailH5(contentId, item.getTitle());
                        }
                    });
        }
    }

    public class OneHolder extends HMBaseViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvReport)
        TextView tvReport;
        @BindView(R.id.ivImg)
        ImageView ivImg;

        public OneHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            final JBeanHomeHot.ResultBean item = getItem(position);
            if (item != null) {
                String title = item.getTitle();
                String updateTime = item.getUpdateTime();
                List<String> thumbnailURLs = item.getThumbnailURLs();

                tvTitle.setText(title);

                if (!isEmpty(updateTime)) {
                    // The timestamp may come as a decimal string, so it is parsed as double and
                    // truncated to long; "1600000000.5" becomes 1600000000. Non-numeric text
                    // throws.
                    String time = DateUtils.formatTime((long) Double.parseDouble(updateTime), DateUtils.DEFAULT_FORMAT);
                    tvTime.setText(time);
                }

                // The report label only shows a success toast; no request is sent.
                tvReport.setText(R.string.report);
                RxView.clicks(tvReport)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                ToastUtil.show(activity, activity.getString(R.string.report_successful));
                            }
                        });

                // A null or empty URL list leaves ivImg unchanged, so a reused row may still show
                // an earlier item's image.
                if (thumbnailURLs != null && thumbnailURLs.size() > 0) {
                    String url = thumbnailURLs.get(0);

                    if (!isEmpty(url)) {
                        // Glide caches both the original data and the transformed result on disk;
                        // the image is center-cropped and then given 5 dp rounded corners, with
                        // the shape placeholder showing while it loads, and the URL gets the same
                        // https-to-http replace as the banner.
                        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                        requestOptions.transform(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(5.0F)))
                                .placeholder(R.drawable.shape_place_holder);
                        Glide.with(activity)
                                .load(url.replace("https", "http"))
                                .apply(requestOptions)
                                .into(ivImg);
                    }
                }
            }

            // The row click is set outside the null check; it reads contentId at tap time and
            // skips the request when the id is empty.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            String encodeUrl = item.getContentId();
                            if (isEmpty(encodeUrl)) return;

                            openDetailH5(encodeUrl, item.getTitle());
                        }
                    });
        }
    }

    /**
     * Multi-picture row for type 2; its title, time and report link behave as in OneHolder, while
     * the whole URL list is handed to GameTextBinder.bindImages along with the picture row.
     */
    public class MutipleHolder extends HMBaseViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvReport)
        TextView tvReport;
        @BindView(R.id.ll_picLayout)
        LinearLayout llPicLayout;

        public MutipleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            final JBeanHomeHot.ResultBean item = getItem(position);
            if (item != null) {
                String title = item.getTitle();
                String updateTime = item.getUpdateTime();
                List<String> thumbnailURLs = item.getThumbnailURLs();

                tvTitle.setText(title);

                if (!isEmpty(updateTime)) {
                    // Same double parse and truncation as in OneHolder.
                    String time = DateUtils.formatTime((long) Double.parseDouble(updateTime), DateUtils.DEFAULT_FORMAT);
                    tvTime.setText(time);
                }

                tvReport.setText(R.string.report);
                RxView.clicks(tvReport)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                ToastUtil.show(activity, activity.getString(R.string.report_successful));
                            }
                        });

                // Only a null list is skipped here; an empty list is still handed to bindImages.
                if (thumbnailURLs != null) {

                    GameTextBinder.bindImages(activity, llPicLayout, thumbnailURLs);
                }

            }

            // This is the same throttled row click as in OneHolder: taps within 500 ms of the last
            // accepted one are dropped, and an empty content id opens nothing.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            String encodeUrl = item.getContentId();
                            if (isEmpty(encodeUrl)) return;

                            openDetailH5(encodeUrl, item.getTitle());
                        }
                    });
        }
    }
}
