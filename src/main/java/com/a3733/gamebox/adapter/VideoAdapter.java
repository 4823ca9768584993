/*
 * Drives the video grid of an account sale: one cell per chosen video path, followed by an add
 * cell while there is room under maxSize. Taps and long presses go to a single VideoDeleteListener
 * with the cell's current adapter position and a long-click flag; the adapter never edits videos
 * itself, so the caller changes the list and refreshes.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xyzx.zxsq.R;

import java.util.ArrayList;

/**
 * 出售小号时的视频格子：已选的视频（最多 maxSize 个）加一个“添加”格。点格子回调 onChoose(v, 位置, false)，
 * 长按视频回调 onChoose(v, 位置, true)（删除）
 */
public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ADD = 1;
    public static final int TYPE_VIDEO = 2;

    public Activity activity;
    /**
     * Held by reference, not copied; after the caller mutates this list it must notify the
     * adapter, since getItemCount reads it directly.
     */
    public ArrayList<String> videos;
    public LayoutInflater inflater;
    /** 最多的视频数 */
    public int maxSize = 1;
    public VideoDeleteListener listener;

    public interface VideoDeleteListener {
        boolean onChoose(View v, int position, boolean isLongClick);
    }

    public VideoAdapter(Activity activity, ArrayList<String> videos) {
        this.activity = activity;
        this.videos = videos;
        inflater = LayoutInflater.from(activity);
    }

    public void setIsUserChooseToDeleteImage(VideoDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The add cell counts as one, then the total is capped at maxSize, which hides the add
        // cell once videos fill it. With maxSize 1: no videos gives one add cell, one video gives
        // one video cell and no add cell.
        return Math.min(videos.size() + 1, maxSize);
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell sits at index videos.size(); with the cap applied that index is only
        // reached while the list is short of maxSize.
        return position == videos.size() ? TYPE_ADD : TYPE_VIDEO;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD) {
            return new AddViewHolder(inflater.inflate(R.layout.item_add, parent, false));
        }
        return new VideoViewHolder(inflater.inflate(R.layout.item_picker_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // The listener goes on the image inside the cell, not on the whole item view.
        View target = holder instanceof AddViewHolder ? ((AddViewHolder) holder).addImage
                : ((VideoViewHolder) holder).photoImage;
        target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getAdapterPosition is read at click time, so the index stays correct after
                    // items move; it may be RecyclerView.NO_POSITION while a change is pending.
                    listener.onChoose(v, holder.getAdapterPosition(), false);
                }
            }
        });
        if (holder instanceof VideoViewHolder) {
            // Only video cells react to long presses; returning true consumes the event so no
            // ordinary click follows.
            target.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onChoose(v, holder.getAdapterPosition(), true);
                    }
                    return true;
                }
            });
        }
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        public ImageView photoImage;

        public VideoViewHolder(View itemView) {
            super(itemView);
            photoImage = itemView.findViewById(R.id.iv_photo);
            // 视频没有缩略图，显示视频占位图
            photoImage.setImageResource(R.mipmap.ic_trade_video_place_holder);
            // The shared photo layout may contain a selection marker; it is hidden when present.
            View selected = itemView.findViewById(R.id.v_selected);
            if (selected != null) {
                selected.setVisibility(View.GONE);
            }
        }
    }

    public static class AddViewHolder extends RecyclerView.ViewHolder {

        public ImageView addImage;

        public AddViewHolder(View itemView) {
            super(itemView);
            addImage = itemView.findViewById(R.id.ivAddImage);
        }
    }
}
