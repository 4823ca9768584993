/*
 * Binds the user's bargain offers into rows with the game icon, a title, an info line built from
 * the price and the offered amount, and a status text. Tapping a row opens the bargain list for
 * that trade through PageNavigator. The constructor stores the owning TabMyBargainFragment and
 * childType as public fields.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanMyBargain;
import com.a3733.gamebox.ui.xiaohao.TabMyBargainFragment;
import com.xyzx.zxsq.R;

import app.common.PageNavigator;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import image.ImageLoader;

/**
 * 我的还价：商品标题、售价和我的出价、状态；childType 是所在的分页（还价状态），点击进这件商品的砍价列表
 */
public class MyBargainAdapter extends HMBaseAdapter<BeanMyBargain> {

    public TabMyBargainFragment fragment;
    public int childType;

    public MyBargainAdapter(Activity activity, TabMyBargainFragment fragment, int childType) {
        super(activity);
        this.fragment = fragment;
        this.childType = childType;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_my_bargain));
    }

    public class ViewHolder extends HMBaseViewHolder {

        public ImageView ivGameIcon;
        public TextView tvTitle;
        public TextView tvInfo;
        public TextView tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ivGameIcon = itemView.findViewById(R.id.ivGameIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvInfo = itemView.findViewById(R.id.tvInfo);
            tvStatus = itemView.findViewById(R.id.tvStatus);
        }

        @Override
        public void onBind(int position) {
            final BeanMyBargain item = getItem(position);
            if (item == null) {
                return;
            }
            final BeanGame game = item.getGame();
            // The icon is loaded only when the bargain carries a game.
            if (game != null) {
                ImageLoader.load(activity, game.getTitlepic(), ivGameIcon);
            }
            // Uses the game's title when the bargain's own title is empty and a game exists;
            // otherwise the bargain title is shown even if it is empty. Example: an empty title
            // with a game titled X shows X.
            tvTitle.setText(isEmpty(item.getTitle()) && game != null ? game.getTitle() : item.getTitle());
            // my_bargain_info is formatted with the price first and the offered amount second, so
            // its placeholders must follow that order.
            tvInfo.setText(activity.getString(R.string.my_bargain_info, item.getPrice(), item.getAmount()));
            tvStatus.setText(item.getStatusStr());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bargain list is opened by the trade id, not by the game.
                    PageNavigator.openBargainList(activity, item.getTradeId());
                }
            });
        }
    }
}
