/*
 * Gift pack list: each row shows the pack's text and hands the card to a GiftCodeButton, along
 * with tipXiaoHaoId and a callback for card changes. When the button reports a new card, it
 * replaces the old one at the same index in items and the whole list rebinds. With showGame, which
 * the one-argument constructor turns on, the row also shows the game icon and puts the game title
 * in front of the pack title. Row taps, throttled to one per 500 ms, open the gift detail for the
 * card's id.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.ui.game.GameGiftDetailActivity;
import com.a3733.gamebox.widget.GiftCodeButton;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import java.util.concurrent.TimeUnit;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import image.ImageLoader;
import io.reactivex.functions.Consumer;

/**
 * 礼包列表：名称、内容、剩余，右边领取 / 复制按钮（GiftCodeButton）；点一行打开礼包详情。
 * showGame 时行首显示所属游戏的图标
 */
public class GameGiftAdapter extends HMBaseAdapter<BeanCard> {

    public boolean showGame;
    /** 领取时默认选中的小号 */
    public String tipXiaoHaoId;

    public GameGiftAdapter(Activity activity) {
        // The one-argument form shows the game icon and title.
        this(activity, true);
    }

    public GameGiftAdapter(Activity activity, boolean showGame) {
        super(activity);
        this.showGame = showGame;
    }

    public void setTipXiaoHaoId(String tipXiaoHaoId) {
        this.tipXiaoHaoId = tipXiaoHaoId;
        // Rebinds every row so each button receives the new id.
        notifyDataSetChanged();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_game_gift));
    }

    public class ViewHolder extends HMBaseViewHolder {

        public ImageView ivGameIcon;
        public TextView tvTitle;
        public TextView tvCardBody;
        public TextView tvRemain;
        public GiftCodeButton btnGetCode;

        public ViewHolder(View itemView) {
            super(itemView);
            ivGameIcon = itemView.findViewById(R.id.ivGameIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvCardBody = itemView.findViewById(R.id.tvCardBody);
            tvRemain = itemView.findViewById(R.id.tvRemain);
            btnGetCode = itemView.findViewById(R.id.btnGetCode);
        }

        @Override
        public void onBind(int position) {
            final BeanCard card = getItem(position);
            if (card == null) {
                return;
            }
            if (showGame) {
                ivGameIcon.setVisibility(View.VISIBLE);
                ImageLoader.load(activity, card.getTitlepic(), ivGameIcon);
                // The game title leads when present, e.g. game "X" and pack "Y" give "X Y";
                // otherwise only the pack title.
                tvTitle.setText(isEmpty(card.getGameTitle()) ? card.getTitle() : card.getGameTitle() + " " + card.getTitle());
            } else {
                ivGameIcon.setVisibility(View.GONE);
                tvTitle.setText(card.getTitle());
            }
            tvCardBody.setText(card.getCardbody());
            tvRemain.setText("剩余" + card.getRemain());
            // Set again on every bind, so the callback always refers to this row's current card.
            btnGetCode.init(activity, new GiftCodeButton.CardListener() {
                @Override
                public void onCardChanged(BeanCard bean) {
                    // Finds the old card with equals; if it is no longer in the list or bean is
                    // null, the list is only refreshed.
                    int index = items.indexOf(card);
                    if (index >= 0 && bean != null) {
                        items.set(index, bean);
                    }
                    notifyDataSetChanged();
                }
            });
            btnGetCode.setTipXiaoHaoId(tipXiaoHaoId);
            // Shows the button state for this row's card.
            btnGetCode.refresh(card);
            // throttleFirst passes the first tap and drops any others within 500 ms, so a quick
            // double tap opens the detail once.
            RxView.clicks(itemView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    GameGiftDetailActivity.start(activity, card.getId());
                }
            });
        }
    }
}
