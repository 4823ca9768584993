/*
 * Shows BeanStrategy items with an icon, title and check mark, and lets the user tick several of
 * them. A tap flips the item's selected state through the inherited select manager. It then
 * reports the full current selection to the registered listener. The check mark follows each
 * item's isSelected flag and uses a blue variant for one style color.
 */
package com.a3733.gamebox.tab.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.adapter.SelectAdapter;
import com.a3733.gamebox.bean.BeanStrategy;
import com.a3733.gamebox.bean.BeanStyleData;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import selection.SelectionHelper;

import service.UserManager;

public class SelectStrategyAdapter extends SelectAdapter<BeanStrategy> {

    public OnSelectionChangeListener callback;

    public SelectStrategyAdapter(Activity activity) {
        super(activity);
        // The select manager is put in MULTI mode before any rows exist, so every later
        // setSelected call runs under that mode.
        getSelectManager().setSelectMode(SelectionHelper.SelectMode.MULTI);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_select_strategy));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.ivCheck)
        ImageView ivCheck;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        public BeanStyleData styleData;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Style data is read once per holder, so a style change reaches only rows whose
            // holders are created after it.
            styleData = UserManager.getInstance().getStyleData();
        }

        @Override
        public void onBind(int position) {
            BeanStrategy item = getItem(position);

            // A color value of 1 picks the blue selected icon, and any other value, or no style
            // data, picks the default one. Unselected rows use the same normal icon either way.
            if (styleData != null && styleData.getColor() == 1) {
                ivCheck.setImageResource(item.isSelected() ? R.mipmap.ic_strategy_check_selected_blue : R.mipmap.ic_strategy_check_normal);
            } else {
                ivCheck.setImageResource(item.isSelected() ? R.mipmap.ic_strategy_check_selected : R.mipmap.ic_strategy_check_normal);
            }

            tvTitle.setText(item.getTitle());
            if (!isEmpty(item.getIcon())) {
                ImageLoader.loadRounded(activity, item.getIcon(), ivIcon, 12.0F, R.drawable.shape_place_holder);
            }

            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The new state is the inverse of the item's current flag, so each tap
                            // toggles it. The listener then gets the whole selected list, not just
                            // this item.
                            getSelectManager().setSelected(item, !item.isSelected());
                            if (callback != null) {
                                callback.onSelected(getSelectManager().getSelectedItems());
                            }
                        }
                    });
        }
    }

    /**
     * Replaces any earlier listener, and passing null stops the reports.
     */
    public void setOnClickCallback(OnSelectionChangeListener callback) {
        this.callback = callback;
    }

    public interface OnSelectionChangeListener {
        void onSelected(List<BeanStrategy> selectedItems);
    }

}
