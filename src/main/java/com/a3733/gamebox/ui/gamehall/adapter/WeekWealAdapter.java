/*
 * Binds one day's weekly-benefit items to item_week_weal rows: the linked game's icon and title,
 * plus a description parsed as HTML. Tapping a row opens GameDetailActivity for that game; rows
 * without a game show a blank icon and title and ignore taps.
 */
package com.a3733.gamebox.ui.gamehall.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.homepage.JBeanHomeWeekWealItem;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.xyzx.zxsq.R;

import java.util.List;

import image.ImageLoader;

/**
 * 每周福利当天的福利列表：游戏图标、名称和福利说明；点击进游戏详情
 */
public class WeekWealAdapter extends RecyclerView.Adapter<WeekWealAdapter.ViewHolder> {

    public List<JBeanHomeWeekWealItem.DataBean.WeekWealItemBean> list;
    public Activity activity;

    public WeekWealAdapter(List<JBeanHomeWeekWealItem.DataBean.WeekWealItemBean> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_week_weal, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JBeanHomeWeekWealItem.DataBean.WeekWealItemBean item = list.get(position);
        // Captured as final so the click listener below opens the game this row was bound with.
        final BeanGame game = item.getGame();
        if (game != null) {
            ImageLoader.load(activity, game.getTitlepic(), holder.ivGameIcon);
            holder.tvTitle.setText(game.getTitle());
        } else {
            holder.ivGameIcon.setImageDrawable(null);
            holder.tvTitle.setText("");
        }
        // Html.fromHtml turns tags in the description into styling; an empty or null description
        // clears the text without parsing.
        holder.tvDesc.setText(TextUtils.isEmpty(item.getDesc()) ? "" : Html.fromHtml(item.getDesc()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows bound without a game stay clickable but do nothing.
                if (game != null) {
                    GameDetailActivity.start(activity, game);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivGameIcon;
        public TextView tvTitle;
        public TextView tvDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            ivGameIcon = itemView.findViewById(R.id.ivGameIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDesc = itemView.findViewById(R.id.tvDesc);
        }
    }
}
