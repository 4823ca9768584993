/*
 * Backs the list of resources the user uploaded, using a plain RecyclerView adapter. The list is
 * held by reference, not copied. Each row shows the icon, the title, a string resource filled with
 * version and upload time, and the status text. A tap opens UpGameDetailActivity by the resource's
 * id.
 */
package com.a3733.gamebox.ui.up.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.bean.JBeanUpMyResource;
import com.a3733.gamebox.ui.up.UpGameDetailActivity;
import com.xyzx.zxsq.R;

import java.util.List;

import image.ImageLoader;

/**
 * 我上传的资源：图标、名称、版本和上传时间、审核状态；点击进资源详情。列表由页面持有，刷新后 notifyDataSetChanged
 */
public class MyResourceAdapter extends RecyclerView.Adapter<MyResourceAdapter.ViewHolder> {

    public Activity activity;
    /**
     * Shared with the page, not copied: changes the page makes appear once it notifies the
     * adapter. The list may be null.
     */
    public List<JBeanUpMyResource.DataBean.BeanResource> list;

    public MyResourceAdapter(Activity activity, List<JBeanUpMyResource.DataBean.BeanResource> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_my_resource, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final JBeanUpMyResource.DataBean.BeanResource item = list.get(position);
        ImageLoader.load(activity, item.getTitlepic(), holder.ivGameIcon);
        holder.tvTitle.setText(item.getTitle());
        // my_resource_info is a format string that takes the version as its first argument and the
        // creation time as its second.
        holder.tvInfo.setText(activity.getString(R.string.my_resource_info, item.getVersion(), item.getCreateTime()));
        holder.tvStatus.setText(item.getStatusStr());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail page by id. The game-detail adapter, by contrast, passes a
                // whole BeanGame.
                UpGameDetailActivity.start(activity, item.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivGameIcon;
        public TextView tvTitle;
        public TextView tvInfo;
        public TextView tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ivGameIcon = itemView.findViewById(R.id.ivGameIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvInfo = itemView.findViewById(R.id.tvInfo);
            tvStatus = itemView.findViewById(R.id.tvStatus);
        }
    }
}
