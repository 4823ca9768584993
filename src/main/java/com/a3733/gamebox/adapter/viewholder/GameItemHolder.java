/*
 * Binds one row of a plain game list whose adapter items are BeanGame. The constructor inflates
 * the row through the adapter and takes the activity from it. onBind fills the shared fields with
 * GameItemBinder, then calls the onBindGame hook, then sets up the download button and a throttled
 * click. The click goes through onGameClick, so a subclass can change the target without touching
 * onBind.
 */
package com.a3733.gamebox.adapter.viewholder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import java.util.concurrent.TimeUnit;

import app.common.GameItemBinder;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import io.reactivex.functions.Consumer;

/**
 * 游戏列表的一行（R.layout.item_game）：图标、标题、标签、下载按钮，点击进入游戏详情。
 * adapter 可覆盖 onBindGame（如副标题）和 onGameClick
 */
public class GameItemHolder extends HMBaseViewHolder {

    /**
     * Taken from the adapter in the constructor; used for image loading, the download button and
     * opening the detail page.
     */
    public Activity activity;
    public HMBaseAdapter<BeanGame> adapter;

    public View layoutItem;
    public ImageView ivGameIcon;
    public TextView tvTitle;
    /**
     * Not set by GameItemBinder; only an onBindGame override fills it.
     */
    public TextView tvSubTitle;
    public ImageView ivIconTag;
    public ImageView ivTag;
    public LinearLayout layoutTag;
    public TextView tvOtherInfo;
    public TextView tvBriefContent;
    public TextView tvDiscount;
    public DownloadButton downloadButton;

    public GameItemHolder(HMBaseAdapter<BeanGame> adapter, ViewGroup parent) {
        // The adapter inflates the row against parent, and the holder keeps that adapter to read
        // items by position.
        super(adapter.inflate(parent, R.layout.item_game));
        this.activity = adapter.activity;
        this.adapter = adapter;
        layoutItem = itemView.findViewById(R.id.layoutItem);
        ivGameIcon = itemView.findViewById(R.id.ivGameIcon);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvSubTitle = itemView.findViewById(R.id.tvSubTitle);
        ivIconTag = itemView.findViewById(R.id.ivIconTag);
        ivTag = itemView.findViewById(R.id.ivTag);
        layoutTag = itemView.findViewById(R.id.layoutTag);
        tvOtherInfo = itemView.findViewById(R.id.tvOtherInfo);
        tvBriefContent = itemView.findViewById(R.id.tvBriefContent);
        tvDiscount = itemView.findViewById(R.id.tvDiscount);
        downloadButton = itemView.findViewById(R.id.downloadButton);
    }

    @Override
    public void onBind(int position) {
        final BeanGame game = adapter.getItem(position);
        // A null item returns early and leaves the recycled row showing its last game.
        if (game == null) {
            return;
        }
        // The null argument leaves that binder slot unused, as in the home list game row.
        GameItemBinder.bind(activity, game, ivGameIcon, tvTitle, ivIconTag, tvBriefContent, layoutTag,
                tvOtherInfo, tvDiscount, null, ivTag);
        // Runs after the common binding, so anything an override sets on the same views wins.
        onBindGame(game);
        downloadButton.init(activity, game);
        // Only the first click in each 500 ms window reaches onGameClick.
        RxView.clicks(layoutItem).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onGameClick(game);
            }
        });
    }

    /**
     * 通用内容绑好后再绑 adapter 自己的部分（如副标题），由 adapter 覆盖；默认保持布局里的样子
     */
    public void onBindGame(BeanGame game) {
    }

    /**
     * 点击一行：默认进入游戏详情
     */
    public void onGameClick(BeanGame game) {
        // The default passes only the icon view to the detail page, with no cover or discount.
        GameDetailActivity.start(activity, game, ivGameIcon);
    }
}
