/*
 * Shows game gifts grouped into rows: each row has a type label above a nested, non-scrolling list
 * of that group's cards. Each bind builds a fresh GameGiftAdapter for the group and passes it the
 * shared tipXiaoHaoId. Setting that id refreshes the whole list so that every nested adapter gets
 * the new value.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanCardMulti;
import com.a3733.gamebox.widget.RadiusTextView;
import com.xyzx.zxsq.R;

public class GameDetailGiftAdapter extends HMBaseAdapter<BeanCardMulti> {
    public String tipXiaoHaoId = null;

    public GameDetailGiftAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemViewType(int position, BeanCardMulti beanCardMulti) {
        // The item's type is reported as the view type, but onCreate ignores it and inflates the
        // same layout for every type.
        return beanCardMulti.getItemType();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_game_detail_gift));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvType)
        RadiusTextView tvType;
        @BindView(R.id.rv)
        RecyclerView rv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            final BeanCardMulti item = getItem(position);

            tvType.setText(item.getType());
            // A new inner adapter and layout manager are created on every bind, replacing the ones
            // set on earlier binds.
            GameGiftAdapter adapter = new GameGiftAdapter(activity, false);
            // Turning off vertical scrolling keeps the nested list from scrolling on its own
            // inside the outer list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rv.setLayoutManager(layoutManager);
            rv.setAdapter(adapter);
            adapter.setEnableFooter(false);
            adapter.addItems(item.getCardList(), true);

            // The id is read from the outer adapter at bind time, so it changes only when the row
            // is bound again.
            adapter.setTipXiaoHaoId(tipXiaoHaoId);
        }
    }

    public void setTipXiaoHaoId(String tipXiaoHaoId) {
        this.tipXiaoHaoId = tipXiaoHaoId;
        // Rebinds every row, which rebuilds each nested adapter with the new id.
        notifyDataSetChanged();
    }
}
