/*
 * Feeds banner slides into a carousel from the youth banner library, each slide showing a rounded
 * image with its title and game panels hidden. A click, throttled to one per second, routes by the
 * slide's type. With no type, it needs an id, logs an ad-click analytics event and opens game
 * details for a game holding only that id. With a type, it builds a push-ad record from the title,
 * type and extra fields and hands it to the shared dispatcher. Both routes then report the banner
 * id to the statistics API. context is cast to Activity in several places, so the adapter must be
 * given an Activity.
 */
package com.a3733.gamebox.adapter.homepage;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPushAd;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanIndexIndex;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;
import com.youth.banner.adapter.BannerAdapter;

import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.GameBoxHelper;

import image.ImageLoader;

import app.service.AnalyticsManager;

public class HomeBannerImageAdapter extends BannerAdapter<JBeanIndexIndex.BannerBean, HomeBannerImageAdapter.BannerViewHolder> {
    /**
     * Used for image loading, analytics, navigation and statistics; the loader, detail screen and
     * API calls cast it to Activity.
     */
    public Context context;

    public HomeBannerImageAdapter(Context context, List<JBeanIndexIndex.BannerBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false);
        return new BannerViewHolder(inflate);
    }

    @Override
    public void onBindView(BannerViewHolder holder, JBeanIndexIndex.BannerBean data, int position, int size) {
        // The cast to Activity throws ClassCastException if the adapter was built with a context
        // that is not an Activity.
        ImageLoader.loadRounded((Activity) context, data.getTitleimg(), holder.imageView, 10.0F, R.drawable.shape_place_holder, 95);

        // Title and game panels are hidden for every slide, so only the image shows.
        holder.titleView.setVisibility(View.GONE);
        holder.gameRoot.setVisibility(View.GONE);

        RxView.clicks(holder.imageView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // An empty type marks a plain game banner; its id alone is enough to open the
                // detail page.
                if (TextUtils.isEmpty(data.getType())) {
                    // Without an id there is nothing to open or report, so the click ends here
                    // before the statistics call.
                    if (TextUtils.isEmpty(data.getId())) return;
                    AnalyticsManager.getInstance().onEvent(context, "ad_click_banner");

                    BeanGame bean = new BeanGame();
                    bean.setId(data.getId());
                    GameDetailActivity.start((Activity) context, bean);
                } else {
                    BeanPushAd bean = new BeanPushAd();
                    bean.setTitle(data.getTitle());
                    // The title fills both the title and the description of the push-ad record.
                    bean.setDesc(data.getTitle());
                    bean.setTuiType(data.getType());
                    // extra is copied into both the target id field and the URL field.
                    bean.setTuiTypeId(data.getExtra());
                    bean.setUrl(data.getExtra());
                    GameBoxHelper.dispatchPushAd(context, bean, null, null, null, data.getTitleimg(), false);
                }
                // Runs after either route, so typed banners are reported too; requestBannerInfo
                // itself drops empty ids.
                requestBannerInfo(data.getId());
            }
        });
    }

    /**
     * Reports a banner click to the statistics API; both callbacks are empty, so neither success
     * nor error changes anything here.
     */
    public final void requestBannerInfo(String id) {
        if (TextUtils.isEmpty(id)) return;

        ApiClient.getInstance().reportBannerStatistics((Activity) context, id, new ApiCallback<JBeanBase>() {
            @Override
            public void onSuccess(JBeanBase bean) {

            }

            @Override
            public void onError(int code, String msg) {

            }
        });

    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView bannerTitle;

        public TextView gameName, gameInfo;
        public View gameRoot;
        public LinearLayout titleView;

        /**
         * Looks each view up by id once per holder, so binding reuses the stored references.
         */
        public BannerViewHolder(@NonNull View view) {
            super(view);

            imageView = view.findViewById(R.id.image);
            bannerTitle = view.findViewById(R.id.bannerTitle);
            gameName = view.findViewById(R.id.tvGameName);
            gameInfo = view.findViewById(R.id.tvGameInfo);
            titleView = view.findViewById(R.id.titleView);
            gameRoot = view.findViewById(R.id.rlGame);
        }
    }
}
