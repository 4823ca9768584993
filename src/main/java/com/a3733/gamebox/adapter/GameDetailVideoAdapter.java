/*
 * Lists videos on a game detail page with GameVideoItemHolder rows whose onBind is replaced: each
 * row gets a game, a video URL and a snapshot image taken from the item. mGame, set at
 * construction, stands in for items that carry no game info. setPage stores a page number, and
 * releaseVideo stops playback.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.viewholder.video.GameVideoItemHolder;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanVideoRecommendById;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

/**
 * 游戏详情的视频列表：该游戏的视频逐条在列表内播放（封面为截图），下方是游戏信息，点击进游戏详情。
 * mPage 记着最近加载到的页码
 */
public class GameDetailVideoAdapter extends HMBaseAdapter<JBeanVideoRecommendById.DataBean.ListBean> {

    public BeanGame mGame;
    public int mPage;

    public GameDetailVideoAdapter(Activity activity, BeanGame game) {
        super(activity);
        mGame = game;
    }

    public void setPage(int page) {
        mPage = page;
    }

    /**
     * 停掉并释放列表里正在播放的视频
     */
    public void releaseVideo() {
        // A static call, so it releases every JCVideoPlayer video, not only those in this list.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new GameVideoItemHolder(this, parent) {
            @Override
            public void onBind(int position) {
                JBeanVideoRecommendById.DataBean.ListBean item = getItem(position);
                if (item == null) {
                    return;
                }
                // 视频自带的游戏信息缺省时用本页的游戏
                BeanGame game = item.getGameInfo() != null ? item.getGameInfo() : mGame;
                // The vodMp4 address is used when it is non-empty; otherwise the item's url.
                String url = !isEmpty(item.getVodMp4()) ? item.getVodMp4() : item.getUrl();
                bind(game, url, item.getSnapshot());
            }
        };
    }
}
