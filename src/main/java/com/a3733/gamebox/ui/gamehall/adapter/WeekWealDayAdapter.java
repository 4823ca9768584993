/*
 * Shows one chip per week item, labelled with the weekdays from its defaultCheck list, and
 * highlights the chip at selectedPosition. A tap moves the selection, redraws every chip and then
 * tells the OnItemClickListener which position was chosen. setSelectedPosition() only stores the
 * value without redrawing, so a caller that changes it must notify the adapter itself.
 */
package com.a3733.gamebox.ui.gamehall.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.bean.homepage.JBeanHomeWeekWealIndex;
import com.xyzx.zxsq.R;

import java.util.List;

/**
 * 每周福利的日期格：显示该项对应的星期几（defaultCheck，0 为周日），选中的一格高亮；点击回调 onItemClick
 */
public class WeekWealDayAdapter extends RecyclerView.Adapter<WeekWealDayAdapter.ViewHolder> {

    /**
     * Indexed by day number, 0 for Sunday up to 6 for Saturday.
     */
    public static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public List<JBeanHomeWeekWealIndex.DataBean.WeekItemBean> list;
    public Activity activity;
    /**
     * Starts at 0, so the first chip is highlighted until something changes it.
     */
    public int selectedPosition;
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public WeekWealDayAdapter(List<JBeanHomeWeekWealIndex.DataBean.WeekItemBean> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Joins the names of valid day numbers with "/" in list order; for example defaultCheck [1, 3,
     * 7] gives "周一/周三" because 7 lies outside 0..6 and is skipped, while a null or empty list
     * gives "".
     */
    public static String dayName(JBeanHomeWeekWealIndex.DataBean.WeekItemBean bean) {
        StringBuilder sb = new StringBuilder();
        List<Integer> days = bean.getDefaultCheck();
        if (days != null) {
            for (Integer day : days) {
                if (day != null && day >= 0 && day < WEEK_NAMES.length) {
                    if (sb.length() > 0) {
                        sb.append("/");
                    }
                    sb.append(WEEK_NAMES[day]);
                }
            }
        }
        return sb.toString();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_week_weal_day, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Selection is compared by position, so inserting or removing items before it moves the
        // highlight onto a different item.
        boolean selected = position == selectedPosition;
        holder.tvDay.setText(dayName(list.get(position)));
        holder.tvDay.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
        holder.tvDay.setBackgroundResource(selected ? R.drawable.shape_primary_radius_15 : R.drawable.shape_gray_radius15);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // notifyDataSetChanged rebinds every chip, which clears the old highlight as well
                // as drawing the new one.
                selectedPosition = pos;
                notifyDataSetChanged();
                // The listener fires after the redraw, with the same position already stored as
                // selected.
                if (listener != null) {
                    listener.onItemClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvDay;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDay = itemView.findViewById(R.id.tvDay);
        }
    }
}
