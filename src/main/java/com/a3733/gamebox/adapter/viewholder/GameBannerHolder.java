/*
 * Binds a large game card on the home list from the game inside a BeanCommon item. It fills title,
 * tag icon, discount, icon and cover. A click opens the game detail page, passing the same views
 * and cover URL. The cover height is fixed once in the constructor from the screen width.
 */
package com.a3733.gamebox.adapter.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import java.util.concurrent.TimeUnit;

import app.common.GameTextBinder;
import cn.melsavio.libraries.base.HMBaseAdapter;
import image.ImageLoader;
import io.reactivex.functions.Consumer;
import util.DensityUtils;

/**
 * 首页的大图游戏（BeanCommon.getGame()）：封面图、图标、名称、折扣
 */
public class GameBannerHolder extends CommonBaseHolder {

    /** 封面图宽高比 */
    public static final double RATIO = 2.66;

    /**
     * Cover image; its height is set in the constructor and stays fixed across binds.
     */
    public ImageView ivThumb;
    public ImageView ivIcon;
    public TextView tvTitle;
    public ImageView ivIconTag;
    public TextView tvDiscount;

    public GameBannerHolder(Activity activity, HMBaseAdapter<BeanCommon> adapter, ViewGroup parent) {
        super(activity, adapter, LayoutInflater.from(activity).inflate(R.layout.item_index_banner, parent, false));
        ivThumb = itemView.findViewById(R.id.ivThumb);
        ivIcon = itemView.findViewById(R.id.ivIcon);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        ivIconTag = itemView.findViewById(R.id.ivIconTag);
        tvDiscount = itemView.findViewById(R.id.tvDiscount);
        // Cover width is the screen width minus 30dp of side space. If 30dp is 90 px on a 1080 px
        // screen, width is 990 and height is (int)(990 / 2.66) = 372 px.
        int width = activity.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(30.0F);
        DensityUtils.setHeight(ivThumb, (int) (width / RATIO));
    }

    @Override
    public void onBind(int position) {
        BeanCommon item = adapter.getItem(position);
        final BeanGame game = item.getGame();
        // An item without a game returns early, so a recycled holder keeps the views of its
        // previous binding.
        if (game == null) {
            return;
        }
        GameTextBinder.bindTitle(tvTitle, ivIconTag, game);
        String discount = game.getDiscount();
        // INVISIBLE rather than GONE keeps the discount's space in the layout, so the row does not
        // shift when there is no discount.
        if (TextUtils.isEmpty(discount)) {
            tvDiscount.setVisibility(View.INVISIBLE);
        } else {
            tvDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(discount);
        }
        // Prefers the item's own thumb and falls back to the game's thumb when the item's is null
        // or empty. The chosen URL is both loaded and passed to the detail page.
        final String thumb = TextUtils.isEmpty(item.getThumb()) ? game.getThumb() : item.getThumb();
        ImageLoader.load(activity, game.getTitlepic(), ivIcon);
        ImageLoader.load(activity, thumb, ivThumb);
        // throttleFirst keeps only the first click in each 500 ms window, so a double tap opens
        // the detail page once.
        RxView.clicks(itemView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The discount view is passed only while it is shown, so a hidden discount gives
                // null to the detail page.
                GameDetailActivity.start(activity, game, ivIcon, ivThumb, tvDiscount.isShown() ? tvDiscount : null, thumb);
            }
        });
    }
}
