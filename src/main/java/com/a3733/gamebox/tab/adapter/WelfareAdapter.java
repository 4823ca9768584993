/*
 * List of welfare groups in which each row holds a nested vertical RecyclerView. Each holder
 * creates its own WelfareTaskAdapter once and refills it on every bind. The adapter's gold
 * callback is handed to each task adapter at bind time.
 */
package com.a3733.gamebox.tab.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.bean.JBeanWelfare;
import com.xyzx.zxsq.R;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

/**
 * 福利页：每组一个标题和它的任务列表（WelfareTaskAdapter）；领到金币时通知 callback
 */
public class WelfareAdapter extends HMBaseAdapter<JBeanWelfare.BeanList> {

    public WelfareTaskAdapter.GoldCallback callback;

    public WelfareAdapter(Activity activity) {
        super(activity);
    }

    public void setCallback(WelfareTaskAdapter.GoldCallback callback) {
        this.callback = callback;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_welfare));
    }

    public class ViewHolder extends HMBaseViewHolder {

        public TextView tvTitle;
        public RecyclerView rv;
        public WelfareTaskAdapter taskAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            rv = itemView.findViewById(R.id.rv);
            // The layout manager and the task adapter are made once per holder, so reuse only
            // swaps the data.
            rv.setLayoutManager(new LinearLayoutManager(activity));
            taskAdapter = new WelfareTaskAdapter(activity);
            rv.setAdapter(taskAdapter);
        }

        @Override
        public void onBind(int position) {
            JBeanWelfare.BeanList item = getItem(position);
            if (item == null) {
                return;
            }
            tvTitle.setText(item.getTitle());
            // The callback is set again on every bind, so a setCallback made after rows exist
            // reaches them at their next bind.
            taskAdapter.setCallback(callback);
            // true replaces the tasks of whichever group this reused holder showed before.
            taskAdapter.addItems(item.getList(), true);
        }
    }
}
