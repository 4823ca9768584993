/*
 * Lists category themes as text rows and highlights the theme equal to the current selection with
 * a marker icon and orange text. setUserSelectedClassify stores the selection and redraws all
 * rows. setOnItemClickListener stores the listener. Each bind compares its row against the stored
 * selection, and a tap on the title sends that row's theme to the listener.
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

import com.a3733.gamebox.bean.JBeanGameCateNav;
import com.xyzx.zxsq.R;

public class ClassifyIndexNewAdapter extends HMBaseAdapter<JBeanGameCateNav.CateThemeBean> {

    public ClassifyIndexNewItemListener itemClickListener;

    public void setOnItemClickListener(ClassifyIndexNewItemListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public JBeanGameCateNav.CateThemeBean selectedTheme;

    /**
     * Needs a non-null theme with non-null title and old id before any row binds, since onBind
     * calls those getters unchecked.
     */
    public void setUserSelectedClassify(JBeanGameCateNav.CateThemeBean selectedTheme) {
        this.selectedTheme = selectedTheme;
        notifyDataSetChanged();
    }

    public ClassifyIndexNewAdapter(Activity context) {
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
            final JBeanGameCateNav.CateThemeBean item = getItem(position);
            tv_title.setText(item.getTitle());

            // All three must match: title, old id and type. For example, a row with the same title
            // and old id but a different type stays unmarked.
            boolean isSelected = selectedTheme.getTitle().equals(item.getTitle())
                    && selectedTheme.getOldId().equals(item.getOldId())
                    && selectedTheme.getType() == item.getType();

            // Visibility and text color are set for both cases because reused row views would
            // otherwise carry over the previous row's highlight.
            iv_index_selected.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            tv_title.setBackgroundColor(Color.parseColor("#" + "F5F5F6"));
            tv_title.setTextColor(Color.parseColor(isSelected ? "#FE6600" : "#000000"));

            // Re-registered on every bind, so the click always reports the theme currently shown
            // in this row.
            tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap with no listener registered does nothing.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(item);
                    }
                }
            });
        }
    }

    public interface ClassifyIndexNewItemListener {
        void onItemClick(JBeanGameCateNav.CateThemeBean item);
    }
}
