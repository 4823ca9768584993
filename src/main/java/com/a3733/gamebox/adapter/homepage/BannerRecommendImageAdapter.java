/*
 * Builds the top recommendation carousel. Each page shows a full-width image whose height comes
 * from the banner's scale, with an overlay chosen by banner type. Type "1" shows a game card with
 * tags, a service date and a rating. Type "31" shows a collection card with a highlighted game
 * count. Type "4" shows an activity card. Any other type, or a null type, shows a plain title.
 * Taps use the same route as the plain image carousel: open a game or dispatch a push ad, then
 * report the banner id through openLink. The context is cast to Activity for loading, sizing and
 * navigation.
 */
package com.a3733.gamebox.adapter.homepage;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import app.common.TextHighlighter;
import app.common.GameTextBinder;

import image.ImageLoader;

import util.DensityUtils;

import app.service.AnalyticsManager;

public class BannerRecommendImageAdapter extends BannerAdapter<JBeanIndexIndex.BannerBean, BannerRecommendImageAdapter.BannerRecommendViewHolder> {

    public Context context;

    public BannerRecommendImageAdapter(Context context, List<JBeanIndexIndex.BannerBean> mDatas) {
        super(mDatas);
        this.context = context;
    }

    @Override
    public void onBindView(BannerRecommendViewHolder holder, JBeanIndexIndex.BannerBean bean, int position, int size) {
        // The edge overlay and the image get the same computed height, so the overlay covers the
        // image exactly.
        setViewHeight(holder.edgeTransparentView, bean);
        setViewHeight(holder.image, bean);
        ImageLoader.load((Activity) context, bean.getTitleimg(), holder.image);

        String type = bean.getType();
        // A null type is mapped to the empty string, which matches no case and falls to the
        // plain-title branch.
        switch (type == null ? "" : type) {
            case "1": {
                BeanGame game = bean.getGame();
                // Without a game, this returns from onBindView, so no overlay change is made and
                // the click handler below is not attached for this bind.
                if (game == null) return;
                holder.titleView.setVisibility(View.GONE);
                holder.collectionLayout.setVisibility(View.GONE);
                holder.actLayout.setVisibility(View.GONE);
                holder.gameLayout.setVisibility(View.VISIBLE);
                GameTextBinder.bindTitle(holder.gameName, holder.subTitle, game);

                List<String> typeList = game.getType();
                // Joins the non-empty game types with " | ". The left flag is true until the first
                // tag is added, which stops a separator from appearing at the start. For example,
                // ["RPG", "", "Card"] becomes "RPG | Card".
                StringBuilder tags = new StringBuilder();

                if (typeList != null && !typeList.isEmpty()) {
                    boolean left = true;
                    for (String tp : typeList) {
                        if (TextUtils.isEmpty(tp)) {
                            continue;
                        }
                        if (!left) {
                            tags.append(" | ");
                        }
                        tags.append(tp);
                        left = false;
                    }
                }

                String serviceDate = game.getServiceDate();
                if (!TextUtils.isEmpty(serviceDate)) {
                    // The service date is appended as HTML in orange, which is why the text below
                    // goes through Html.fromHtml. With no types, the result starts with a single
                    // space before the font tag.
                    tags.append(" " + "<font color=#FF962C>" + serviceDate + "</font>");
                }

                holder.gameInfo.setText(Html.fromHtml(tags.toString()));

                // A missing rating or a rating of exactly 0.0 shows "0.0". Otherwise the double is
                // printed as is, so 8.5 becomes "8.5".
                String goal = "0.0";
                if (game.getRating() != null && game.getRating().getRating() != 0.0) {
                    goal = game.getRating().getRating() + "";
                }
                holder.goal.setText(goal);

                // The tag container may be absent from the layout, so it is null-checked. Clearing
                // it first keeps a recycled holder from stacking the previous game's tags.
                if (holder.tagLayout != null) {
                    holder.tagLayout.removeAllViews();
                    List<BeanGame.AppTagBean> tag = game.getExtraTag();
                    if (tag != null && tag.size() > 0) {
                        // The tag row is added only when the game has at least one extra tag. The
                        // arguments 10 and 1 are passed through to the styled tag builder.
                        holder.tagLayout.addView(GameBoxHelper.createTagRecyclerViewStyled((Activity) context, tag, 10, 1));
                    }
                }

                break;
            }

            case "31": { // 合集
                JBeanIndexIndex.HejiBean heji = bean.getHeji();
                if (heji == null) return;
                holder.gameLayout.setVisibility(View.GONE);
                holder.titleView.setVisibility(View.GONE);
                holder.actLayout.setVisibility(View.GONE);
                holder.collectionLayout.setVisibility(View.VISIBLE);

                // Each collection field is set only when non-empty. An empty value leaves whatever
                // text the view already held.
                if (!TextUtils.isEmpty(heji.getTitle())) {
                    holder.collectionName.setText(heji.getTitle());
                }
                if (!TextUtils.isEmpty(heji.getDesc())) {
                    holder.collectionInfo.setText(heji.getDesc());
                }
                if (!TextUtils.isEmpty(heji.getCount())) {
                    String num = heji.getCount();
                    // The count is inserted into the games_in_total format string, and then its
                    // digits are highlighted in color_FF8A00. For example, a count of "12" is
                    // highlighted wherever "12" appears in the formatted text.
                    String totalCount = String.format(context.getString(R.string.games_in_total), heji.getCount());
                    TextHighlighter.highlight(holder.collectionCount, totalCount, num, R.color.color_FF8A00);
                }

                break;
            }

            case "4": { // 活动
                holder.gameLayout.setVisibility(View.GONE);
                holder.titleView.setVisibility(View.GONE);
                holder.collectionLayout.setVisibility(View.GONE);

                // The activity card is shown only when a banner title exists, and the subtitle is
                // set without a check. With no title, this type shows no overlay at all.
                if (!TextUtils.isEmpty(bean.getBannerTitle())) {
                    holder.actLayout.setVisibility(View.VISIBLE);
                    holder.actTitle.setText(bean.getBannerTitle());
                    holder.actContent.setText(bean.getBannerSubtitle());
                } else {
                    holder.actLayout.setVisibility(View.GONE);
                }

                break;
            }

            default: {
                holder.gameLayout.setVisibility(View.GONE);
                holder.collectionLayout.setVisibility(View.GONE);
                holder.actLayout.setVisibility(View.GONE);
                holder.titleView.setVisibility(View.VISIBLE);
                holder.bannerTitle.setText(bean.getTitle());
                break;
            }
        }

        // The click handling matches BannerImageAdapter: a throttled tap opens the game or
        // dispatches the push ad, and then reports the id.
        RxView.clicks(holder.image).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (TextUtils.isEmpty(bean.getType())) {
                            if (TextUtils.isEmpty(bean.getId())) {
                                return;
                            }

                            AnalyticsManager.getInstance().onEvent(context, "ad_click_banner");
                            BeanGame game = new BeanGame();
                            game.setId(bean.getId());
                            GameDetailActivity.start((Activity) context, game);
                        } else {
                            BeanPushAd ad = new BeanPushAd();
                            ad.setTitle(bean.getTitle());
                            ad.setDesc(bean.getTitle());
                            ad.setTuiType(bean.getType());
                            ad.setTuiTypeId(bean.getExtra());
                            ad.setUrl(bean.getExtra());
                            ad.setGame(bean.getGame());

                            if ("31".equals(bean.getType())) { // 合集Id
                                ad.setId(bean.getCollectId());
                            }

                            GameBoxHelper.dispatchPushAd(context, ad, null, null, null, bean.getTitleimg(), false);
                        }
                        openLink(bean.getId());
                    }
                });
    }

    @Override
    public BannerRecommendViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_top_image_title, parent, false);
        return new BannerRecommendViewHolder(view);
    }

    public class BannerRecommendViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView bannerTitle, gameName, subTitle,
                collectionName, gameInfo, collectionInfo, goal, collectionCount,
                actTitle, actContent;
        public LinearLayout titleView, tagLayout;
        public View gameLayout, collectionLayout, actLayout, edgeTransparentView;

        public BannerRecommendViewHolder(@NonNull View view) {
            super(view);
            edgeTransparentView = view.findViewById(R.id.edgeTransparentView);
            image = view.findViewById(R.id.image);
            bannerTitle = view.findViewById(R.id.bannerTitle);
            gameName = view.findViewById(R.id.tvGameName);
            subTitle = view.findViewById(R.id.tvSubTitle);
            collectionName = view.findViewById(R.id.tvCollectionName);
            gameInfo = view.findViewById(R.id.tvGameInfo);
            collectionInfo = view.findViewById(R.id.tvCollectionInfo);
            goal = view.findViewById(R.id.tvGoal);
            collectionCount = view.findViewById(R.id.tvCollectionCount);
            titleView = view.findViewById(R.id.titleView);
            gameLayout = view.findViewById(R.id.rlGame);
            collectionLayout = view.findViewById(R.id.rlCollection);
            actLayout = view.findViewById(R.id.cvAct);
            actTitle = view.findViewById(R.id.tvActTitle);
            actContent = view.findViewById(R.id.tvActContent);
            tagLayout = view.findViewById(R.id.layoutTag);
        }
    }

    /**
     * Sets the view's height to the screen width divided by the banner scale, and leaves the width
     * unchanged. For example, a 1080 px screen with a scale of 2.0 gives a height of 540. A scale
     * of 0 makes the double division infinite, which the int cast turns into Integer.MAX_VALUE.
     * Only RelativeLayout or LinearLayout params are updated; other params types are left as they
     * are.
     */
    public void setViewHeight(View view, JBeanIndexIndex.BannerBean bean) {
        double bannerScale = bean.getScale();
        int screenWidth = DensityUtils.getScreenSize((Activity) context)[0];
        int width = (int) (screenWidth / bannerScale);
        if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.height = width;
            view.setLayoutParams(params);
        } else if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.height = width;
            view.setLayoutParams(params);
        }
    }

    /**
     * Reports the banner id to the server, skipping empty ids. Both callbacks are empty, so the
     * outcome is discarded.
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
