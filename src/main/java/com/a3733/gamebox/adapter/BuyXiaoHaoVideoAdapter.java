/*
 * Lists trade videos in a picker where at most one entry shows a checkmark. Selection lives in two
 * adapter fields: checkedMap, keyed by adapter position, and checkedVideoUrl, set from outside
 * through setCheckVideo. onBind shows the checkmark when either field marks the item, then writes
 * that result back into the map. Tapping an item clears every mark, marks that position and
 * reports the item to the dialog. Tapping the thumbnail plays the video.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanXiaoHaoVideo;
import com.a3733.gamebox.ui.etc.VideoPlayerActivity;
import com.a3733.gamebox.widget.dialog.TradeVideoDialog;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import util.DateUtils;

public class BuyXiaoHaoVideoAdapter extends HMBaseAdapter<BeanXiaoHaoVideo> {

    /**
     * This dialog receives the tapped item through checkItem.
     */
    public TradeVideoDialog tradeDialog;

    public BuyXiaoHaoVideoAdapter(Activity context, TradeVideoDialog tradeDialog) {
        super(context);
        this.tradeDialog = tradeDialog;
        this.mStaggered = false;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new VideoHolder(inflate(parent, R.layout.item_xiaohao_video));
    }

    /**
     * Maps a position to its checked flag. Entries are added only as items bind, so a position
     * that has never been bound has no entry.
     */
    public SparseArray<Boolean> checkedMap = new SparseArray<>();
    public String checkedVideoUrl;

    public class VideoHolder extends HMBaseViewHolder {

        @BindView(R.id.ivVideo)
        ImageView ivVideo;
        @BindView(R.id.ivCheck)
        ImageView ivCheck;
        @BindView(R.id.tvTime)
        TextView tvTime;

        public VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {

            BeanXiaoHaoVideo item = getItem(position);
            if (item == null) return;

            String videoUrl = item.getVideoUrl();

            // The thumbnail is always the fixed placeholder drawable, not a frame taken from the
            // video.
            Glide.with(activity)
                    .load(R.mipmap.ic_trade_video_place_holder)
                    .into(ivVideo);

            // videoUrl may be null, so it is checked before equals. The stored flag follows the
            // checkmark's own visibility, not whether the parent is shown.
            ivCheck.setVisibility((checkedMap.get(position) != null && checkedMap.get(position)) || (videoUrl != null && videoUrl.equals(checkedVideoUrl)) ? View.VISIBLE : View.GONE);
            checkedMap.put(position, ivCheck.getVisibility() == View.VISIBLE);

            tvTime.setText(DateUtils.formatTime(item.getCreateTime(), DateUtils.TIME_FORMAT));

            // Thumbnail taps, at most one per second, open the player with an empty title, and
            // only for a non-empty URL.
            RxView.clicks(ivVideo)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (isEmpty(videoUrl)) return;

                            BeanGame.VideoBean videoBean = new BeanGame.VideoBean();
                            videoBean.setTitle("");
                            videoBean.setUrl(videoUrl);
                            VideoPlayerActivity.start(activity, null, videoBean, false);
                        }
                    });

            RxView.clicks(itemView)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Clearing must run before this position is marked, or the new mark
                            // would be wiped. The refreshes it requests then rebind rows using the
                            // updated map.
                            clearAllChecks();
                            checkedMap.put(position, true);
                            ivCheck.setVisibility(checkedMap.get(position) != null && checkedMap.get(position) ? View.VISIBLE : View.GONE);
                            tradeDialog.checkItem(item);
                        }
                    });

        }

        /**
         * Sets the flags for keys 0 to size-1 to false and drops the outside URL, so a video
         * preselected earlier no longer matches in onBind.
         */
        public final void clearAllChecks() {
            for (int i = 0; i < checkedMap.size(); i++) {
                checkedMap.put(i, false);
                notifyDataSetChanged();
            }
            checkedVideoUrl = null;
        }

    }

    /**
     * Selects a video by its URL instead of by position. The refresh rebinds every row, so
     * whichever row has a matching URL shows its checkmark.
     */
    public void setCheckVideo(String videoUrl) {
        checkedVideoUrl = videoUrl;
        notifyDataSetChanged();
    }

}
