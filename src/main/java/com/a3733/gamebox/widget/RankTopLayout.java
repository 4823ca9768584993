/*
 * Shows the top three entries of a ranking side by side, with first place in the middle, second on
 * the left and third on the right. Each constructor inflates the row container into this layout.
 * init then clears it and, given at least three games, builds one item per place with
 * createItemView. Entries after the third are ignored, and a shorter or null list leaves the row
 * empty. Each item shows the game's icon, title, size and download button, and opens the game
 * detail screen on a throttled tap.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;
import util.DensityUtils;

public class RankTopLayout extends LinearLayout {

    public RankTopLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public RankTopLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public RankTopLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public LinearLayout itemContainer;
    public Activity activity;

    public final void initView(Context context, AttributeSet attrs) {
        View view = View.inflate(context, R.layout.view_rank_top, this);
        itemContainer = view.findViewById(R.id.layoutRankTop);
    }

    /**
     * activity is stored first because createItemView reads it for image loading, the download
     * button and navigation.
     */
    public void init(Activity activity, List<BeanGame> rankTopList) {
        this.activity = activity;

        // Clearing first means a later call to init replaces the previous row instead of adding to
        // it.
        itemContainer.removeAllViews();

        if (rankTopList == null || rankTopList.size() < 3)
            return;

        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        // Width 0 with weight 1 gives the three items equal shares of the container's space. One
        // params object is shared by all three addView calls.
        layoutParams.width = 0;
        layoutParams.weight = 1;
        // 第一名放在中间
        itemContainer.addView(createItemView(rankTopList, 1), layoutParams);
        itemContainer.addView(createItemView(rankTopList, 0), layoutParams);
        itemContainer.addView(createItemView(rankTopList, 2), layoutParams);

    }

    public final View createItemView(List<BeanGame> rankTopList, int index) {
        BeanGame game = rankTopList.get(index);

        View view = View.inflate(getContext(), R.layout.view_rank_top_item, null);
        ImageView ivRank = view.findViewById(R.id.ivIndex);
        ImageView ivIcon = view.findViewById(R.id.ivGameIcon);
        LinearLayout layoutInfo = view.findViewById(R.id.layoutInfo);
        View line1 = view.findViewById(R.id.line1);
        View line2 = view.findViewById(R.id.line2);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvOtherInfo = view.findViewById(R.id.tvOtherInfo);
        DownloadButton btnDownload = view.findViewById(R.id.downloadButton);

        int iconResId = 0;
        int paddingTop = 0;
        // index is the rank, not the position in the row. Rank 0 gets the first-place icon, 4dp
        // vertical padding and both lines shown; ranks 1 and 2 get 1dp padding and hidden lines.
        switch (index) {
            case 0:
                iconResId = R.mipmap.ic_rank_1;
                paddingTop = DensityUtils.dp2px(4.0F);
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                break;
            case 1:
                iconResId = R.mipmap.ic_rank_2;
                paddingTop = DensityUtils.dp2px(1.0F);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                break;
            case 2:
                iconResId = R.mipmap.ic_rank_3;
                paddingTop = DensityUtils.dp2px(1.0F);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                break;
        }

        if (iconResId != 0)
            ivRank.setImageResource(iconResId);
        tvOtherInfo.setPadding(0, paddingTop, 0, paddingTop);
        layoutInfo.setPadding(0, paddingTop, 0, paddingTop);

        ImageLoader.load(activity, game.getTitlepic(), ivIcon);
        tvTitle.setText(game.getTitle());
        tvOtherInfo.setText(game.getSizeA());
        btnDownload.init(activity, game);

        // throttleFirst passes only the first tap in each 1000 ms window, so rapid taps open the
        // detail screen once. The icon view is also passed along to GameDetailActivity.start.
        RxView.clicks(view)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        GameDetailActivity.start(activity, game, ivIcon);
                    }
                });

        return view;
    }
}
