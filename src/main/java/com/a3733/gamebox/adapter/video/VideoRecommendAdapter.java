/*
 * Shows a list of games as paged recommendation videos, one game per page, using a list the caller
 * keeps editing. Each holder it creates looks up the game at its position and hands it to the
 * holder's two-argument onBind. The holder also gets a link back to this adapter.
 */
package com.a3733.gamebox.adapter.video;

import android.app.Activity;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.viewholder.video.VideoRecommendRecyclerItemHolder;
import com.a3733.gamebox.bean.BeanGame;
import com.xyzx.zxsq.R;

import java.util.List;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

/**
 * 竖向翻页的推荐视频，每页一个游戏视频。列表与页面共用同一个 List：页面改了列表后调 notifyDataSetChanged
 */
public class VideoRecommendAdapter extends HMBaseAdapter<BeanGame> {

    public VideoRecommendAdapter(Activity activity, List<BeanGame> list) {
        super(activity);
        // Stores the caller's list reference without copying it, so any later edit by the caller
        // reaches this adapter's items.
        items = list;
        // Turns off the base adapter's footer row and its load animation for this list.
        showFooter = false;
        openLoadAnimation = false;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        VideoRecommendRecyclerItemHolder holder = new VideoRecommendRecyclerItemHolder(activity,
                inflate(parent, R.layout.item_video_recommend)) {
            @Override
            public void onBind(int position) {
                // Resolves the game at this position from the shared items list before binding, so
                // the holder never reads the list itself.
                onBind(position, getItem(position));
            }
        };
        // Gives the holder a reference back to this adapter after construction.
        holder.setRecyclerBaseAdapter(this);
        return holder;
    }
}
