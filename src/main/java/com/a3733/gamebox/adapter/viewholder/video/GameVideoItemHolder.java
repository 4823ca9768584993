/*
 * Holds one game video row that plays in the list, with the game's icon, title and a second info
 * line below. The constructor only looks up views. Content comes from bind, which the subclass's
 * onBind calls with the game, video URL and cover URL. The whole row opens the game's detail page.
 */
package com.a3733.gamebox.adapter.viewholder.video;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.xyzx.zxsq.R;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import image.ImageLoader;

/**
 * 一条游戏视频（R.layout.item_search_result_video）：视频在列表内播放，下方是游戏信息，点击进游戏详情。
 * adapter 在 onBind 里取出游戏和视频地址后调 bind
 */
public abstract class GameVideoItemHolder extends HMBaseViewHolder {

    public Activity activity;

    public JCVideoPlayerInner videoPlayer;
    public ImageView ivGameIcon;
    public TextView tvTitle;
    public TextView tvInfo;

    /**
     * Accepts an adapter of any item type, since the subclass, not this class, reads the item and
     * picks the URLs.
     */
    public GameVideoItemHolder(HMBaseAdapter<?> adapter, ViewGroup parent) {
        super(adapter.inflate(parent, R.layout.item_search_result_video));
        activity = adapter.activity;
        videoPlayer = itemView.findViewById(R.id.videoPlayer);
        ivGameIcon = itemView.findViewById(R.id.ivGameIcon);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvInfo = itemView.findViewById(R.id.tvInfo);
    }

    /**
     * game must not be null, because its title is read at once. Each call replaces the player
     * source, cover and row click listener.
     */
    public void bind(final BeanGame game, String url, String thumb) {
        // SCREEN_LAYOUT_LIST sets the player up in its in-list layout, with the game title as the
        // video title.
        videoPlayer.setUp(url, JCVideoPlayer.SCREEN_LAYOUT_LIST, game.getTitle());
        videoPlayer.setThumb(thumb);
        ImageLoader.load(activity, game.getTitlepic(), ivGameIcon);
        tvTitle.setText(game.getTitle());
        // The info line shows the game's getYxftitle value.
        tvInfo.setText(game.getYxftitle());
        // A plain listener without throttling; setting it again on rebind replaces the earlier
        // one.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailActivity.start(activity, game);
            }
        });
    }
}
