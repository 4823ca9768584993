/*
 * Single-choice list of BeanIdTitle options where the row at selectedPosition is marked selected.
 * A tap does not change the selection by itself: the listener gets the item and its position, and
 * the caller picks it by calling refreshItems(pos), which stores the position and rebinds every
 * row.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanIdTitle;
import com.xyzx.zxsq.R;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

/**
 * 游戏筛选项（如大小）：单选，选中的一项高亮；点击回调 onItemClick，由调用方 refreshItems 选中
 */
public class GameFilterAdapter extends HMBaseAdapter<BeanIdTitle> {

    /**
     * Starts at 0, so the first option is marked and returned by getSelectedItem until
     * refreshItems is called.
     */
    public int selectedPosition;
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(BeanIdTitle item, int pos);
    }

    public GameFilterAdapter(Activity activity) {
        super(activity);
        // Turns off the base adapter's showFooter flag for this list.
        showFooter = false;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 选中第 pos 项
     */
    public void refreshItems(int pos) {
        selectedPosition = pos;
        // A full rebind clears the mark on the old row as well as setting it on the new one.
        notifyDataSetChanged();
    }

    public BeanIdTitle getSelectedItem() {
        return getItem(selectedPosition);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_game_filter));
    }

    public class ViewHolder extends HMBaseViewHolder {

        public TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
        }

        @Override
        public void onBind(final int position) {
            final BeanIdTitle item = getItem(position);
            if (item == null) {
                return;
            }
            textView.setText(item.getTitle());
            textView.setSelected(position == selectedPosition);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reports the position captured at bind time.
                        listener.onItemClick(item, position);
                    }
                }
            });
        }
    }
}
