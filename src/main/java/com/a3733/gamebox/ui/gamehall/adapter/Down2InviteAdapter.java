/*
 * Binds invite-reward beans to item_down2_invite rows with an image, the level text and a button
 * that reads "查看" once received and "领取" otherwise. The hosting screen registers an
 * OnItemBtnClickListener and receives the tapped row's position; the adapter itself takes no
 * action on the tap.
 */
package com.a3733.gamebox.ui.gamehall.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.bean.homepage.JBeanHomeDownAct2Info;
import com.xyzx.zxsq.R;

import java.util.List;

import image.ImageLoader;

/**
 * 下载活动的邀请奖励：奖励图、档位、领取 / 查看按钮（点按钮回调 onItemBtnClick）
 */
public class Down2InviteAdapter extends RecyclerView.Adapter<Down2InviteAdapter.ViewHolder> {

    public List<JBeanHomeDownAct2Info.DataBean.ListBean.TotalBean> list;
    public Activity activity;
    /**
     * Optional; while null, button taps are ignored.
     */
    public OnItemBtnClickListener listener;

    public interface OnItemBtnClickListener {
        /**
         * position is the adapter position at the moment of the tap, not necessarily the one the
         * row was bound with.
         */
        void onItemBtnClick(int position);
    }

    public Down2InviteAdapter(List<JBeanHomeDownAct2Info.DataBean.ListBean.TotalBean> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    public void setOnItemBtnClickListener(OnItemBtnClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_down2_invite, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        JBeanHomeDownAct2Info.DataBean.ListBean.TotalBean bean = list.get(position);
        ImageLoader.load(activity, bean.getImg(), holder.ivImg);
        holder.tvLevel.setText(bean.getLevel());
        // Both labels share the same click handler, so the listener decides what a tap means for
        // received and unreceived rows.
        holder.btnGet.setText(bean.getIsReceive() ? "查看" : "领取");
        holder.btnGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time because the bound position goes stale after inserts or
                // removals; NO_POSITION means the row is being removed or not laid out, so the tap
                // is dropped.
                int pos = holder.getAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) {
                    listener.onItemBtnClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivImg;
        public TextView tvLevel;
        public TextView btnGet;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.ivImg);
            tvLevel = itemView.findViewById(R.id.tvLevel);
            btnGet = itemView.findViewById(R.id.btnGet);
        }
    }
}
