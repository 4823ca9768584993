/*
 * Shows category items as selectable text rows and keeps the chosen item's id in defaultStatus.
 * Each row whose parsed id equals that value is drawn selected. Tapping a row first reports the
 * item to the listener, then stores its id and redraws the list, so the highlight moves to the
 * tapped row. Every item id must parse as an int.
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

import com.a3733.gamebox.bean.JBeanUpCate;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class UpGameTypeFilterAdapter extends HMBaseAdapter<JBeanUpCate.BeanUpCateItem> {

    /**
     * May be null; taps then only move the selection.
     */
    public ItemSelectListener mListener;
    /**
     * Starts at 0, so an item with id "0" shows selected before any tap or setDefaultStatus call.
     */
    public int defaultStatus;

    public UpGameTypeFilterAdapter(Activity context, ItemSelectListener listener) {
        super(context);
        // Turns off the base adapter's footer row for this list.
        showFooter = false;
        mListener = listener;
    }


    public void setDefaultStatus(int defaultStatus) {
        this.defaultStatus = defaultStatus;
        // Rebinds every row, so the old row is deselected and the new one highlighted.
        notifyDataSetChanged();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new XiaoHaoGameTypeHolder(inflate(parent, R.layout.item_xiaohao_type));
    }

    public class XiaoHaoGameTypeHolder extends HMBaseViewHolder {

        @BindView(R.id.tvXiaoHaoType)
        TextView tvXiaoHaoType;

        public XiaoHaoGameTypeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            final JBeanUpCate.BeanUpCateItem item = getItem(position);
            if (item == null)
                return;

            String title= item.getTitle();
            tvXiaoHaoType.setText(title);
            // For example, an id of "12" matches when defaultStatus is 12. A non-numeric id makes
            // Integer.parseInt throw NumberFormatException.
            if (defaultStatus == (Integer.parseInt(item.getId()))) {

                tvXiaoHaoType.setSelected(true);
            }else {
                // The explicit false is needed because a recycled row may still carry the selected
                // state from another item.
                tvXiaoHaoType.setSelected(false);
            }


            // throttleFirst keeps the first click in each 500 ms window and drops the rest, so a
            // quick double tap acts once.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (mListener != null) {
                                mListener.onItemSelected(item);
                            }
                            // Runs after the listener, so the listener still sees the previous
                            // defaultStatus.
                            setDefaultStatus(Integer.parseInt(item.getId()));
                        }
                    });
        }

    }

    public interface ItemSelectListener {
        void onItemSelected(JBeanUpCate.BeanUpCateItem item);
    }

}
