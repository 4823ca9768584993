/*
 * Feeds a carousel of collection banners, where each page shows a rounded banner image sized from
 * the screen width, plus the collection title. onCreateHolder inflates the page layout, and
 * onBindView fills it from the collection item. A null item hides the whole row. A throttled tap
 * on the row opens the collection screen for that item. The adapter casts its context to Activity
 * for image loading and navigation, so it must be built with an Activity.
 */
package com.a3733.gamebox.adapter.homepage;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.a3733.gamebox.bean.homepage.BeanHomeCollect;
import com.a3733.gamebox.ui.collect.GameCollectMainActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;
import com.youth.banner.adapter.BannerAdapter;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.DensityUtils;

public class BannerCollectAdapter extends BannerAdapter<BeanHomeCollect, BannerCollectAdapter.BannerViewHolder> {

    public Context context;

    /**
     * Height-to-width ratio of the banner image. For example, a 1050 px wide image gets a height
     * of (int)(1050 × 0.5635) = 591 px.
     */
    public float imageRatio = 0.5635F;

    public BannerCollectAdapter(Context context, List<BeanHomeCollect> mDatas) {
        super(mDatas);
        this.context = context;
    }

    @Override
    public void onBindView(BannerViewHolder holder, BeanHomeCollect collect, int position, int size) {

        if (collect != null) {
            holder.llCollectLayout.setVisibility(View.VISIBLE);
            String banner = collect.getBanner();
            // Width is the full screen width minus a total 30 dp margin. Height then follows from
            // imageRatio, and requestLayout applies both values.
            holder.ivGameIcon.getLayoutParams().width = context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(30.0F);
            holder.ivGameIcon.getLayoutParams().height = (int) (holder.ivGameIcon.getLayoutParams().width * imageRatio);
            holder.ivGameIcon.requestLayout();
            ImageLoader.loadRounded((Activity) context, banner, holder.ivGameIcon, 10.0F, R.drawable.shape_place_holder);
            holder.tvGameTitle.setText(collect.getTitle());
        }else {
            holder.llCollectLayout.setVisibility(View.GONE);
        }
        // Each bind attaches a click listener to the row. throttleFirst passes the first tap and
        // then drops any further tap within the next 1000 ms, so a double tap opens the screen
        // once.
        RxView.clicks(holder.llCollectLayout).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameCollectMainActivity.start((Activity) context,collect,collect.getBanner());
                    }
                });
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_collect, parent, false);
        return new BannerViewHolder(view);
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameTitle)
        TextView tvGameTitle;
        @BindView(R.id.llCollectLayout)
        LinearLayout llCollectLayout;

        /**
         * The fields are assigned directly with findViewById, so the holder works even when the
         * generated binding class is never invoked.
         */
        public BannerViewHolder(@NonNull View view) {
            super(view);
            ivGameIcon = view.findViewById(R.id.ivGameIcon);
            tvGameTitle = view.findViewById(R.id.tvGameTitle);
            llCollectLayout = view.findViewById(R.id.llCollectLayout);

        }
    }
}
