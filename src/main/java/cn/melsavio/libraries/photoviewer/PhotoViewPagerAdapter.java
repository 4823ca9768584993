/*
 * Supplies the photo viewer's ViewPager pages, one inflated layout per ImageViewerItem with a
 * SmoothImageView and a progress spinner. Each page loads its image through Glide or ImageLoader,
 * and sends taps, throttled clicks and the exit animation back to the owning PhotoViewerActivity.
 * Created page views are kept by position, and static accessors expose the activity and the
 * local-image flag to the long-press save classes.
 */
package cn.melsavio.libraries.photoviewer;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import cn.melsavio.libraries.R;
import cn.melsavio.libraries.widget.SmoothImageView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.ybq.android.spinkit.style.Circle;
import com.jakewharton.rxbinding2.view.RxView;


import image.ImageLoader;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import viewer.ImageViewerItem;


import util.ActivityNavigator;
import util.NetworkUtils2;

public class PhotoViewPagerAdapter extends PagerAdapter {

    public PhotoViewerActivity activity;
    public List<ImageViewerItem> items;
    /**
     * This page index starts invisible the first time it is built and is reset to -1 once used. If
     * setRawPosition is never called it stays 0, so page 0 starts hidden.
     */
    public int rawPosition;
    /**
     * Holds the last view created for each position; entries are put in instantiateItem and are
     * not removed in destroyItem.
     */
    public SparseArray<View> photoViews;
    /**
     * When true, long presses on pages do nothing.
     */
    public boolean isLocalImage;

    public PhotoViewPagerAdapter(PhotoViewerActivity activity) {
        super();
        this.activity = activity;
        this.photoViews = new SparseArray<>();
        this.items = new ArrayList<>();
    }

    public static PhotoViewerActivity getActivity(PhotoViewPagerAdapter adapter) {
        return adapter.activity;
    }

    public static boolean isLocalImage(PhotoViewPagerAdapter adapter) {
        return adapter.isLocalImage;
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * do not reach it; null leaves the adapter empty.
     */
    public void setItems(List<ImageViewerItem> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Inserts at position and shifts later items; List.add throws if position is outside 0 to
     * getCount().
     */
    public void addItem(int position, String imageUrl) {
        items.add(position, new ImageViewerItem(imageUrl));
        notifyDataSetChanged();
    }

    public void setRawPosition(int rawPosition) {
        this.rawPosition = rawPosition;
    }

    public void setIsLocalImage(boolean isLocalImage) {
        this.isLocalImage = isLocalImage;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View contentView = View.inflate(activity, R.layout.item_progress_photo, null);
        final SmoothImageView imageView = contentView.findViewById(R.id.photoView);
        // Recorded so getPhotoView can return this page; building the same position again replaces
        // the entry.
        photoViews.put(position, contentView);

        final ProgressBar progressBar = contentView.findViewById(R.id.progressBar);
        Circle wanderingCubes = new Circle();
        wanderingCubes.setColor(activity.getResources().getColor(R.color.colorPrimary));
        progressBar.setIndeterminateDrawable(wanderingCubes);

        ImageViewerItem item = items.get(position);

        imageView.setThumbRect(item.getThumbRect());
        // Example: with rawPosition 2, page 2 is hidden on its first build and rawPosition becomes
        // -1, so a later rebuild of page 2 shows normally.
        if (position == rawPosition) {
            // 初始位置的图片先隐藏
            imageView.setVisibility(View.INVISIBLE);
            rawPosition = -1;
        }

        // Exit path: set the activity alpha to 0, run transformOut, and call superFinish only when
        // that completes.
        imageView.setTransformOutListener(new SmoothImageView.OnTransformOutListener() {
            @Override
            public void onTransformOut() {
                activity.onAlphaChange(0);
                imageView.transformOut(new SmoothImageView.OnTransformListener() {
                    @Override
                    public void onTransformCompleted(SmoothImageView.Status status) {
                        activity.superFinish();
                    }
                });
            }
        });

        imageView.setAlphaChangeListener(new SmoothImageView.OnAlphaChangeListener() {
            @Override
            public void onAlphaChange(int alpha) {
                activity.onAlphaChange(alpha);
            }
        });

        // 点击事件。单击了就关闭
        RxView.clicks(contentView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    // throttleFirst passes the first click in each 500 ms window and drops the
                    // rest, so rapid taps reach finish once per window.
                    @Override
                    public void accept(Object o) throws Exception {
                        activity.finish();
                    }
                });

        // 加载图片
        if (!ActivityNavigator.isFinishing(activity)) {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            // Hides the spinner on both success and failure; returning false lets Glide still
            // handle the target itself.
            RequestListener originListener = new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                 DataSource dataSource, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                 Target<Drawable> target, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    return false;
                }
            };

            String imageUrl = item.getUrl();
            // Any URL starting with http, https included, goes through Glide, and anything else
            // goes to ImageLoader.load; getUrl must not be null here.
            if (imageUrl.startsWith("http")) {

                // 是否要下载原图
                boolean shouldLoadOriginalImage = NetworkUtils2.checkNetwork(activity, false);

                // When checkNetwork returns true the full URL is requested, otherwise the
                // thumbnail URL, and either is passed through ImageLoader.buildUrl.
                Glide.with(activity).load(
                        ImageLoader.buildUrl(shouldLoadOriginalImage ? item.getUrl() : item.getThumbnailUrl()))
                        .apply(options)
                        .listener(originListener)
                        .into(imageView);
            } else {
                // Hidden at once, since this branch attaches no load listener.
                progressBar.setVisibility(View.GONE);
                ImageLoader.load(activity, imageUrl, imageView);
            }
        }

        // A tap on the photo goes through onBackPressed, while a click on the page calls finish.
        imageView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView iv, float x, float y) {
                activity.onBackPressed();
            }
        });

        // Each page gets its own listener bound to its item, so a save uses the pressed page's
        // item.
        imageView.setOnLongClickListener(new LongClickSaveListener(this, item));

        container.addView(contentView);
        return contentView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes only the view; its photoViews entry stays.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public View getPhotoView(int position) {
        return photoViews.get(position);
    }
}
