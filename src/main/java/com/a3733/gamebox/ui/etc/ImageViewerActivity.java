/*
 * Full-screen pager over ImageViewerItem URLs; each page is a zoomable PhotoView that closes the
 * screen when tapped. The start overloads normalise their input into a non-empty list. They then
 * start either plainly or with a shared-element transition from a thumbnail. readIntentExtras
 * restores the list, start position and local flag, and onCreate wires up the pager and the
 * n/total indicator.
 */
package com.a3733.gamebox.ui.etc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.a3733.gamebox.ui.BaseActivity;
import com.xyzx.zxsq.R;

import java.io.File;
import java.util.ArrayList;

import image.ImageLoader;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

import util.ActivityNavigator;

import viewer.ImageViewerItem;

/**
 * 看大图：可左右翻的图片（可缩放），点一下关闭；isLocal 时 url 是本机文件路径
 */
public class ImageViewerActivity extends BaseActivity {

    public static final String TRANSITION_IMAGE = "viewer_image";

    public ArrayList<ImageViewerItem> items;
    public int position;
    public boolean isLocal;
    public ViewPager viewPager;
    public TextView tvIndicator;

    public static void start(Activity activity, ArrayList<ImageViewerItem> items, int position) {
        // No thumbnail is passed, so this always starts without the zoom transition.
        start(activity, null, null, items, position, false);
    }

    /**
     * 看一张图；thumbView 不为空时从它过渡放大
     */
    public static void start(Activity activity, View thumbView, String url) {
        ArrayList<ImageViewerItem> items = new ArrayList<>();
        items.add(new ImageViewerItem(url));
        start(activity, thumbView, url, items, 0, false);
    }

    public static void start(Activity activity, View thumbView, String url, ArrayList<ImageViewerItem> items,
                             int position, boolean isLocal) {
        // A null list becomes empty, and an empty list falls back to the single url. If it is
        // still empty nothing starts, so this path never opens the screen with zero pages.
        if (items == null) {
            items = new ArrayList<>();
        }
        if (items.isEmpty() && url != null) {
            items.add(new ImageViewerItem(url));
        }
        if (items.isEmpty()) {
            return;
        }
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        // The list travels as a Serializable extra, so ImageViewerItem must be serialisable for
        // readIntentExtras to get it back.
        intent.putExtra("items", items);
        intent.putExtra("position", position);
        intent.putExtra("is_local", isLocal);
        // The transition needs a thumbnail and a caller that is not finishing; otherwise a plain
        // start is used.
        if (thumbView != null && !ActivityNavigator.isFinishing(activity)) {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, thumbView,
                    TRANSITION_IMAGE);
            ActivityCompat.startActivity(activity, intent, options.toBundle());
        } else {
            ActivityNavigator.start(activity, intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_viewer;
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        // This is an unchecked cast of the Serializable extra; a missing extra gives an empty list
        // rather than null.
        items = (ArrayList<ImageViewerItem>) intent.getSerializableExtra("items");
        if (items == null) {
            items = new ArrayList<>();
        }
        position = intent.getIntExtra("position", 0);
        isLocal = intent.getBooleanExtra("is_local", false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewPager = findViewById(R.id.viewPager);
        tvIndicator = findViewById(R.id.tvIndicator);
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
        // Only positions above 0 and inside the list move the pager, since 0 is already the
        // default. An out-of-range value, such as 5 in a three-image list, stays on the first
        // page.
        if (position > 0 && position < items.size()) {
            viewPager.setCurrentItem(position, false);
        }
        updateIndicator(viewPager.getCurrentItem());
    }

    public final void updateIndicator(int position) {
        // The indicator is hidden for a single image. With three images and page index 1 selected
        // it reads "2/3".
        tvIndicator.setVisibility(items.size() > 1 ? View.VISIBLE : View.GONE);
        tvIndicator.setText((position + 1) + "/" + items.size());
    }

    public class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is the PhotoView itself, added in instantiateItem and removed
            // in destroyItem, which is why an identity check is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Only the page matching the starting position carries the transition name, so the
            // shared-element animation links the thumbnail to that page. An out-of-range start
            // leaves no page named.
            if (position == ImageViewerActivity.this.position) {
                photoView.setTransitionName(TRANSITION_IMAGE);
            }
            String url = items.get(position).getUrl();
            // For local items the path is wrapped in a File; otherwise the url string is passed to
            // ImageLoader unchanged.
            ImageLoader.load(ImageViewerActivity.this, isLocal && url != null ? new File(url) : url, photoView);
            photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    // supportFinishAfterTransition plays the shared-element return animation when
                    // one was used, and otherwise simply finishes.
                    supportFinishAfterTransition();
                }
            });
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
