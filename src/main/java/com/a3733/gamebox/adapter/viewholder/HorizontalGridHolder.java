/*
 * Binds a list row that shows an optional header above a GameSubscribeLayout of games. onBind
 * reads the row's BeanCommon from the adapter. When the row has games, it sets up the header,
 * restores the row's size and visibility, passes the games and visibleItemNum to the layout, and
 * wires the throttled more button. When it has none, it hides the row. The more-button hooks are
 * empty here, and the setters adjust the layout, date display and title from outside.
 */
package com.a3733.gamebox.adapter.viewholder;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.widget.GameSubscribeLayout;
import com.a3733.gamebox.widget.IndexTagView;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class HorizontalGridHolder extends HMBaseViewHolder {

    @BindView(R.id.layoutHeader)
    View layoutHeader;
    @BindView(R.id.tvHeaderTag)
    IndexTagView tvHeaderTag;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.btnMore)
    TextView btnMore;
    @BindView(R.id.subscribeLayout)
    GameSubscribeLayout subscribeLayout;

    public HMBaseAdapter<BeanCommon> adapter;
    /**
     * Number of games the layout is told to fit into view; 4.0 unless setVisibleItemNum changes it
     * before the next bind.
     */
    public float visibleItemNum = 4.0f;

    public HorizontalGridHolder(Activity activity, HMBaseAdapter<BeanCommon> adapter, ViewGroup viewGroup) {
        super(LayoutInflater.from(activity).inflate(R.layout.item_grid_game_layout, viewGroup, false));
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBind(int position) {
        final BeanCommon item = adapter.getItem(position);
        List<BeanGame> games = item.getGameList();
        // A null or empty game list takes the else branch and collapses the row.
        if (games != null && !games.isEmpty()) {
            if (TextUtils.isEmpty(item.getHeaderTitle())) {
                layoutHeader.setVisibility(View.GONE);
            } else {
                layoutHeader.setVisibility(View.VISIBLE);
                tvHeaderTag.setText(item.getHeaderTitle());
                if (TextUtils.isEmpty(item.getHeaderColor())) {
                    tvHeaderTag.setTextColor(Color.BLACK);
                    tvHeaderTag.setNormalStyle();
                    // The divider line shows only when the header has its own colour.
                    line.setVisibility(View.GONE);
                } else {
                    line.setVisibility(View.VISIBLE);
                    tvHeaderTag.setColor(Color.parseColor(item.getHeaderColor()));
                }

            }

            // Runs for every row with games, after any header colour set above.
            tvHeaderTag.setTextColor(Color.BLACK);
            tvHeaderTag.setNormalStyle();
            // The cast needs the row to sit inside a RecyclerView. Height and top margin are reset
            // because a recycled holder may last have been collapsed to zero height by the else
            // branch.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();

            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.topMargin = 0;

            itemView.setLayoutParams(layoutParams);
            itemView.setVisibility(View.VISIBLE);


            subscribeLayout.init(games, visibleItemNum);

            onInitBtnMore(item, btnMore);
            // throttleFirst passes only the first click in each 500 ms window.
            RxView.clicks(btnMore)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            onBtnMoreClicked(item, btnMore);
                        }
                    });
        } else {
            // Hidden and set to zero height so an empty row takes no space in the list.
            itemView.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.height = 0;
        }
    }

    /**
     * Empty here; a subclass overrides this and onBtnMoreClicked to set up and handle the more
     * button.
     */
    public void onInitBtnMore(BeanCommon beanCommon, TextView btnMore) {
    }

    public void onBtnMoreClicked(BeanCommon beanCommon, View btnMore) {
    }

    /**
     * Only takes effect at the next onBind, where it is passed to the layout.
     */
    public void setVisibleItemNum(float num) {
        visibleItemNum = num;
    }

    /**
     * Forwarded at once to the layout, unlike visibleItemNum, which waits for onBind.
     */
    public void setShowDate(boolean show) {
        subscribeLayout.setShowTime(show);
    }

    /**
     * Overrides the header text with fixed black normal styling and hides the divider; a later
     * onBind sets the title again from the item.
     */
    public void setTitle(String title) {
        tvHeaderTag.setText(title);
        tvHeaderTag.setTextColor(Color.BLACK);
        tvHeaderTag.setNormalStyle();
        line.setVisibility(View.GONE);
    }
}
