/*
 * Video search results: each row is a GameVideoItemHolder bound to a game's video URL and
 * thumbnail, and the owning screen calls releaseVideo to stop playback.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.viewholder.video.GameVideoItemHolder;
import com.a3733.gamebox.bean.BeanGame;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

/**
 * 搜索结果的视频页：每行一个游戏视频（列表内播放，封面为视频截图）和游戏信息，点击进游戏详情
 */
public class SearchResultVideoAdapter extends HMBaseAdapter<BeanGame> {

    public SearchResultVideoAdapter(Activity activity) {
        super(activity);
    }

    /**
     * 停掉并释放列表里正在播放的视频
     */
    public void releaseVideo() {
        // releaseAllVideos is static, so it stops every JCVideoPlayer in the process, not only
        // those in this list.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new GameVideoItemHolder(this, parent) {
            @Override
            public void onBind(int position) {
                BeanGame game = getItem(position);
                if (game == null) {
                    return;
                }
                // The holder's bind receives the game together with its video URL and cover, both
                // taken from the same bean.
                bind(game, game.getVideoUrl(), game.getVideoThumb());
            }
        };
    }
}
