/*
 * Holds the shared logic for favourite rows: a subclass supplies the id to report, the game for
 * icon and detail page, and the two text lines, while this class owns the edit mode. In edit mode
 * each row shows a checkbox and a tap toggles that position in checkedItems; otherwise the row
 * shows a delete button and a tap opens the game detail. After a check or data change,
 * onCheckChangeListener learns whether every row is checked, and getSelectGameIds turns checked
 * positions into ids.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import image.ImageLoader;
import io.reactivex.functions.Consumer;

/**
 * 收藏列表（游戏、捡漏）的共用部分：编辑模式下可勾选（全选状态回调 onCheckChanged），每行可删除；
 * T 是条目，K 是 getSelectGameIds 交回的 id 类型
 */
public abstract class MyStarsBaseAdapter<T, K> extends HMBaseAdapter<T> {

    /**
     * True while in edit mode; read at bind time to choose between checkbox and delete button, and
     * at tap time to choose between toggling and opening details.
     */
    public boolean showCheckBox;
    public OnCheckChangeListener onCheckChangeListener;
    public OnDeleteClickListener onDeleteClickListener;
    /** 键是 adapter 中的位置 */
    public SparseBooleanArray checkedItems = new SparseBooleanArray();
    /**
     * Reused buffer: getSelectGameIds clears and refills this same list on every call.
     */
    public List<K> selectedGameIds = new ArrayList<>();

    public interface OnCheckChangeListener {
        void onCheckChanged(boolean isCheckAll);
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(View view, int position);
    }

    public MyStarsBaseAdapter(Activity activity) {
        super(activity);
    }

    /** 勾选后交给接口的 id */
    protected abstract K getSelectId(T item);

    /** 条目所属的游戏，可为 null（点开详情、加载图标用） */
    protected abstract BeanGame getGame(T item);

    /** 标题与简介两行 */
    protected abstract void bindText(TextView tvTitle, TextView tvBriefContent, T item, BeanGame game);

    @Override
    public void addItems(List<T> list, boolean clear) {
        // A replacing load drops all checks because positions now refer to new items; an appending
        // load keeps them, and new positions read as unchecked.
        if (clear) {
            checkedItems.clear();
        }
        super.addItems(list, clear);
        // Reports after the load, so appending to a fully checked list reports false.
        if (onCheckChangeListener != null) {
            onCheckChangeListener.onCheckChanged(isCheckedAll());
        }
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
        // Leaving edit mode discards the selection, so re-entering starts with nothing checked.
        if (!showCheckBox) {
            checkedItems.clear();
        }
        notifyDataSetChanged();
    }

    public void setCheckAll(boolean all) {
        // Writes an explicit value for every current position; setCheckAll(false) stores false
        // entries rather than removing keys, which reads the same through get.
        for (int i = 0; i < items.size(); i++) {
            checkedItems.put(i, all);
        }
        notifyDataSetChanged();
    }

    /**
     * 没有数据时不算全选
     */
    public boolean isCheckedAll() {
        if (items.isEmpty()) {
            return false;
        }
        for (int i = 0; i < items.size(); i++) {
            // Missing keys read as false, so a position never touched counts as unchecked.
            if (!checkedItems.get(i)) {
                return false;
            }
        }
        return true;
    }

    public List<K> getSelectGameIds() {
        selectedGameIds.clear();
        // SparseBooleanArray iterates keys in ascending order, so ids come back in list order;
        // positions at or beyond items.size() are skipped. Example: checks {0:true, 1:false,
        // 5:true} with three items give only the id of item 0.
        for (int i = 0; i < checkedItems.size(); i++) {
            int key = checkedItems.keyAt(i);
            if (checkedItems.valueAt(i) && key < items.size()) {
                selectedGameIds.add(getSelectId(items.get(key)));
            }
        }
        return selectedGameIds;
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        this.onCheckChangeListener = listener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.onDeleteClickListener = listener;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_my_stars_game));
    }

    public class ViewHolder extends HMBaseViewHolder {

        public CheckBox cbCheck;
        public ImageView ivGameIcon;
        public TextView tvTitle;
        public TextView tvBriefContent;
        public TextView tvDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            cbCheck = itemView.findViewById(R.id.cbCheck);
            ivGameIcon = itemView.findViewById(R.id.ivGameIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvBriefContent = itemView.findViewById(R.id.tvBriefContent);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }

        @Override
        public void onBind(final int position) {
            final T item = getItem(position);
            if (item == null) {
                return;
            }
            final BeanGame game = getGame(item);
            if (game != null) {
                ImageLoader.loadRounded(activity, game.getTitlepic(), ivGameIcon, 12, R.drawable.shape_place_holder);
            }
            bindText(tvTitle, tvBriefContent, item, game);
            cbCheck.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
            // The checkbox state is restored from checkedItems on every bind, since the view may
            // have been recycled from another position.
            cbCheck.setChecked(checkedItems.get(position));
            tvDelete.setVisibility(showCheckBox ? View.GONE : View.VISIBLE);

            // throttleFirst passes the first click and drops others in the next 500 ms, so a
            // double tap neither toggles twice nor opens two detail pages.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (showCheckBox) {
                        boolean checked = !checkedItems.get(position);
                        checkedItems.put(position, checked);
                        cbCheck.setChecked(checked);
                        if (onCheckChangeListener != null) {
                            onCheckChangeListener.onCheckChanged(isCheckedAll());
                        }
                    } else if (game != null) {
                        GameDetailActivity.start(activity, game, ivGameIcon);
                    }
                }
            });
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position handed over is the one captured when this row was bound.
                    if (onDeleteClickListener != null) {
                        onDeleteClickListener.onDeleteClick(v, position);
                    }
                }
            });
        }
    }
}
