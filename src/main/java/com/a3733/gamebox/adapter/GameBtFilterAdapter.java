/*
 * Shows BeanIdTitle filter options as a list of text rows with one selection. selectedId holds the
 * id of the chosen option: refreshItems sets it from an index and unselectAll clears it, and each
 * of them redraws every row. onBind marks a row as selected when its id equals selectedId.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanIdTitle;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GameBtFilterAdapter extends HMBaseAdapter<BeanIdTitle> {

    public String selectedId;

    public GameBtFilterAdapter(Activity context) {
        super(context);

        showFooter = false;
    }

    public void unselectAll() {
        selectedId = null;
        // A full refresh is used because the previously selected row is not tracked by position.
        notifyDataSetChanged();
    }

    /**
     * index must be a valid position. The item's id becomes selectedId, so several items that
     * share that id would all show as selected.
     */
    public void refreshItems(int index) {
        BeanIdTitle beanIdTitle = getItem(index);
        selectedId = beanIdTitle.getId();
        notifyDataSetChanged();
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.textView)
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanIdTitle item = getItem(position);
            textView.setText(item.getTitle());
            // equals is called on the item's id, so that id must be non-null; a null selectedId
            // matches no row.
            textView.setSelected(item.getId().equals(selectedId));

            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Item clicks are not forwarded to any listener.
                        }
                    });
        }
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_game_filter));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    }

    public interface OnItemClickListener {
    }
}
