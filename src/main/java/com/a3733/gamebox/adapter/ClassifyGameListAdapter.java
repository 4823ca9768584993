/*
 * Game list for a category page whose rows are all the shared GameItemHolder, with releaseVideo to
 * stop video playback.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.viewholder.GameItemHolder;
import com.a3733.gamebox.bean.BeanGame;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

/**
 * 分类页的游戏列表
 */
public class ClassifyGameListAdapter extends HMBaseAdapter<BeanGame> {

    public ClassifyGameListAdapter(Activity activity) {
        super(activity);
    }

    /**
     * 离开页面时停掉正在播放的视频
     */
    public void releaseVideo() {
        // A static call that releases every JCVideoPlayer video, not only those in this list's
        // rows.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new GameItemHolder(this, parent);
    }
}
