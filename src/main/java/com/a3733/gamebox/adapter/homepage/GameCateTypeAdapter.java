/*
 * Lists category titles and highlights the row whose item id matches a stored status item, rather
 * than tracking a position. Until a status is set, the first row shows selected; setCurrentStatus
 * stores the item and redraws all rows so the highlight moves. Row clicks are subscribed but do
 * nothing, and the listener setter keeps nothing, so the highlight only changes through
 * setCurrentStatus.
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

public class GameCateTypeAdapter extends HMBaseAdapter<BeanIdTitle> {

    /**
     * Item whose id decides the highlighted row; null means position 0 is highlighted.
     */
    public BeanIdTitle currentStatus;

    public GameCateTypeAdapter(Activity context) {
        super(context);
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
            if (currentStatus == null) {
                tvGameCate.setSelected(position == 0);
            } else {
                // Matching uses equals on the ids, so currentStatus need not be the same object as
                // the list item, but its getId() must not return null here.
                if (currentStatus.getId().equals(bean.getId())) {
                    tvGameCate.setSelected(true);
                } else {
                    tvGameCate.setSelected(false);
                }
            }
            tvGameCate.setText(bean.getTitle());
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // 点击不触发任何回调
                        }
                    });
        }

    }

    public void setCurrentStatus(BeanIdTitle bean) {
        this.currentStatus = bean;
        notifyDataSetChanged();
    }

    public interface OnGameCateListener {
    }

    // 传入的监听不会被保存
    public void setOnGameCate(OnGameCateListener onGameCate) {
    }

}
