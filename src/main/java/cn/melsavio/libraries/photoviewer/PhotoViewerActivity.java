/*
 * Shows a full-screen, swipeable pager of images. The static start and launch helpers pack the
 * image list and the start index into the Intent. onCreate reads these extras and rejects an empty
 * list or an out-of-range index before it binds views and builds the pager. After the first
 * layout, the current page's SmoothImageView runs its enter transform, which makes the black
 * backdrop opaque and shows the buttons. Save asks for storage permission and then copies a
 * downloaded file into the public Pictures folder, and rotate flips the screen orientation.
 * Closing returns to portrait when needed and runs the exit transform before superFinish.
 */
package cn.melsavio.libraries.photoviewer;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.R;
import cn.melsavio.libraries.widget.HackyViewPager;
import cn.melsavio.libraries.widget.SmoothImageView;

import com.jakewharton.rxbinding2.view.RxView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import com.r0adkll.slidr.model.SlidrListener;
import com.r0adkll.slidr.model.SlidrConfig;

import com.r0adkll.slidr.Slidr;


import io.reactivex.functions.Consumer;


import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import config.DebugConfig;
import image.ImageLoader;
import core.StateManager;
import viewer.ImageViewerItem;

import util.AppCacheDir;
import util.DensityUtils;
import util.DialogUtils;
import util.Md5Util;
import util.PermissionCallback;
import util.PermissionUtils;
import util.ToastUtil;
import util.ViewUtils;

/**
 * Implements SlidrListener so that the debug-only swipe-back attached in onCreate reports here;
 * only onSlideClosed acts on it.
 */
public class PhotoViewerActivity extends RxAppCompatActivity implements SlidrListener {
    private static final String EXTRA_IMAGES = "images";
    /**
     * launch never puts this key, so with the helpers shown here localImage stays false.
     */
    private static final String EXTRA_LOCAL = "local";
    private static final String EXTRA_POSITION = "position";

