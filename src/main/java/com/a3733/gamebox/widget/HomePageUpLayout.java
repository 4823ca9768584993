/*
 * Shows a home-page block of player recommendation cards. Every constructor inflates the block
 * layout into this LinearLayout and binds its views. initData then fills the title and optional
 * subtitle, and rebuilds up to five cards from the BeanCommon's up-player list. It hides the whole
 * block when the activity is finishing or the list is empty. createItemView builds each card: user
 * avatar and name, game icon and title, an info line, and the content text. A tap on a card opens
 * the recommendation detail screen, and a tap on the "more" view opens the full recommendation
 * list.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.JBeanPlayerRecommendList.DataBean.DataList;
import com.a3733.gamebox.ui.player.PlayerRecommendActivity;
import com.a3733.gamebox.ui.player.RecommendDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import util.DensityUtils;
import image.ImageLoader;

public class HomePageUpLayout extends LinearLayout {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.llPlayerRecommend)
    LinearLayout llPlayerRecommend;
    @BindView(R.id.llMore)
    View llMore;

    public View contentView;

    public HomePageUpLayout(Context context) {
        super(context);
        initView();
    }

    public HomePageUpLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomePageUpLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the card with no parent, so its layout params are set by hand below. When the user
     * or game part of data is null, those views keep whatever the item layout gives them.
     */
    public final View createItemView(Activity activity, DataList data) {
        View itemView = View.inflate(activity, R.layout.item_home_up, null);

        ImageView ivGameIcon = itemView.findViewById(R.id.ivGameIcon);
        TextView tvGameTitle = itemView.findViewById(R.id.tvGameTitle);
        TextView tvGameInfo = itemView.findViewById(R.id.tvGameInfo);
        TextView tvContent = itemView.findViewById(R.id.tvContent);
        ImageView ivAvatar = itemView.findViewById(R.id.ivAvatar);
        TextView tvUserName = itemView.findViewById(R.id.tvUserName);

        if (data.getUser() != null) {
            ImageLoader.loadAvatar(activity, data.getUser().getAvatar(), ivAvatar);
            tvUserName.setText(data.getUser().getNickname());
        }

        if (data.getGame() != null) {
            ImageLoader.loadRounded(activity, data.getGame().getTitlepic(), ivGameIcon, 10, R.drawable.shape_place_holder);
            tvGameTitle.setText(data.getGame().getTitle());

            // The info line joins three optional parts. A nonzero rating comes first, followed by
            // the score string and two spaces. Non-empty tags follow, separated by " | ". The size
            // comes last, after a space, unless it is empty or "0". Example: tags ["RPG", "",
            // "Card"] with size "1.2G" and no rating give "RPG | Card 1.2G".
            List<String> tags = data.getGame().getType();
            StringBuilder sb = new StringBuilder();
            if (data.getGame().getRating() != null && data.getGame().getRating().getRating() != 0) {
                sb.append(data.getGame().getRating().getRating()).append(activity.getString(R.string.score)).append("  ");
            }
            if (tags != null && !tags.isEmpty()) {
                boolean isFirst = true;
                for (String tag : tags) {
                    // Empty tags are skipped before isFirst changes, so they never produce a
                    // leading or doubled separator.
                    if (TextUtils.isEmpty(tag)) continue;
                    if (!isFirst) sb.append(" | ");
                    isFirst = false;
                    sb.append(tag);
                }
            }
            String sizeA = data.getGame().getSizeA();
            if (!TextUtils.isEmpty(sizeA) && !"0".equals(sizeA)) {
                sb.append(" ").append(sizeA);
            }

            // The text is parsed as HTML, so any markup in the rating string, tags or size is
            // rendered instead of shown literally.
            tvGameInfo.setText(Html.fromHtml(sb.toString()));
        }
        tvContent.setText(data.getContent());

        // Card width is the screen width in pixels minus dp2px(85). For example, if dp2px(85)
        // returns 255, a 1080-pixel-wide screen gives 825 pixels. The 8dp side margins are added
        // around that width.
        int width = activity.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(85);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                width, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DensityUtils.dp2px(8);
        layoutParams.rightMargin = DensityUtils.dp2px(8);
        layoutParams.topMargin = DensityUtils.dp2px(10);
        layoutParams.bottomMargin = DensityUtils.dp2px(10);
        itemView.setLayoutParams(layoutParams);

        // throttleFirst lets the first click through and drops any further clicks within the next
        // 1000 ms, so a double tap opens only one detail screen.
        RxView.clicks(itemView).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        RecommendDetailActivity.start(activity, data.getId(), data.getUser(), data.getGame());
                    }
                });

        return itemView;
    }

    /**
     * Inflates with this view as the parent, so the layout's content is attached here. Because
     * every constructor calls this, the bound fields are set before initData uses them.
     */
    public final void initView() {
        contentView = View.inflate(getContext(), R.layout.item_game_list_player_recommend, this);
        ButterKnife.bind(this, contentView);
    }

    public void initData(Activity activity, BeanCommon beanCommon) {
        // Hides the block instead of filling it when there is no live activity or no data.
        if (activity == null || activity.isFinishing() || beanCommon == null) {
            setVisibility(GONE);
            return;
        }
        List<DataList> upPlayerSpreadList = beanCommon.getUpPlayerSpreadList();
        if (upPlayerSpreadList == null || upPlayerSpreadList.isEmpty()) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        tvTitle.setText(beanCommon.getHeaderTitle());
        if (TextUtils.isEmpty(beanCommon.getSubTitle())) {
            tvSubTitle.setVisibility(GONE);
        } else {
            tvSubTitle.setVisibility(VISIBLE);
            tvSubTitle.setText(beanCommon.getSubTitle());
        }

        int size = upPlayerSpreadList.size();
        // Old cards are removed first, so calling initData again replaces the cards instead of
        // appending to them.
        llPlayerRecommend.removeAllViews();
        for (int i = 0; i < size; i++) {
            DataList data = upPlayerSpreadList.get(i);
            // Null entries are skipped, but the limit tests the list index, not the number of
            // cards added. Only positions 0 to 4 can produce a card. For example, [null, a, b, c,
            // d, e] shows only a to d.
            if (data == null) continue;
            if (i >= 5) break;
            llPlayerRecommend.addView(createItemView(activity, data));
        }

        // Clicks on the "more" view are throttled to one per second, the same way as on the cards.
        RxView.clicks(llMore).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        PlayerRecommendActivity.start(getContext());
                    }
                });
    }

}
