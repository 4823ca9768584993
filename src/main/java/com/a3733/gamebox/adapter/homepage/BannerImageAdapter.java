/*
 * Shows a carousel of rounded banner images, with the title and game rows of the page layout
 * always hidden. Tapping a banner follows one of two routes. A banner with no type opens the game
 * detail page for its id. A banner with a type is wrapped as a push ad and handed to the shared
 * dispatcher. Either route then reports the banner id through openLink. The context is cast to
 * Activity throughout, so the adapter needs an Activity.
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

import api.ApiClient;
import api.ApiCallback;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.GameBoxHelper;

import image.ImageLoader;

import app.service.AnalyticsManager;

public class BannerImageAdapter extends BannerAdapter<JBeanIndexIndex.BannerBean, BannerImageAdapter.BannerImageViewHolder> {

    public Context context;

    public BannerImageAdapter(Context context, List<JBeanIndexIndex.BannerBean> mDatas) {
        super(mDatas);
        this.context = context;
    }

    @Override
    public void onBindView(BannerImageViewHolder holder, JBeanIndexIndex.BannerBean bean, int position, int size) {
        // The image is rounded with a 10 radius, and the shape_place_holder drawable is shown
        // until it loads.
        ImageLoader.loadRounded((Activity) context, bean.getTitleimg(), holder.image, 10.0F, R.drawable.shape_place_holder, 95);

        // This adapter shows only the image, so the title overlay and game row are cleared on
        // every bind, including recycled holders.
        holder.titleView.setVisibility(View.GONE);
        holder.gameLayout.setVisibility(View.GONE);

        // throttleFirst lets one tap through per 1000 ms window, so repeated taps do not launch
        // several screens.
        RxView.clicks(holder.image).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // With an empty type and an empty id, the handler returns before both
                        // navigation and the statistics report. With an empty type and an id
                        // present, it logs an analytics event and opens the detail page of a game
                        // that carries only that id.
                        if (TextUtils.isEmpty(bean.getType())) {
                            if (TextUtils.isEmpty(bean.getId())) {
                                return;
                            }

                            AnalyticsManager.getInstance().onEvent(context, "ad_click_banner");
                            BeanGame game = new BeanGame();
                            game.setId(bean.getId());
                            GameDetailActivity.start((Activity) context, game);
                        } else {
                            // The banner's extra value serves as both the push type id and the
                            // URL, and the title fills both title and description. The dispatcher
                            // then chooses the destination from the type.
                            BeanPushAd ad = new BeanPushAd();
                            ad.setTitle(bean.getTitle());
                            ad.setDesc(bean.getTitle());
                            ad.setTuiType(bean.getType());
                            ad.setTuiTypeId(bean.getExtra());
                            ad.setUrl(bean.getExtra());
                            ad.setGame(bean.getGame());

                            // Type "31" also needs the collection id, so it is copied onto the ad.
                            if ("31".equals(bean.getType())) { // 合集Id
                                ad.setId(bean.getCollectId());
                            }

                            GameBoxHelper.dispatchPushAd(context, ad, null, null, null, bean.getTitleimg(), false);
                        }
                        // Reached on both routes, so a report is sent whenever the banner has a
                        // non-empty id.
                        openLink(bean.getId());
                    }
                });
    }

    @Override
    public BannerImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false);
        return new BannerImageViewHolder(view);
    }

    public class BannerImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView bannerTitle, gameName, gameInfo;
        public LinearLayout titleView;
        public View gameLayout;

        public BannerImageViewHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.image);
            bannerTitle = view.findViewById(R.id.bannerTitle);
            gameName = view.findViewById(R.id.tvGameName);
            gameInfo = view.findViewById(R.id.tvGameInfo);
            titleView = view.findViewById(R.id.titleView);
            gameLayout = view.findViewById(R.id.rlGame);
        }
    }

    /**
     * Sends the banner statistics request for an id. An empty or null id sends nothing. Both the
     * success and the error result are ignored, so a failed report does not affect the UI.
     */
    public final void openLink(String id) {
        if (TextUtils.isEmpty(id)) return;

        ApiClient.getInstance().reportBannerStatistics((Activity) context, id, new ApiCallback<JBeanBase>() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onSuccess(JBeanBase data) {
            }
        });
    }
}