    @BindView(R.id.rootView)
    View rootView;
    @BindView(R.id.hackyViewPager)
    HackyViewPager hackyViewPager;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.btnSaveImg)
    View btnSaveImg;
    @BindView(R.id.btnRotateImg)
    View btnRotateImg;

    public final String className = getClass().getSimpleName();
    /**
     * Stays null until the runnable posted in initView runs, which is why onAlphaChange checks for
     * null.
     */
    public Drawable backgroundDrawable;
    public Activity activity;
    public PhotoViewPagerAdapter adapter;
    /**
     * Filled once from the Intent, and its size drives both the pager and the n/total label.
     */
    public ArrayList<ImageViewerItem> images = new ArrayList<>();
    public boolean localImage;
    /**
     * onCreate ends the activity unless 0 <= position < images.size().
     */
    public int position;
    /**
     * Records the orientation this activity last requested; finish reads it to rotate back to
     * portrait before closing.
     */
    public boolean portrait = true;

    /**
     * 进入图片查看器
     *
     * @param activity 父Activity
     * @param image    单个图片image
     */
    public static void start(Activity activity, View view, String image) {
        // launch wraps the single image in a new list, so 0 is the only valid position.
        PhotoViewerActivity.launch(activity, view, image, null, 0);
    }

    /**
     * 进入图片查看器
     *
     * @param activity 父Activity
     * @param images   图片数组
     * @param position 初始化时的位置
     */
    public static void start(Activity activity, View view, ArrayList<ImageViewerItem> images, int position) {
        PhotoViewerActivity.launch(activity, view, null, images, position);
    }

    /**
     * A non-empty image is appended to images; if a caller passes both, the list gets one more
     * entry at its end, and the caller's own list object is changed.
     */
    public static void launch(Activity activity, View view, String image, ArrayList<ImageViewerItem> images, int position) {
        Intent intent = new Intent(activity, PhotoViewerActivity.class);
        if (images == null) {
            images = new ArrayList<>();
        }
        if (!TextUtils.isEmpty(image)) {
            images.add(new ImageViewerItem(image));
        }
        intent.putExtra(EXTRA_IMAGES, images);
        intent.putExtra(EXTRA_POSITION, position);
        // With a source view, the new activity scales up from that view's bounds (0,0 to its width
        // and height); otherwise it starts with the default transition.
        if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ActivityOptionsCompat bundle = ActivityOptionsCompat
                    .makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight());
            ContextCompat.startActivity(activity, intent, bundle.toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removed again in onDestroy.
        StateManager.getInstance().addActivity(this);
        activity = this;
        // Swipe-back is attached only in debug builds. It reports through this class's
        // SlidrListener methods, and a finished slide ends the activity through onSlideClosed.
        if (DebugConfig.isDebug) {
            SlidrConfig config = new SlidrConfig.Builder()
                    .edge(true)
                    .listener(this)
                    .build();
            config.setScrimColor(Color.TRANSPARENT);
            Slidr.attach(this, config);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getIntentData();
        // On an empty list the activity shows a toast and ends through superFinish, not finish, so
        // no exit transform is attempted on views that were never bound.
        if (!(images.size() >= 1)) {// any image?
            ToastUtil.show(activity, "no image");
            superFinish();
            return;
        }
        // Example: with three images, position 3 or -1 fails this check and 0 to 2 pass.
        if (!(position >= 0 && position < images.size())) {// out of position?
            ToastUtil.show(activity, "position err");
            superFinish();
            return;
        }
        // Layout and binding happen only after both checks pass, so the view fields stay null on
        // the early-return paths.
        setContentView(R.layout.activity_photo_viewer);
        ButterKnife.bind(this);
        ViewUtils.setBottomMargin(textView, DensityUtils.dp2px(50f));
        initView();
        // throttleFirst passes the first click and drops any other click within 500 ms, so a
        // double tap starts only one save.
        RxView.clicks(btnSaveImg).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                saveImage();
            }
        });
        RxView.clicks(btnRotateImg).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                adjustOrientation(true);
            }
        });
    }

    @Override
    public void finish() {
        if (!portrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishWithAnimation();
                }
            }, 500);
        } else {
            finishWithAnimation();
        }
    }

    @SuppressWarnings("unchecked")
    public final void getIntentData() {
        ArrayList<ImageViewerItem> images = (ArrayList<ImageViewerItem>)
                getIntent().getSerializableExtra(EXTRA_IMAGES);
        localImage = getIntent().getBooleanExtra(EXTRA_LOCAL, false);
        if (images != null) {
            this.images.addAll(images);
        }
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);
    }

    public final void initView() {
        adapter = new PhotoViewPagerAdapter(this);
        adapter.setRawPosition(position);
        adapter.setIsLocalImage(localImage);
        hackyViewPager.setAdapter(adapter);
        hackyViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                updatePageIndicator(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // ViewPager does not call onPageSelected for a page that is already current, so the label
        // for the first page is set directly below.
        adapter.setItems(images);
        hackyViewPager.setCurrentItem(position);
        updatePageIndicator(position);
        // Posted so that it runs after the pager has laid out its pages; isFinishing skips the
        // work when a close has already begun.
        hackyViewPager.post(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                // The backdrop starts fully transparent and is set opaque only when the enter
                // transform reports.
                backgroundDrawable = new ColorDrawable(Color.BLACK);
                backgroundDrawable.setAlpha(0);
                rootView.setBackgroundDrawable(backgroundDrawable);
                View photoView = adapter.getPhotoView(hackyViewPager.getCurrentItem());
                if (photoView != null) {
                    final SmoothImageView imageView = (SmoothImageView) photoView
                            .findViewById(R.id.photoView);
                    if (imageView == null)
                        return;
                    imageView.transformIn(new SmoothImageView.TransformListener() {
                        @Override
                        public void onTransform(SmoothImageView.TransformStatus status) {
                            backgroundDrawable.setAlpha(255);
                            Drawable drawable = imageView.getDrawable();
                            if (drawable != null) {
                                // Example: a 1600x900 drawable gives about 1.78, which is above
                                // 4/3, so the screen turns landscape; 800x600 equals 4/3 and stays
                                // portrait.
                                double picW = drawable.getIntrinsicWidth();
                                double picH = drawable.getIntrinsicHeight();
                                // 宽图自动切换为横屏
                                if (picW / picH > 4.0 / 3) {
                                    adjustOrientation(false);
                                }
                            }
                            // Save is hidden for local images, and rotate is hidden on API 26,
                            // where adjustOrientation returns at once.
                            btnSaveImg.setVisibility(localImage ? View.GONE : View.VISIBLE);
                            btnRotateImg.setVisibility((Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ? View.GONE : View.VISIBLE);
                            textView.setVisibility(View.VISIBLE);
                        }
                    });
                    imageView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public final void saveImage() {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionUtils.requestPermissionsWithRationale(activity, permissions, "\u9700\u8981\u5b58\u50a8\u6743\u9650\u624d\u80fd\u4fdd\u5b58\u56fe\u7247\uff01", new PermissionCallback() {
            @Override
            public void onResult(boolean allGranted) {
                // This runs after the permission result, whatever allGranted is. The extension is
                // everything from the last "." in the last segment of the URL path. Without such a
                // dot the extension is empty.
                String urlString = images.get(hackyViewPager.getCurrentItem()).getUrl();
                String urlPath = Uri.parse(urlString).getEncodedPath();
                int dot = urlPath == null ? -1 : urlPath.lastIndexOf(".");
                // Example: the path /a/b.jpg gives the type .jpg, while /a.b/c has its dot before
                // the last slash and gives an empty type.
                String type = (dot < 0 || dot < urlPath.lastIndexOf("/")) ? "" : urlPath.substring(dot);
                // The file name is Md5Util.md5 of the full URL plus the type, so the same URL maps
                // to the same file, which lets the exists check find an earlier save.
                final String path = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES).getAbsolutePath()
                        + "/" + Md5Util.md5(urlString) + type;
                final File file = new File(path);
                // An existing file is overwritten only after the user confirms.
                if (file.exists()) {
                    DialogUtils.showConfirm(activity, "\u56fe\u7247\u5df2\u5b58\u5728\uff0c\u662f\u5426\u8986\u76d6\uff1f", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The current index is read again at the time the user confirms.
                            saveImageToFile(images.get(hackyViewPager.getCurrentItem()).getUrl(), file);
                        }
                    });
                } else {
                    saveImageToFile(images.get(hackyViewPager.getCurrentItem()).getUrl(), file);
                }
            }

            @Override
            public void onDenied() {
                PermissionUtils.showSettingsDialog(activity, "\u6388\u6743\u88ab\u62d2\u7edd", "\u6ca1\u6709\u6743\u9650\u6ca1\u529e\u6cd5\u4fdd\u5b58\u56fe\u7247\u54e6(T_T)");
            }
        });
    }

    public final void updatePageIndicator(int position) {
        // Example: position 0 of 5 images shows 1/5.
        String page = (position + 1) + "/" + images.size();
        textView.setText(page);
    }

    /**
     * Toggles based on the current configuration, not on the portrait field. An undefined or
     * square orientation matches neither branch and changes nothing. Margins change only when a
     * navigation bar is present.
     */
    public void adjustOrientation(boolean needSetOrientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return;
        }
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Going to portrait: the bottom margins become 60, 60 and 50 dp.
            if (DensityUtils.hasNavigationBar(activity)) {
                ViewUtils.setBottomMargin(btnSaveImg, DensityUtils.dp2px(60));
                ViewUtils.setMargins(btnRotateImg, 0, 0, 0, DensityUtils.dp2px(60));
                ViewUtils.setBottomMargin(textView, DensityUtils.dp2px(50));
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            portrait = true;
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Going to landscape: the bottom margins become 20, 20 and 10 dp.
            if (DensityUtils.hasNavigationBar(activity)) {
                ViewUtils.setBottomMargin(btnSaveImg, DensityUtils.dp2px(20));
                ViewUtils.setMargins(btnRotateImg, 0, 0, DensityUtils.dp2px(50), DensityUtils.dp2px(20));
                ViewUtils.setBottomMargin(textView, DensityUtils.dp2px(10));
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            portrait = false;
        }
    }

    public final void saveImageToFile(String url, final File file) {
        // ImageLoader hands the downloaded File to onResourceReady, and that file is copied to the
        // target.
        ImageLoader.downloadFile(activity, url, new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File result, Transition<? super File> observer) {
                try {
                    AppCacheDir.copyFile(result, file);
                    ToastUtil.show(activity, "\u56fe\u7247\u5df2\u4fdd\u5b58");
                    //scan file
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(file);
                    intent.setData(uri);
                    sendBroadcast(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(activity, e.getMessage());
                }
            }
        });
    }

    /**
     * Runs on close even when the backdrop has not yet been created.
     */
    public void onAlphaChange(int alpha) {
        if (backgroundDrawable != null) {
            backgroundDrawable.setAlpha(alpha);
        }
    }

    @Override
    public void onDestroy() {
        StateManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onSlideChange(float percent) {

    }

    @Override
    public void onSlideOpened() {

    }

    @Override
    public void onSlideClosed() {
        superFinish();
    }

    @Override
    public void onSlideStateChanged(int state) {

    }

    public final void finishWithAnimation() {

        // The controls and the backdrop are hidden before the transform. When the page view, the
        // image view or its drawable is missing, nothing is transformed and the activity finishes
        // at once.
        btnSaveImg.setVisibility(View.GONE);
        btnRotateImg.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        onAlphaChange(0);
        View photoView = adapter.getPhotoView(hackyViewPager.getCurrentItem());
        if (photoView != null) {
            SmoothImageView imageView = (SmoothImageView) photoView
                    .findViewById(R.id.photoView);
            if (imageView == null || imageView.getDrawable() == null) {
                superFinish();
                return;
            }
            imageView.transformOut(new SmoothImageView.TransformListener() {
                @Override
                public void onTransform(SmoothImageView.TransformStatus status) {
                    superFinish();
                }
            });
        } else {
            superFinish();
        }
    }

    /**
     * Every close path ends here; super.finish bypasses this class's own finish.
     */
    public void superFinish() {
        super.finish();
        //放弃系统默认的动画
        overridePendingTransition(0, 0);
    }

}
