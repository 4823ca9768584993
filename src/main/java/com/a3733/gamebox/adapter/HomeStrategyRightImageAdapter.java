/*
 * Shows home page news as a header of up to two large banner tiles, followed by rows with a title,
 * a time and a rounded picture on the right. setBannerData builds a new BannerHolder, binds the
 * given news into it at once and installs it as the header. Its onBind does nothing, so the
 * banners change only when setBannerData is called again. Banners and rows both route taps through
 * openNews, which opens the item's title URL in WebViewActivity and lets through one click per 500
 * ms.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanNewsMessage;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import image.ImageLoader;
import io.reactivex.functions.Consumer;
import util.TimeFormatter;

/**
 * 首页资讯（右图）：头部两张大图（前两条），其后每行标题、时间、右侧图片；点击打开资讯网页
 */
public class HomeStrategyRightImageAdapter extends HMBaseAdapter<BeanNewsMessage> {

    public HomeStrategyRightImageAdapter(Activity activity) {
        super(activity);
    }

    /**
     * 前两条资讯作为头部大图
     */
    public void setBannerData(List<BeanNewsMessage> bannerData) {
        // Inflated without a parent because the header holder is handed to the base adapter
        // directly instead of being created through onCreate.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_home_strategy_right_banner, null);
        BannerHolder holder = new BannerHolder(view);
        // Data is bound here, before the holder is installed, because BannerHolder.onBind is
        // empty.
        holder.bindData(bannerData);
        setHeaderViewHolder(holder);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new RightImageHolder(inflate(parent, R.layout.item_home_strategy_right_image));
    }

    /**
     * Shared by both holders; throttleFirst keeps only the first click in each 500 ms window, so a
     * fast double tap opens one page.
     */
    public void openNews(final View view, final BeanNewsMessage item) {
        RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                WebViewActivity.start(activity, item.getTitleurl());
            }
        });
    }

    public class BannerHolder extends HMBaseViewHolder {

        public View[] layouts;
        public ImageView[] images;
        public TextView[] titles;

        public BannerHolder(View itemView) {
            super(itemView);
            layouts = new View[]{itemView.findViewById(R.id.layoutBanner1), itemView.findViewById(R.id.layoutBanner2)};
            images = new ImageView[]{itemView.findViewById(R.id.ivBanner1), itemView.findViewById(R.id.ivBanner2)};
            titles = new TextView[]{itemView.findViewById(R.id.tvBanner1), itemView.findViewById(R.id.tvBanner2)};
        }

        public void bindData(List<BeanNewsMessage> bannerData) {
            for (int i = 0; i < layouts.length; i++) {
                // Slot i takes the i-th news item; a null list, a list shorter than two or a null
                // item hides that slot. Example: a list of one item fills slot 0 and hides slot 1.
                BeanNewsMessage item = bannerData != null && i < bannerData.size() ? bannerData.get(i) : null;
                if (item == null) {
                    // INVISIBLE rather than GONE keeps the empty slot's space in the layout.
                    layouts[i].setVisibility(View.INVISIBLE);
                    continue;
                }
                layouts[i].setVisibility(View.VISIBLE);
                // Banner pictures are rounded with radius 5, and shape_place_holder is shown while
                // they load.
                ImageLoader.loadRounded(activity, item.getTitlepic(), images[i], 5.0F, R.drawable.shape_place_holder);
                titles[i].setText(item.getTitle());
                openNews(layouts[i], item);
            }
        }

        @Override
        public void onBind(int position) {
        }
    }

    public class RightImageHolder extends HMBaseViewHolder {

        public TextView tvTitle;
        public TextView tvNewsTime;
        public ImageView ivTitlePic;

        public RightImageHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvNewsTime = itemView.findViewById(R.id.tvNewsTime);
            ivTitlePic = itemView.findViewById(R.id.ivTitlePic);
        }

        @Override
        public void onBind(int position) {
            final BeanNewsMessage item = getItem(position);
            if (item == null) {
                return;
            }
            tvTitle.setText(item.getTitle());
            // newstime 是秒
            tvNewsTime.setText(new TimeFormatter().format(item.getNewstime() * 1000));
            ImageLoader.loadRounded(activity, item.getTitlepic(), ivTitlePic, 5.0F, R.drawable.shape_place_holder);
            // Taps on the whole row open this item's title URL through openNews.
            openNews(itemView, item);
        }
    }
}
