/*
 * Lists category titles as a single-choice row, tracking the chosen row by its position. On bind,
 * the row whose position equals selectedPos is marked selected. A throttled click passes its
 * position to setCurrentPos, which redraws every row, then reports the position and item to the
 * registered OnGameCateListener if one is set. selectedPos starts at 0 as an int field, so the
 * first row shows selected until another is chosen.
 */
package com.a3733.gamebox.adapter.homepage;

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

public class GameCateClassAdapter extends HMBaseAdapter<BeanIdTitle> {

    /**
     * Index of the highlighted row; it is not checked against the item count, so a value past the
     * end leaves no row selected.
     */
    public int selectedPos;

    public GameCateClassAdapter(Activity context) {
        super(context);
    }

    public int getSelectedPos() {
        return selectedPos;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new GameCateHolder(inflate(parent, R.layout.item_game_cate));
    }

    public class GameCateHolder extends HMBaseViewHolder {

        @BindView(R.id.tvGameCate)
        TextView tvGameCate;

        public GameCateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(final int position) {
            final BeanIdTitle bean = getItem(position);
            if (bean == null) {
                return;
            }
            tvGameCate.setSelected(selectedPos == position);
            tvGameCate.setText(bean.getTitle());
            // throttleFirst passes only the first click in each 500 ms window, so a quick double
            // tap selects and notifies once.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            setCurrentPos(position);
                            if (onGameCateListener != null) {
                                onGameCateListener.onCateSelected(position, bean);
                            }
                        }
                    });
        }

    }

    public void setCurrentPos(int pos) {
        this.selectedPos = pos;
        // A full refresh is needed because both the previously selected row and the new one change
        // their selected state.
        notifyDataSetChanged();
    }

    public interface OnGameCateListener {
        void onCateSelected(int position, BeanIdTitle bean);
    }

    public OnGameCateListener onGameCateListener;

    public void setOnGameCate(OnGameCateListener onGameCate) {
        this.onGameCateListener = onGameCate;
    }


}
