/*
 * Shows picked images in a RecyclerView followed by one trailing add button, and caps the number
 * of cells at maxSize. getItemCount and getItemViewType together decide whether the add cell
 * exists, onCreateViewHolder inflates the matching layout, and onBindViewHolder loads the image
 * and wires up the clicks. Every tap goes to the single OnUserChooseListener with the tapped view,
 * the position and a flag that separates a tap on the selection area from a tap on the image or
 * the add button. Taps are throttled to one per 500 ms.
 */
package com.a3733.gamebox.adapter;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.magic.GalleryMagic;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;


import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ADD = 1;
    public static final int TYPE_PHOTO = 2;

    /**
     * Held by reference, not copied, so edits the caller makes to this list appear once the
     * adapter is notified.
     */
    public ArrayList<GalleryMagic.BeanImage> photos;
    public LayoutInflater inflater;
    //最多显示的图片的数量
    public int maxSize = 9;

    /**
     * Receives every cell click. When it is null, the null checks in the click handlers drop the
     * taps.
     */
    public OnUserChooseListener mIUserChooseToSeeOrDelete;

    public Context context;

    public PhotoAdapter(Context context, ArrayList<GalleryMagic.BeanImage> photos) {
        this.photos = photos;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the add button, then caps the total at maxSize. With maxSize 9, 3
        // photos give 4 cells and 8 photos give 9. Nine or more photos also give 9 cells, which
        // leaves no room for the add button.
        return photos.size() + 1 > maxSize ? maxSize : photos.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell sits at index photos.size(), so it exists only when there are fewer than
        // maxSize photos. With 3 photos, position 3 is the add button and positions 0 to 2 are
        // images.
        if (position == photos.size() && position != maxSize) {
            return TYPE_ADD;
        } else {
            return TYPE_PHOTO;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            if (holder instanceof AddImageViewHolder) {
                // throttleFirst passes only the first tap in each 500 ms window, so rapid repeated
                // taps reach the listener once. The add button reports forSelected as false.
                RxView.clicks(AddImageViewHolder.getAddImage((AddImageViewHolder) holder))
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                if (mIUserChooseToSeeOrDelete != null) {
                                    mIUserChooseToSeeOrDelete.onChoose(AddImageViewHolder.getAddImage((AddImageViewHolder) holder), position, false);
                                }
                            }
                        });
            }

        } else if (getItemViewType(position) == TYPE_PHOTO) {
            if (!(holder instanceof PhotoImageViewHolder)) {
                return;
            }
            String path = photos.get(position).getPath();
            // A path starting with http, which also matches https, is treated as remote and goes
            // through ImageLoader. Anything else is read as a local file.
            if (path.startsWith("http")) {
                // The cast requires the adapter's context to be an Activity. Any other Context
                // throws ClassCastException here.
                ImageLoader.load((Activity)context, path, PhotoImageViewHolder.getPhotoImage((PhotoImageViewHolder) holder));
            } else {
                Uri uri = Uri.fromFile(new File(photos.get(position).getPath()));

                BaseRequestOptions<RequestOptions> options = new RequestOptions();
                options.centerCrop().placeholder(R.mipmap.__picker_ic_photo_black_48dp)
                        .error(R.mipmap.__picker_ic_broken_image_black_48dp);
                Glide.with(context).load(uri)
                        .apply(options)
                        .thumbnail(0.1f)
                        .into(PhotoImageViewHolder.getPhotoImage((PhotoImageViewHolder) holder)); //图片放入到那个控件中
            }
            // A tap on the selection area reports forSelected as true.
            RxView.clicks(PhotoImageViewHolder.getSelectedLayout((PhotoImageViewHolder) holder))
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (mIUserChooseToSeeOrDelete != null) {
                                mIUserChooseToSeeOrDelete.onChoose(PhotoImageViewHolder.getSelectedLayout((PhotoImageViewHolder) holder), position, true);
                            }
                        }
                    });
            // A tap on the image itself reports forSelected as false, the same flag the add button
            // sends, so only the index separates the two.
            RxView.clicks(PhotoImageViewHolder.getPhotoImage((PhotoImageViewHolder) holder))
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (mIUserChooseToSeeOrDelete != null) {
                                mIUserChooseToSeeOrDelete.onChoose(PhotoImageViewHolder.getPhotoImage((PhotoImageViewHolder) holder), position, false);
                            }
                        }
                    });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_ADD) {
            //创建添加图片按钮布局
            View view = inflater.inflate(R.layout.item_add, viewGroup, false);
            return new AddImageViewHolder(view);
        } else {
            //创建显示图片布局
            View view = inflater.inflate(R.layout.item_picker_photo, viewGroup, false);
            return new PhotoImageViewHolder(view);
        }
    }

    /**
     * Holds the image view and the selection overlay, looked up once per inflated cell.
     * onBindViewHolder reaches them through the static getters.
     */
    public static class PhotoImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView photoImage;
        public RelativeLayout selectedLayout;

        public PhotoImageViewHolder(View itemView) {
            super(itemView);
            photoImage = itemView.findViewById(R.id.iv_photo);
            selectedLayout = itemView.findViewById(R.id.v_selected);
        }

        public static ImageView getPhotoImage(PhotoImageViewHolder holder) {
            return holder.photoImage;
        }

        public static RelativeLayout getSelectedLayout(PhotoImageViewHolder holder) {
            return holder.selectedLayout;
        }
    }

    public static class AddImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView addImage;

        public AddImageViewHolder(@NonNull View itemView) {
            super(itemView);
            addImage = itemView.findViewById(R.id.ivAddImage);
        }

        public static ImageView getAddImage(AddImageViewHolder holder) {
            return holder.addImage;
        }
    }

    public void setIsUserChooseToDeleteImage(OnUserChooseListener listener) {
        this.mIUserChooseToSeeOrDelete = listener;
    }

    public interface OnUserChooseListener {
        /**
         * @param index 当前点击的位置
         * @param forSelected true表示点击了选择，false表示点开了提供删除的提示，或者预览大图
         */
        boolean onChoose(View view, int index, boolean forSelected);
    }

    /**
     * Sends no change notification, so the new cap shows up in getItemCount only when the list is
     * next refreshed.
     */
    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }
}
