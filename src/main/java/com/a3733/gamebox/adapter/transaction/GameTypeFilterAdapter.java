/*
 * Grid of game categories for trade filtering: the item whose string id matches defaultStatus is
 * drawn selected, and a tap notifies the listener first, then makes the tapped item the selected
 * one and redraws the grid.
 */
package com.a3733.gamebox.adapter.transaction;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.widget.XiaoHaoGameType;
import com.xyzx.zxsq.R;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

/**
 * 交易筛选里的游戏分类格子：id 等于 defaultStatus 的一项显示选中，点击回调 onCateSelect 并选中它
 */
public class GameTypeFilterAdapter extends HMBaseAdapter<BeanIdTitle> {

    public XiaoHaoGameType.OnCateSelectListener listener;
    /**
     * Starts at 0, so before setDefaultStatus is called the item with id "0", if any, shows
     * selected.
     */
    public int defaultStatus;

    public GameTypeFilterAdapter(Activity activity, XiaoHaoGameType.OnCateSelectListener listener) {
        super(activity);
        showFooter = false;
        this.listener = listener;
    }

    public void setDefaultStatus(int defaultStatus) {
        this.defaultStatus = defaultStatus;
        notifyDataSetChanged();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_xiaohao_type));
    }

    public class ViewHolder extends HMBaseViewHolder {

        public TextView tvXiaoHaoType;

        public ViewHolder(View itemView) {
            super(itemView);
            tvXiaoHaoType = itemView.findViewById(R.id.tvXiaoHaoType);
        }

        @Override
        public void onBind(int position) {
            final BeanIdTitle item = getItem(position);
            if (item == null) {
                return;
            }
            tvXiaoHaoType.setText(item.getTitle());
            // Compares as text: defaultStatus 2 becomes "2", which matches an id "2" but not "02".
            tvXiaoHaoType.setSelected(String.valueOf(defaultStatus).equals(item.getId()));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCateSelect(item);
                    }
                    // The id must parse as an int; otherwise parseInt throws NumberFormatException
                    // after the listener call.
                    setDefaultStatus(Integer.parseInt(item.getId()));
                }
            });
        }
    }
}
