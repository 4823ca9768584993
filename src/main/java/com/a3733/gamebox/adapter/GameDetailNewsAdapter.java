/*
 * Lists news entries for a game's detail page, choosing between a plain news row and a VIP price
 * row by each BeanNews item's own view type. onCreate picks the holder from that type, and each
 * holder fills its views in onBind. The VIP row reads the game held by the adapter, so setGame
 * must be called before those rows bind or they are left untouched. Tapping a plain row opens its
 * title URL in WebViewActivity.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.widget.VipPriceLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.DateUtils;
import util.DensityUtils;

import service.UserManager;

public class GameDetailNewsAdapter extends HMBaseAdapter<BeanNews> {

    /**
     * Any item whose getViewType returns this value gets the VIP layout; every other type falls
     * back to the simple news layout.
     */
    public static final int VIEW_TYPE_VIP = 1111;
    public BeanGame game;

    public GameDetailNewsAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemViewType(int position, BeanNews item) {
        return item.getViewType();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_VIP) {
            return new VipHolder(inflate(parent, R.layout.item_game_detail_news_vip));
        }
        return new ViewHolder(inflate(parent, R.layout.item_simple_news));
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tvTitle)
        TextView title;
        @BindView(R.id.tvLook)
        TextView tvLook;
        @BindView(R.id.tvTime)
        TextView time;
        @BindView(R.id.rlItem)
        View rlItem;
        @BindView(R.id.line)
        View line;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanNews item = getItem(position);
            title.setText(item.getTitle());
            tvLook.setText(item.getOnclick());
            time.setText(DateUtils.formatTime(item.getNewstime(), DateUtils.NEWS_TIME_PATTERN));
            // With a picture, the time text's right margin reserves the image's layout width plus
            // 10dp so the text does not run under the image. Without one, the image is hidden and
            // only the 10dp gap stays. Both branches set the margin because rows are reused.
            if (!TextUtils.isEmpty(item.getTitlepic())) {
                image.setVisibility(View.VISIBLE);
                ImageLoader.loadRounded(GameDetailNewsAdapter.this.activity, item.getTitlepic(), image, 6.0F, R.drawable.shape_place_holder);
                RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) time.getLayoutParams();
                lps.rightMargin = image.getLayoutParams().width + DensityUtils.dp2px(10.0F);
                time.setLayoutParams(lps);
            } else {
                image.setVisibility(View.GONE);
                RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) time.getLayoutParams();
                lps.rightMargin = DensityUtils.dp2px(10.0F);
                time.setLayoutParams(lps);
            }
            // throttleFirst drops further taps within 500 ms of the first, so a quick double tap
            // opens one page.
            RxView.clicks(rlItem).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(o -> {
                WebViewActivity.startByGameActive(GameDetailNewsAdapter.this.activity, item.getTitleurl(), true, item.getId());
            });
        }
    }

    public class VipHolder extends HMBaseViewHolder {

        @BindView(R.id.vipPriceLayout)
        VipPriceLayout vipPriceLayout;
        @BindView(R.id.line)
        View line;

        public VipHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            // Without a game there is nothing to show, so the row keeps whatever state it had.
            if (game == null) {
                return;
            }

            // Once the price layout is visible, the row is treated as already filled and init is
            // not repeated.
            if (vipPriceLayout.getVisibility() == View.VISIBLE) {
                return;
            }

            List<BeanGame.BeanVipPrice> vipPrice = game.getVipPrice();
            // The price block and its divider hide when the game's classid is "40" or the user
            // manager asks to hide VIP prices. Otherwise the layout gets the VIP content and price
            // list, and the divider is shown only for a non-empty list.
            if ("40".equals(game.getClassid()) || UserManager.getInstance().shouldHideVipPrice()) {
                vipPriceLayout.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            } else {
                vipPriceLayout.init(game.getVipContent(), vipPrice);
                if (!vipPrice.isEmpty()) {
                    line.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void setGame(BeanGame game) {
        this.game = game;
    }
}
