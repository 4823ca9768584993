/*
 * Shows classification entries as rows of text and marks the entry matching the current selection
 * with an icon and orange text. setUserSelectedClassify supplies the selection and redraws every
 * row. setOnItemClickListener supplies the listener. onBind reads both each time a row is drawn,
 * and a tap on a row's title passes that row's entry to the listener.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanClassifyIndex;
import com.xyzx.zxsq.R;

public class ClassifyIndexAdapter extends HMBaseAdapter<BeanClassifyIndex> {

    public ClassifyIndexItemListener itemClickListener;

    public void setOnItemClickListener(ClassifyIndexItemListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public BeanClassifyIndex selectedClassify;

    /**
     * The entry must be non-null and have a non-null title before rows bind, because onBind calls
     * its getters without a check.
     */
    public void setUserSelectedClassify(BeanClassifyIndex selectedClassify) {
        this.selectedClassify = selectedClassify;
        notifyDataSetChanged();
    }

    public ClassifyIndexAdapter(Activity context) {
        super(context);
        showFooter = false;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_classify_index));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_index_selected)
        ImageView iv_index_selected;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            final BeanClassifyIndex item = getItem(position);
            tv_title.setText(item.getTitle());

            // A row is selected when the titles match and either the class id or the cate id
            // matches. For example, selected ("RPG", class "5", cate "9") and row ("RPG", class
            // "7", cate "9") match through the cate id.
            boolean isSelected = selectedClassify.getTitle().equals(item.getTitle())
                    && (selectedClassify.getClassId().equals(item.getClassId()) || selectedClassify.getCateID().equals(item.getCateID()));

            // Both outcomes are set on every bind because a reused row view would otherwise keep
            // the marker and color of the row it showed before.
            iv_index_selected.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            tv_title.setBackgroundColor(Color.parseColor("#" + "F5F5F6"));
            tv_title.setTextColor(Color.parseColor(isSelected ? "#FE6600" : "#000000"));

            // The listener is replaced on each bind, so it always reports the entry now shown in
            // this row.
            tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps are ignored.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(item);
                    }
                }
            });
        }
    }

    public interface ClassifyIndexItemListener {
        void onItemClick(BeanClassifyIndex item);
    }
}
