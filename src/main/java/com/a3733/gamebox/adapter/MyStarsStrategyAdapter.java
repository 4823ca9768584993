/*
 * Shows a list of BeanNews rows, each with a title, the onclick text, a formatted time and an
 * optional rounded picture. Rows whose view type is 1111 are plain dividers. In selection mode
 * each row shows a checkbox, and checkedItems holds each box's state by adapter position. Each
 * time the list grows or a box is tapped, the adapter tells OnCheckChangeListener whether the
 * whole range is checked. getSelectGameIds turns the marks into item ids. Outside selection mode,
 * tapping a row opens the item's title URL through WebViewActivity. The delete label reports its
 * row's position to OnDeleteClickListener.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.DateUtils;
import util.DensityUtils;

public class MyStarsStrategyAdapter extends HMBaseAdapter<BeanNews> {

    public int type;

    public boolean showCheckBox;

    public OnCheckChangeListener onCheckChangeListener;
    public OnDeleteClickListener onDeleteClickListener;

    /**
     * Keys are adapter positions, not items. A position that was never put reads back as false
     * through get.
     */
    public SparseBooleanArray checkedItems = new SparseBooleanArray();

    /**
     * getSelectGameIds clears and refills this same list on every call, so a list it returned
     * earlier changes on the next call.
     */
    public List<String> selectedGameIds = new ArrayList<>();

    public MyStarsStrategyAdapter(Activity context) {
        super(context);
    }

    @Override
    public void addItems(List<BeanNews> list, boolean refresh) {
        super.addItems(list, refresh);
        // New positions have no entry and read as unchecked, so adding rows can turn the
        // select-all state off, and the listener hears of it here.
        if (onCheckChangeListener != null) {
            onCheckChangeListener.onCheckChanged(isCheckedAll());
        }
    }

    /**
     * When showFooter is set, the last adapter position is excluded from the range, so only the positions
     * before it are marked.
     */
    public void setCheckAll(boolean all) {
        int size = showFooter ? getItemCount() - 1 : getItemCount();
        for (int i = 0; i < size; i++) {
            checkedItems.put(i, all);
        }
        // Rebinds every row so the visible checkboxes pick up the new state. The listener is not
        // called here.
        notifyDataSetChanged();
    }

    public boolean isCheckedAll() {
        // Divider positions count like any other row. An empty range returns true: for example,
        // with showFooter set and only the footer present, getItemCount() is 1 and size is 0.
        // Otherwise the loop stops at the first position that is false or absent.
        int size = showFooter ? getItemCount() - 1 : getItemCount();
        for (int i = 0; i < size; i++) {
            if (!checkedItems.get(i)) {
                return false;
            }
        }
        return true;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
        if (!showCheckBox) {
            // Leaving selection mode drops every mark, so the next time it is shown nothing is
            // checked.
            checkedItems.clear();
        }
        notifyDataSetChanged();
    }

    public List<String> getSelectGameIds() {
        // Walks only the stored entries, not every row, and takes the true ones in key order.
        int size = checkedItems.size();
        selectedGameIds.clear();
        for (int i = 0; i < size; i++) {
            if (checkedItems.valueAt(i)) {
                int key = checkedItems.keyAt(i);
                // Keys at or past the item count are skipped. For example, if the list now has 3
                // items, a true left at key 4 adds nothing.
                if (key < getItems().size()) {
                    selectedGameIds.add(getItem(key).getId());
                }
            }
        }
        return selectedGameIds;
    }

    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public void setType(int type) {
        this.type = type;
    }


    @Override
    public void addItem(BeanNews news) {
        super.addItem(news);
        if (onCheckChangeListener != null) {
            onCheckChangeListener.onCheckChanged(isCheckedAll());
        }
    }

    @Override
    public int getItemViewType(int position, BeanNews item) {
        // The item decides its own row kind, and onCreate maps 1111 to a divider holder and any
        // other value to a normal row.
        return item.getViewType();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parents, int viewType) {
        // 1111 is the gray divider row
        if (viewType != 1111) return new ViewHolder(inflate(parents, R.layout.item_user_stars_strategy));
        return new LineViewHolder(inflate(parents, R.layout.item_line_gray_10dp));
    }

    /**
     * Divider row: it shows nothing from its item, so there is nothing to bind.
     */
    public class LineViewHolder extends HMBaseViewHolder {

        public LineViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {

        }
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.cbCheck)
        CheckBox cbCheck;
        @BindView(R.id.tvTitle)
        TextView title;
        @BindView(R.id.tvLook)
        TextView tvLook;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(final int position) {
            final BeanNews item = getItem(position);

            // Views are recycled, so each bind must set the checkbox visibility either way to undo
            // the state left by the previous row.
            if (showCheckBox) {
                cbCheck.setVisibility(View.VISIBLE);
                cbCheck.setChecked(checkedItems.get(position));

                // Taps within 500 ms of the last accepted one are dropped. The handler reads the
                // box after it has toggled, stores that under this row's position and reports the
                // new select-all state.
                RxView.clicks(cbCheck).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        boolean isChecked = cbCheck.isChecked();
                        checkedItems.put(position, isChecked);
                        if (onCheckChangeListener != null) {
                            onCheckChangeListener.onCheckChanged(isCheckedAll());
                        }
                    }
                });
            } else {
                cbCheck.setVisibility(View.GONE);
            }

            title.setText(item.getTitle());
            tvLook.setText(item.getOnclick());
            tvTime.setText(DateUtils.formatTime(item.getNewstime(), DateUtils.NEWS_TIME_FORMAT));
            if (!TextUtils.isEmpty(item.getTitlepic())) {
                image.setVisibility(View.VISIBLE);
                ImageLoader.loadRounded(activity, item.getTitlepic(), image, 3.0F, R.drawable.shape_place_holder);
                // The cast requires tvTime's parent to be a RelativeLayout. The right margin is
                // set to the picture's width plus DensityUtils.dp2px(10.0F), so the time ends
                // before the picture.
                RelativeLayout.LayoutParams layoutParams  = (RelativeLayout.LayoutParams)tvTime.getLayoutParams();
                layoutParams.rightMargin = image.getLayoutParams().width + DensityUtils.dp2px(10.0F);
                tvTime.setLayoutParams(layoutParams);
            } else {
                image.setVisibility(View.GONE);
                // The margin is reset here because the recycled view may still carry the wider
                // margin from a row that had a picture.
                RelativeLayout.LayoutParams layoutParams  = (RelativeLayout.LayoutParams)tvTime.getLayoutParams();
                layoutParams.rightMargin = DensityUtils.dp2px(10.0F);
                tvTime.setLayoutParams(layoutParams);
            }

            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (showCheckBox) {
                        cbCheck.performClick();// 点击cbCheck，从而通过其监听，将checkItem的值更改
                    } else {
                        // Opens the item's title URL and passes true and the item's id along.
                        WebViewActivity.startByGameActive(activity, item.getTitleurl(), true, item.getId());
                    }
                }
            });

            // The position goes in the tag, not into the listener, because the listener is
            // attached only once per holder and must report whichever row is bound now.
            tvDelete.setTag(position);
            if (!tvDelete.hasOnClickListeners()){
                tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onDeleteClickListener != null){
                            onDeleteClickListener.onDeleteClick(v, (Integer) v.getTag());
                        }
                    }
                });
            }
        }
    }

    /**
     * Receives the result of isCheckedAll at that moment.
     */
    public interface OnCheckChangeListener {
        void onCheckChanged(boolean isCheckedAll);
    }

    /**
     * Receives the delete label and the position held in its tag at the last bind.
     */
    public interface OnDeleteClickListener{
        void onDeleteClick(View view,int position);
    }

}
