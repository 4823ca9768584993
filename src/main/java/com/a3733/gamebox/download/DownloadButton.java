/*
 * A FrameLayout download button that shows one game's state (reserve, download, continue, install,
 * update, open, or play in a web view) and acts on clicks. Callers must call init with an activity
 * and a BeanGame before clicks do anything beyond the empty-information message. The state comes
 * from the GameDownloader task for the game's id and from package queries. updateWithDownloadInfo
 * is the central renderer: it falls back to refreshButtonState when there is no task, and to
 * updateInstalledState when the package is installed. While attached, the button listens to
 * package broadcasts, RxBus posts and UcDownloadHelper callbacks, and it tears all of them down on
 * detach. Progress is drawn in two text layers over a ProgressBar: actionText, and a white copy
 * clipped to the filled fraction.
 */
package com.a3733.gamebox.download;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import api.ApiCallback;
import api.ApiClient;

import app.service.AnalyticsManager;
import app.service.AppSettings;
import app.service.UserManager2;
import app.service.UcDownloadHelper;
import service.UserManager;

import cn.melsavio.libraries.base.BasicActivity;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanGameSubscribe;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.FullScreenWebViewActivity;
import com.a3733.gamebox.widget.dialog.SubscribeSuccessDialog;
import com.xyzx.zxsq.R;

import fm.jiecao.jcvideoplayer_lib.JCUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import util.AppCacheDir;
import util.AppInfoUtil;
import util.DensityUtils;
import util.FormatUtils;
import util.LoadingDialog;
import util.Logger;
import util.ToastUtil;

import bus.RxBus;

import task.DownloadTask;

import java.io.File;

/**
 * 下载按钮
 */
public class DownloadButton extends FrameLayout implements View.OnClickListener {

    /**
     * Used by appendSizeText to place the game size after the label. MODE_SERVER_LIST adds no
     * size, but startDownload logs an analytics event in that mode. The default mode 0 appends
     * nothing.
     */
    public final static int MODE_SHOW_SIZE_SAME_LINE = 1; // 显示大小，同一行显示
    public final static int MODE_SHOW_SIZE_LINE_FEED = 2; // 显示大小，换行显示
    public final static int MODE_SERVER_LIST = 3;  //header_game_server_list

    public final static String LOG_TAG = DownloadButton.class.getSimpleName();

    /**
     * Gates setVideoAdPicIcon; while false the play icon's visibility is never touched by this
     * class.
     */
    private boolean isShowVideoAd = false;       //是否显示播放广告图标

    /**
     * Only handleClick reads this; when true, a logged-out user is sent to the login screen before
     * any reservation, H5 or download step.
     */
    private boolean needLogin;
    private Activity activity;
    /**
     * Set only when the activity passed to init is a BasicActivity; the RxBus download consumer
     * uses it to skip progress redraws while that activity reports a drag.
     */
    private BasicActivity basicActivity;

    private BeanGame game;

    private TextView actionText;
    private TextView progressText;
    private ImageView playIcon;  //广告视频播放icon

    /**
     * Recomputed on every draw of progressText from the bar's secondary progress and max.
     */
    private float progressRatio;

    private ProgressBar progressBar;
    /**
     * In closed-beta or detail style, initView loads the same solid resource into the first five
     * of these; licenseErrDrawable and subscribedDrawable always get their own resources.
     */
    private Drawable normalDrawable;
    private Drawable installDrawable;
    private Drawable openDrawable;
    private Drawable updateDrawable;
    private Drawable licenseErrDrawable;
    private Drawable subscribeDrawable;
    private Drawable subscribedDrawable;
    /**
     * Used to move RxBus callbacks onto the UI thread before views are touched.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created by registerDownloadListener on each attach, so it is null until the first attach.
     */
    private UcDownloadHelper.DownloadListener downloadListener;

    private int mode;
    /**
     * Label for the idle download state; setDownloadText replaces it but does not redraw, so the
     * change shows on the next refresh.
     */
    private String downloadText;

    private int themeColor;
    /**
     * Starts true and stays true when no host activity is found; otherwise initView derives it
     * from the activity's class name.
     */
    private boolean detailStyle = true;
    /**
     * 28dp in pixels; adjustHeight applies it only in list style.
     */
    private int defaultHeight;
    /**
     * When set, initView forces detailStyle on and uses a fixed theme color and closed-beta
     * drawables.
     */
    private boolean closedBeta = false;

    private Disposable subscribeDisposable;
    private Disposable downloadInfoDisposable;
    private Disposable installStateDisposable;
    private BroadcastReceiver packageReceiver;

    /**
     * Called at the end of updateWithDownloadInfo, only on the path with a non-null task.
     */
    private OnDownloadInfoListener externalListener;
    /**
     * Passed through to GameDownloader.downloadWithWifiCheck on every download start.
     */
    private OnClickDownloadListener clickListener;

    /**
     * All three constructors route to initView, so the view is fully built whether it is created
     * in code or inflated from XML.
     */
    public DownloadButton(Context context) {
        super(context);
        initView(context);

    }

    public DownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DownloadButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Builds the package receiver, chooses the style from the host activity, inflates the layout,
     * adds the clipped overlay text and picks the drawables. themeColor and detailStyle must be
     * final before actionText's color and the drawables are chosen below.
     */
    private void initView(Context context) {
        // The receiver first redraws the button for every package action. Then, only for
        // ACTION_PACKAGE_ADDED with auto-delete of APKs turned on, it shows a toast naming the
        // game whose package was deleted.
        packageReceiver =  new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updateWithDownloadInfo(getDownloadInfo());
                if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
                    String packageName;
                    try {
                        // The intent data may be missing; the exception is caught and the
                        // empty-name check below ends the handler.
                        packageName = intent.getData().getSchemeSpecificPart();
                    } catch (Exception e) {
                        e.printStackTrace();
                        packageName = null;
                    }
                    if (TextUtils.isEmpty(packageName)) {
                        return;
                    }

                    if (AppSettings.getInstance().isAutoDelApk()) {
                        // The lookup passes the package name to findGameById. The local game
                        // shadows the field, and the toast needs both a match and a non-empty
                        // title.
                        BeanGame game = GameDownloader.getInstance().findGameById(packageName);
                        if (game != null) {
                            String title = game.getTitle();
                            if (!TextUtils.isEmpty(title)) {
                                ToastUtil.show(context,
                                        String.format(getContext().getString(
                                                R.string.installation_package_deleted), title));
                            }
                        }
                    }
                }
            }
        };

        themeColor = getResources().getColor(R.color.colorPrimary);

        // Walks the context chain to the hosting Activity; when none is found, detailStyle keeps
        // its default of true.
        Activity a = JCUtils.scanForActivity(context);
        if (a != null) {
            // Prefix match on the simple class name, so any activity class whose name starts with
            // one of these strings gets the detail style.
            detailStyle = a.getClass().getSimpleName().startsWith("GameDetail")
                    || a.getClass().getSimpleName().startsWith("UpGameDetail")
                    || a.getClass().getSimpleName().startsWith("GameTransFormExChange")
                    || a.getClass().getSimpleName().startsWith("VideoRecommend");
            closedBeta = a.getClass().getSimpleName().startsWith("ClosedBeta");
        }
        // Closed beta overrides both results above, so it wins even in an activity that would
        // otherwise use list style.
        if (closedBeta) {
            themeColor = Color.parseColor("#8F98EE");
            detailStyle = true;
        }
        defaultHeight = DensityUtils.dp2px(28.0f);
        downloadText = getContext().getString(R.string.download);

        // Inflating with this as the root attaches the layout's children to this FrameLayout and
        // returns it, which is why the cast at the end of this method works.
        View view = View.inflate(context, R.layout.view_download_button, this);
        progressBar = view.findViewById(R.id.progressBarDB);
        playIcon = view.findViewById(R.id.ivPlay);   //广告视频播放icon
        actionText = view.findViewById(R.id.textViewDB);
        // Detail style draws white text on a solid fill; list style uses the theme color on an
        // outlined drawable.
        actionText.setTextColor(detailStyle ? Color.WHITE : themeColor);
        // Mirrors every actionText change into progressText so the two layers always show the same
        // label; progressText is assigned below, before any text is set.
        actionText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                progressText.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Overlay text in white, drawn only over the left part of its width that matches the
        // download fraction, so the label reads white on the filled part and in actionText's color
        // elsewhere.
        progressText = new AppCompatTextView(context) {

            // Below API 16 clipping is off and the overlay draws its full text.
            boolean useClip = Build.VERSION.SDK_INT >= 16;

            Rect clipBounds = new Rect();

            {
                // On API 16 to 18, a trial clipRect on a bare Canvas decides support; if it
                // throws, clipping is turned off for this view.
                if (useClip && Build.VERSION.SDK_INT < 19) {
                    try {
                        new Canvas().clipRect(clipBounds); // probe whether clipRect is supported
                    } catch (Exception e) {
                        e.printStackTrace();
                        useClip = false;
                    }
                }
            }

            @Override
            protected void onDraw(Canvas canvas) {

                if (useClip) {
                    clipBounds.left = 0;
                    clipBounds.top = 0;
                    // Example: secondary progress 30 of max 120 gives 0.25, so on a 200px-wide
                    // view the clip keeps the left 50px.
                    progressRatio = 1.0f * progressBar.getSecondaryProgress() / progressBar.getMax();
                    clipBounds.right = (int) (getMeasuredWidth() * progressRatio);
                    clipBounds.bottom = getMeasuredHeight();
                    // save and restore keep the clip from affecting anything drawn on this canvas
                    // afterwards.
                    canvas.save();

                    canvas.clipRect(clipBounds);
                    super.onDraw(canvas);
                    canvas.restore();
                } else {
                    super.onDraw(canvas);
                }
            }
        };
        progressText.setTextSize(12);
        progressText.setText(downloadText);
        progressText.setGravity(Gravity.CENTER);
        progressText.setEllipsize(TextUtils.TruncateAt.END);
        // Two lines leave room for MODE_SHOW_SIZE_LINE_FEED, which puts the size on a second line.
        progressText.setMaxLines(2);
        progressText.setTextColor(Color.WHITE);
        // The whole button takes clicks; the inner views do not get their own listeners.
        setOnClickListener(this);

        if (closedBeta) {
            normalDrawable = getResources().getDrawable(R.drawable.layer_list_download_normal_solid_closed_beta);
            installDrawable = getResources().getDrawable(R.drawable.layer_list_download_normal_solid_closed_beta);
            openDrawable = getResources().getDrawable(R.drawable.layer_list_download_normal_solid_closed_beta);
            updateDrawable = getResources().getDrawable(R.drawable.layer_list_download_normal_solid_closed_beta);
            subscribeDrawable = getResources().getDrawable(R.drawable.layer_list_download_normal_solid_closed_beta);
        } else if (detailStyle) {
            normalDrawable = getResources().getDrawable(R.drawable.layer_list_download_normal_solid);
            installDrawable = getResources().getDrawable(R.drawable.layer_list_download_normal_solid);
            openDrawable = getResources().getDrawable(R.drawable.layer_list_download_normal_solid);
            updateDrawable = getResources().getDrawable(R.drawable.layer_list_download_normal_solid);
            subscribeDrawable = getResources().getDrawable(R.drawable.layer_list_download_normal_solid);
        } else {
            normalDrawable = getResources().getDrawable(R.drawable.layer_list_download_normal);
            installDrawable = getResources().getDrawable(R.drawable.layer_list_download_install);
            openDrawable = getResources().getDrawable(R.drawable.layer_list_download_open);
            updateDrawable = getResources().getDrawable(R.drawable.layer_list_download_update);
            subscribeDrawable = getResources().getDrawable(R.drawable.layer_list_download_subscribe);
        }

        // These two are chosen outside the style branches, so every style uses the same
        // license-error and subscribed look.
        licenseErrDrawable = getResources().getDrawable(R.drawable.layer_list_download_license_err);
        subscribedDrawable = getResources().getDrawable(R.drawable.layer_list_download_subscribed);
        ((FrameLayout) view).addView(progressText, -1, -1);
    }

    public void setExternalListener(OnDownloadInfoListener externalListener) {
        this.externalListener = externalListener;
    }

    public void setOnClickDownloadListener(OnClickDownloadListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * True when the game has a download address, is not installed, and either has no task or its
     * task has status 7.
     */
    public boolean isDownloadState() {
        // setVideoAdPicIcon calls this to decide whether the ad play icon shows.
        if (game != null && !TextUtils.isEmpty(game.getDownA()) && !isInstalled()) {
            DownloadTask info = getDownloadInfo();
            if (info == null || info.getStatus() == 7) {
                return true;
            }
        }
        return false;
    }

    public void setIsShowVideoAdIcon(boolean isShowVideoIcon) {
        this.isShowVideoAd = isShowVideoIcon;
    }


    /**
     * Redraws at once so the size suffix from appendSizeText follows the new mode.
     */
    public void setMode(int mode) {
        this.mode = mode;
        updateWithDownloadInfo(getDownloadInfo());
    }

    public void init(Activity activity, BeanGame game) {
        init(activity, game, false);
    }

    /**
     * The game must be stored before the redraw, since every state check reads it. adjustHeight
     * runs after it and only changes anything once layout params exist.
     */
    public void init(Activity activity, BeanGame game, boolean needLogin) {
        this.needLogin = needLogin;
        this.activity = activity;
        if (activity instanceof BasicActivity) {
            this.basicActivity = (BasicActivity) activity;
        }

        this.game = game;
        updateWithDownloadInfo(getDownloadInfo());
        adjustHeight();
    }

    public void setDownloadText(String downloadMsg) {
        if (!TextUtils.isEmpty(downloadMsg)) {
            this.downloadText = downloadMsg;
        }
    }

    /**
     * Both layers get the same size; otherwise the clipped white overlay would not line up with
     * actionText.
     */
    public void setTextSize(float textSize) {
        actionText.setTextSize(textSize);
        progressText.setTextSize(textSize);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skips the redraw and the registrations in the layout editor preview.
        if (isInEditMode()) {
            return;
        }

        // Redraws first because downloads or installs may have changed while the view was
        // detached.
        updateWithDownloadInfo(getDownloadInfo());
        registerReceivers();
    }

    @Override
    public void onClick(View v) {
        if (game != null) {
            int status = UserManager.getInstance().getStatus();
            // When a game is set and the account status is 1 or 2, clicks are ignored;
            // updateWithDownloadInfo hides or locks the button for those same codes.
            if (status == 1 || status == 2) return;
        }

        if (game == null) {
            ToastUtil.show(activity, getContext().getString(R.string.installation_information_is_empty));
            return;
        }

        // Installed games go to the open/update/license path; all other games go through
        // handleClick.
        if (isInstalled()) {
            handleInstalledGame();
        } else {
            handleClick();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops every listener added in onAttachedToWindow, then re-enables the button, since
        // install events or pending extraction may have disabled it.
        unregisterAll();
        setEnabled(true);
    }

    /**
     * Sets secondary progress to 0 before swapping drawables, so any caller that wants a full fill
     * must set secondary progress after calling this.
     */
    private void applyDrawable(Drawable drawable) {
        progressBar.setSecondaryProgress(0);
        progressBar.setProgressDrawable(drawable);
    }

    /**
     * Tasks are keyed by the game id; this returns null without a game or with an empty id.
     */
    private DownloadTask getDownloadInfo() {
        if (game != null && !TextUtils.isEmpty(game.getId())) {
            return GameDownloader.getInstance().getTask(game.getId());
        }
        return null;
    }

    /**
     * Requires game to be non-null; callers only reach it after a game check.
     */
    private int getInstalledVersion() {
        return AppInfoUtil.getInstalledVersionCode(activity, game.getPackageName());
    }

    /**
     * Returns 0 when there is no task or no save path; otherwise it is the version code read from
     * the downloaded APK file.
     */
    private int getDownloadedVersion() {
        DownloadTask info = getDownloadInfo();
        if (info == null) {
            return 0;
        }

        String apk = getFileAbsolutePath();
        if (TextUtils.isEmpty(apk)) {
            return 0;
        }
        return AppInfoUtil.getApkVersionCode(activity, apk);
    }

    /**
     * Returns an empty string without a task, which AppCacheDir.fileExists and File checks then
     * treat as a missing file.
     */
    private String getFileAbsolutePath() {
        DownloadTask info = getDownloadInfo();
        if (info != null) {
            return info.getSavePath();
        }
        return "";
    }

    private int getNewestVersion() {
        return game.getVersionCode();
    }

    /**
     * Only games whose state string equals "2" take the reservation paths in handleClick and
     * refreshButtonState.
     */
    private boolean isReservable() {
        return game != null && "2".equals(game.getState());
    }

    /**
     * An empty package name counts as not installed, so such games never reach the open/update
     * path.
     */
    private boolean isInstalled() {
        return game != null && !TextUtils.isEmpty(game.getPackageName()) &&
                AppInfoUtil.isInstalled(getContext(), game.getPackageName());
    }

    /**
     * 游戏授权License验证
     */
    private boolean isLicenseValid() {
        // With no game, the license counts as valid; otherwise the installed package is checked
        // against the game's license MD5.
        if (game == null) {
            return true;
        } else {
            return AppInfoUtil.verifyLicense(getContext().getPackageManager(),
                    game.getPackageName(), game.getLicenseMd5());
        }
    }

    /**
     * Example: installed version code 10 against the game's 12 gives true; 12 against 12 gives
     * false.
     */
    private boolean isUpdateAvailable() {
        return getInstalledVersion() < getNewestVersion();
    }

    /**
     * Needs both an H5 URL and an APK download address; applyPlayingState uses this to show the
     * play label in list style.
     */
    private boolean isPlayable() {
        return game != null && !TextUtils.isEmpty(game.getH5Url()) && !TextUtils.isEmpty(game.getDownA());
    }

    /**
     * Sets up the two download feeds: the RxBus stream of DownloadTask updates, and the
     * UcDownloadHelper listener that registerReceivers adds after this returns.
     */
    private void registerDownloadListener() {
        downloadInfoDisposable = RxBus.getInstance()
                .toObservable(DownloadTask.class)
                .subscribe(new Consumer<DownloadTask>() {
                    @Override
                    public void accept(@NonNull DownloadTask info) throws Exception {
                        if (info != null && game != null) {
                            int state = info.getStatus();
                            // While the host activity reports a drag, updates carrying status 3
                            // are dropped. Other codes still pass through.
                            if (state == DownloadTask.DOWNLOADING && basicActivity != null &&
                                    basicActivity.isDragging()) { // 拖动时不刷新下载进度
                                return;
                            }

                            String infoPackageName = info.getPackageName();
                            String packageName = game.getPackageName();
                            Logger.verbose(LOG_TAG, "infoState -> " + state
                                    + ", infoPackageName -> " + infoPackageName
                                    + ", packageName -> " + packageName);
                            // This is an exact, case-sensitive match. It calls
                            // infoPackageName.equals, so info.getPackageName() must not be null here. The
                            // case-insensitive check below decides whether the button is redrawn.
                            if (infoPackageName.equals(packageName)) {
                                // Status 7 falls back to the idle layout. isDownloadState also
                                // treats 7 like having no task.
                                if (state == 7) {
                                    // Redraws the idle layout and ends here, so the speed and
                                    // progress path below does not run for this update.
                                    refreshButtonState();
                                    return;
                                }
                                if (applyPlayingState()) {
                                    return;
                                }
                            }

                            // Only updates whose package name matches this game (ignoring case)
                            // redraw; off the UI thread the redraw is posted to the main looper,
                            // because views must be changed on the UI thread.
                            if (!TextUtils.isEmpty(packageName) && packageName.equalsIgnoreCase(infoPackageName)) {
                                if (Looper.myLooper() != Looper.getMainLooper()) {
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            updateWithDownloadInfo(info);
                                        }
                                    });
                                } else {
                                    updateWithDownloadInfo(info);
                                }
                            }
                        }
                    }
                });

        // Each UcDownloadHelper callback schedules one redraw 3 seconds later. It passes null, so
        // updateWithDownloadInfo takes the idle or installed path instead of drawing task
        // progress.
        downloadListener = new UcDownloadHelper.DownloadListener() {
            @Override
            public void onDownloading() {
                scheduleRefresh();
            }

            @Override
            public void onWaiting() {
                scheduleRefresh();
            }

            @Override
            public void onError() {
                scheduleRefresh();
            }

            @Override
            public void onPaused() {
                scheduleRefresh();
            }

            @Override
            public void onFinished() {
                scheduleRefresh();
            }

            private void scheduleRefresh() {
                // postDelayed on this view runs the Runnable on the UI thread.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateWithDownloadInfo(null);
                    }
                }, 3000);
            }
        };
    }

    /**
     * Undoes registerReceivers: it disposes the three RxBus subscriptions, unregisters the package
     * receiver and removes the UcDownloadHelper listener, all only when a context is present.
     */
    private void unregisterAll() {
        Context context = getContext();
        if (context != null) {
            RxBus.unregister(downloadInfoDisposable);
            RxBus.unregister(installStateDisposable);
            RxBus.unregister(subscribeDisposable);
            context.unregisterReceiver(packageReceiver);
            UcDownloadHelper.removeListener(downloadListener);
        }
    }

    /**
     * Runs on every attach, so each attach creates fresh subscriptions and onDetachedFromWindow
     * disposes them.
     */
    private void registerReceivers() {
        Context context = getContext();
        if (context != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
            // Package broadcasts carry package: URIs, and a filter without this data scheme would
            // not match them.
            filter.addDataScheme("package");
            context.registerReceiver(packageReceiver, filter);

            registerDownloadListener();
            registerInstallListener();
            registerSubscribeListener();
        }
        UcDownloadHelper.addListener(downloadListener);
    }

    /**
     * List style forces the 28dp height. There is no change when no layout params exist yet or
     * when the height already matches.
     */
    private void adjustHeight() {
        if (!detailStyle) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if (layoutParams != null) {
                if (layoutParams.height == defaultHeight) {
                    return;
                }
                layoutParams.height = defaultHeight;
                requestLayout();
            }
        }
    }

    private void handleInstalledGame() {
        // If the installed package fails the license check, a dialog offers to uninstall it or to
        // open it anyway.
        if (!isLicenseValid()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("更新失败");
            builder.setMessage("已安装版本可能非本站游戏，需卸载后才可安装本站游戏");
            builder.setPositiveButton(getContext().getString(R.string.uninstall), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AppInfoUtil.uninstallApp(activity, game.getPackageName());
                }
            });
            builder.setNegativeButton(R.string.open_game, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    launchApp();
                }
            });
            builder.create().show();
        } else {
            if (isUpdateAvailable()) {
                // Example: installed 10 and newest 12. A downloaded APK of version 12 is installed
                // directly; a downloaded version of 11, or 0 with no file, goes through
                // dispatchByState.
                if (getDownloadedVersion() == getNewestVersion()) {
                    AppInfoUtil.installApk(activity, getFileAbsolutePath());
                } else {
                    dispatchByState(getDownloadInfo());
                }
            } else {
                launchApp();
            }
        }
    }

    /**
     * Order matters: the login gate first, then reservation, then H5 games, then the package-name
     * check, and only then the download request.
     */
    private void handleClick() {
        if (needLogin) {
            if (!UserManager2.getInstance().isLoggedIn()) {
                // 如果需要登录，则跳转至登录页面
                LoginActivity.startForResult(activity);
                return;
            }
        }

        // Each click toggles the reservation (cancel when subscribed == 1, otherwise reserve).
        // Without a download address the method stops there; with one, it goes on into the H5 and
        // download steps as well.
        if (isReservable()) {
            if (TextUtils.isEmpty(game.getDownA())) {
                if (game.getSubscribed() == 1) {
                    requestSubscribe(false);
                } else {
                    requestSubscribe(true);
                }
                return;
            } else {
                if (game.getSubscribed() != 1) {
                    requestSubscribe(true);
                } else {
                    requestSubscribe(false);
                }
            }
        }

        // H5 游戏
        if (!TextUtils.isEmpty(game.getH5Url())) {
            // In detail style the web view opens only when there is no download address. In list
            // style it also opens when a download address exists but the APK is not installed.
            if (detailStyle) {
                if (TextUtils.isEmpty(game.getDownA())) {
                    openH5Game();
                    return;
                }
            } else {
                if (TextUtils.isEmpty(game.getDownA())) { // 无 android 下载地址
                    openH5Game();
                    return;
                } else {  // 有 android 下载地址
                    if (!isInstalled()) {
                        openH5Game();
                        return;
                    }
                }
            }
        }

        // Android 游戏
        if (TextUtils.isEmpty(game.getPackageName())) {
            ToastUtil.show(activity, getContext().getString(R.string.package_name_is_empty));
            return;
        }

        requestDownload(getDownloadInfo());
    }

    /**
     * With the web-app setting on, the server check is skipped. Otherwise the server must answer
     * code 1 before anything happens; any other code is dropped without a message, and errors show
     * the server's message.
     */
    private void requestDownload(DownloadTask task) {
        if (game == null) {
            ToastUtil.show(activity, getContext().getString(R.string.game_information_is_empty));
            return;
        }

        if (AppSettings.getInstance().isWebAppOn()) {
            handleDownloadInfo(task);
        } else {
            ApiClient.getInstance().checkGameDownload(game.getId(), activity, new ApiCallback<JBeanBase>() {
                @Override
                public void onError(int code, String msg) {
                    ToastUtil.show(activity, msg);
                }

                @Override
                public void onSuccess(JBeanBase bean) {
                    if (bean.getCode() == 1) {
                        handleDownloadInfo(task);
                    }
                }
            });
        }
    }

    private void handleDownloadInfo(DownloadTask task) {
        // No task yet means a fresh start through onDownloadClick; an existing task is handled by
        // its state.
        if (task == null) {// 若游戏从未下载过，则开始下载
            onDownloadClick();
        } else {
            dispatchByState(task);
        }
    }

    /**
     * NONE, PAUSED and ERROR resume the existing task. WAITING, CONNECTING and DOWNLOADING remove
     * the task, so clicking an active download cancels it. FINISHED either installs, opens or
     * restarts. Status codes not listed here do nothing.
     */
    private void dispatchByState(DownloadTask task) {
        if (task == null) {
            startDownload(null);
            return;
        }
        int state = task.getStatus();
        switch (state) {
            case DownloadTask.NONE:
            case DownloadTask.PAUSED:
            case DownloadTask.ERROR:
                startDownload(task);
                break;
            case DownloadTask.WAITING:
            case DownloadTask.CONNECTING:
            case DownloadTask.DOWNLOADING:
                GameDownloader.getInstance().removeTask(task.getId());
                break;
            case DownloadTask.FINISHED: {
                // Installed and up to date leads back to handleInstalledGame, which opens the game
                // or shows the license dialog.
                if (isInstalled() && !isUpdateAvailable()) { // 游戏已安装，并且不需要更新
                    handleInstalledGame();
                } else {
                    File file = new File(getFileAbsolutePath());
                    if (file.exists()) {
                        // Example: downloaded 11 and newest 12 restarts the download for a .apk
                        // file. A .zip file skips the version comparison and goes straight to
                        // install.
                        if (getDownloadedVersion() < getNewestVersion()) { // 已下载的版本较旧
                            if (!file.getPath().endsWith(".zip")) {
                                startDownload(null);
                                return;
                            }
                        }
                        GameDownloader.install(activity, file, task);
                    } else {
                        // The task says finished but the file is gone, so a fresh download
                        // replaces the task.
                        startDownload(null);
                    }
                }
                break;
            }
        }
    }

    /**
     * getLaunchIntentForPackage returns null for packages without a launcher activity; any
     * exception here is only logged. NEW_TASK is added because the view's context may not be an
     * Activity.
     */
    private void launchApp() {
        try {
            Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(game.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Playing an H5 game requires login; the web view is started in landscape when
     * screenOrientation is 1.
     */
    private void openH5Game() {
        if (!UserManager2.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(activity);
        } else {
            FullScreenWebViewActivity.start(activity, game.getH5Url(),
                    game.getScreenOrientation() == 1,  game.getTitle());
        }
    }

    private void onDownloadClick() {
        // handleDownloadInfo passes null tasks here, and an installed game is sent to the
        // open/update path instead of a new download.
        if (isInstalled()) {
            handleInstalledGame();
        } else {
            startDownload(null);
        }
    }

    /**
     * With a task, that task is resumed. Without one, any existing task for the game is deleted
     * first so the new download starts from the game bean. A missing download address only shows a
     * toast. Both download branches log the server-list event in MODE_SERVER_LIST.
     */
    private void startDownload(DownloadTask task) {
        if (task != null) {
            GameDownloader.getInstance().downloadWithWifiCheck(activity, null, task,clickListener);
            if (mode == MODE_SERVER_LIST) {
                AnalyticsManager.getInstance().onEvent(activity, "download_from_server_list");
            }
        } else {
            if (game == null || TextUtils.isEmpty(game.getDownA())) {
                ToastUtil.show(activity, getContext().getString(R.string.no_download));
            } else {
                DownloadTask info = getDownloadInfo();
                if (info != null) {
                    GameDownloader.getInstance().deleteTask(info.getId());
                }
                GameDownloader.getInstance().downloadWithWifiCheck(activity, game, null,clickListener);
                if (mode == MODE_SERVER_LIST) {
                    AnalyticsManager.getInstance().onEvent(activity, "download_from_server_list");
                }
            }
        }
    }

    /**
     * 刷新下载按钮
     */
    private void refreshButtonState() {
        // Clears the primary progress. Installed games get updateInstalledState; every other game
        // gets an idle layout with a max of 100.
        setProgressValue(0);
        if (isInstalled()) {
            updateInstalledState();
        } else {
            //设置广告视频播放icon
            setVideoAdPicIcon();

            progressBar.setMax(100);
            if (isReservable()) {
                if (TextUtils.isEmpty(game.getDownA())) {
                    // applyDrawable zeroes secondary progress, so only the calls after it decide
                    // the fill: 100 is full, 0 is empty.
                    progressBar.setSecondaryProgress(100);
                    if (game.getSubscribed() == 1) {
                        actionText.setText(R.string.cancel_reservation);
                        actionText.setTextColor(Color.WHITE);
                        applyDrawable(subscribedDrawable);
                        progressBar.setSecondaryProgress(100);
                    } else {
                        applyDrawable(subscribeDrawable);
                        progressBar.setSecondaryProgress(100);
                        // Detail style keeps the full fill with white text. List style empties the
                        // fill and uses the theme color, giving an outlined reservation button.
                        if (detailStyle) {
                            actionText.setText(R.string.make_an_appointment_for_the_first_new_tour);
                        } else {
                            actionText.setText(R.string.make_an_appointment);
                            actionText.setTextColor(themeColor);
                            progressBar.setSecondaryProgress(0);
                        }
                    }
                } else {
                    progressBar.setSecondaryProgress(0);
                    // This branch uses R.string.download directly, so a label set through
                    // setDownloadText does not show for reservable games.
                    actionText.setText(appendSizeText(getContext().getString(R.string.download)));
                    if (detailStyle) actionText.setTextColor(Color.WHITE);
                    applyDrawable(normalDrawable);
                }
            } else if (game != null && !TextUtils.isEmpty(game.getH5Url())) {
                if (detailStyle) {
                    if (TextUtils.isEmpty(game.getDownA())) {
                        actionText.setText(R.string.start_playing);
                        applyDrawable(normalDrawable);
                        progressBar.setSecondaryProgress(100);
                    } else {
                        actionText.setText(appendSizeText(downloadText));
                        if (detailStyle) actionText.setTextColor(Color.WHITE);
                        applyDrawable(normalDrawable);
                        progressBar.setSecondaryProgress(0);
                    }
                } else {
                    // List style H5 games use refreshH5ListState, which also looks at the
                    // installed state.
                    refreshH5ListState();
                }
            } else {
                actionText.setText(appendSizeText(downloadText));
                if (detailStyle) actionText.setTextColor(Color.WHITE);
                applyDrawable(normalDrawable);
                progressBar.setSecondaryProgress(0);
            }
            progressText.invalidate();
        }
    }

    private void refreshH5ListState() {
        // Shows the play label on a full fill when there is no download address or the APK is not
        // installed; an installed APK shows the download label on an empty fill.
        if (TextUtils.isEmpty(game.getDownA())) {
            actionText.setText(R.string.start_playing);
            applyDrawable(normalDrawable);
            progressBar.setSecondaryProgress(100);
        } else {
            if (!isInstalled()) {
                actionText.setText(R.string.start_playing);
                applyDrawable(normalDrawable);
                progressBar.setSecondaryProgress(100);
            } else {
                actionText.setText(appendSizeText(downloadText));
                if (detailStyle) actionText.setTextColor(Color.WHITE);
                applyDrawable(normalDrawable);
                progressBar.setSecondaryProgress(0);
            }
        }
    }



    //设置广告视频播放icon
    public void setVideoAdPicIcon() {
        // Does nothing unless enabled with setIsShowVideoAdIcon. When enabled, the icon shows only
        // while isDownloadState holds.
        if (isShowVideoAd) {
            if (isDownloadState()) {
                playIcon.setVisibility(VISIBLE);
            } else {
                playIcon.setVisibility(GONE);
            }
        }
    }



    /**
     * Steps: the ad icon, then account-status gating, the idle layout for a null task, the
     * list-style play label, a label per task status, progress scaling, overlay repaint, the
     * external listener, and last the extraction override.
     */
    private void updateWithDownloadInfo(DownloadTask info) {
        //设置广告视频播放icon
        setVideoAdPicIcon();

        if (game != null) {
            int status = UserManager.getInstance().getStatus();
            if (status == 1) {
                // Status 1 hides the button but keeps its space. Visibility is left alone for
                // codes other than 0, 1 and 2.
                setVisibility(View.INVISIBLE);
                return;
            } else if (status == 2) {
                setVisibility(View.VISIBLE);
                actionText.setText(R.string.coming_soon);
                applyDrawable(subscribedDrawable);
                // Status 2 shows a locked label on a full fill and skips all task handling.
                progressBar.setSecondaryProgress(progressBar.getMax());
                progressText.invalidate();
                return;
            } else if (status == 0) {
                setVisibility(View.VISIBLE);
            }
        }

        if (info == null) {
            refreshButtonState();
            return;
        }

        // List-style games that are playable get the play label, and refreshButtonState then
        // redraws the idle layout.
        if (applyPlayingState()) {
            refreshButtonState();
            return;
        }

        switch (info.getStatus()) {
            case DownloadTask.NONE:
            case DownloadTask.PAUSED: {
                actionText.setText(appendSizeText(getContext().getString(R.string.continue1)));
                applyDrawable(normalDrawable);
                break;
            }
            case DownloadTask.WAITING: {
                actionText.setText(R.string.waiting);
                applyDrawable(normalDrawable);
                break;
            }
            case DownloadTask.CONNECTING: {
                actionText.setText(R.string.in_preparation);
                applyDrawable(normalDrawable);
                break;
            }
            case DownloadTask.DOWNLOADING: {  // 显示下载速度，如 98k/s
                actionText.setText(getSpeedStr(info));
                applyDrawable(normalDrawable);
                break;
            }
            // A finished, uninstalled task shows Install when the APK file still exists and
            // Download again when it does not.
            case DownloadTask.FINISHED: {
                if (isInstalled()) {
                    updateInstalledState();
                } else {
                    if (AppCacheDir.fileExists(getFileAbsolutePath())) {
                        applyDrawable(installDrawable);
                        actionText.setText(R.string.install);
                    } else {
                        applyDrawable(normalDrawable);
                        actionText.setText(R.string.download_again);
                    }
                }
                break;
            }
            case DownloadTask.ERROR: {
                actionText.setText(R.string.retry);
                applyDrawable(normalDrawable);
                break;
            }
        }

        // The ProgressBar only takes int values for max and progress, so both sizes are shifted
        // right by the same amount until the total fits an int.
        long totalSize = info.getTotalSize();
        // Example: total 5,000,000,000 bytes needs shift 2, giving max 1,250,000,000. A current
        // size of 2,000,000,000 then becomes 500,000,000, which keeps the 40% ratio.
        int shift = 0;
        while ((totalSize >> shift) > Integer.MAX_VALUE) {
            shift++;
        }
        int max = (int) (totalSize >> shift);
        int progress = (int) (info.getCurrentSize() >> shift);
        progressBar.setMax(max);
        progressBar.setSecondaryProgress(progress);

        // The primary progress equals max, so only the secondary value changes with the download.
        setProgressValue(max);

        // Once some bytes have downloaded, detail style switches actionText to the theme color;
        // the white overlay then covers only the filled part.
        if (detailStyle && progress > 0) {
            actionText.setTextColor(themeColor);
        }

        progressText.invalidate();

        if (externalListener != null) {
            externalListener.onDownloadInfoChanged(info);
        }
        // Matched against the task's package name. The extraction label overrides everything above
        // and disables the button until detach or an install event of state 2 or 4.
        if (GameDownloader.pendingIds.contains(info.getPackageName())) {
            actionText.setText("解压中");
            this.setEnabled(false);
        }
    }

    // 列表样式下，同时有 H5 地址和下载地址时显示“开始游戏”
    private boolean applyPlayingState() {
        // Used only in list style; detail style keeps the download and install labels for games
        // that are also playable.
        if (isPlayable() && !detailStyle) {
            actionText.setText(R.string.start_playing);
            applyDrawable(normalDrawable);
            progressBar.setSecondaryProgress(100);
            return true;
        }

        return false;
    }

    /**
     * The fill is always full here. A failed license shows the error look. An available update
     * shows Install when the downloaded APK already has the newest version code and Update
     * otherwise. An up-to-date install shows Open. In list style, playable games keep the play
     * label in the first two cases.
     */
    private void updateInstalledState() {
        progressBar.setMax(100);

        if (!isLicenseValid()) {
            if (!applyPlayingState()) {
                applyDrawable(licenseErrDrawable);
                actionText.setText("更新");
            }
            progressBar.setSecondaryProgress(100);
        } else if (isUpdateAvailable()) {
            if (!applyPlayingState()) {
                if (getDownloadedVersion() == getNewestVersion()) {
                    applyDrawable(installDrawable);
                    actionText.setText(R.string.install);
                } else {
                    actionText.setText(R.string.to_update);
                    applyDrawable(updateDrawable);
                }
            }
            progressBar.setSecondaryProgress(100);
        } else {
            applyDrawable(openDrawable);
            actionText.setText(R.string.open);
            progressBar.setSecondaryProgress(100);
        }

        progressText.invalidate();
    }

    /**
     * Sends action 1 to reserve and -1 to cancel. Login is required, and the loading dialog is
     * dismissed in both callbacks.
     */
    private void requestSubscribe(boolean subscribe) {
        if (game == null) {
            ToastUtil.show(activity, getContext().getString(R.string.game_information_is_empty));
            return;
        }

        if (!UserManager2.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(activity);
            return;
        }

        LoadingDialog.showLoading(activity);
        final int action = subscribe ? 1 : -1;
        ApiClient.getInstance().subscribeGame(game.getId(), action,
                activity, new ApiCallback<JBeanGameSubscribe>() {
                    @Override
                    public void onError(int code, String msg) {
                        LoadingDialog.dismissProgressDialog();
                        ToastUtil.show(activity, msg);
                    }

                    @Override
                    public void onSuccess(JBeanGameSubscribe bean) {
                        LoadingDialog.dismissProgressDialog();
                        if (subscribe) { // 预约
                            // When the response has wxstatus 1, a dialog shows wxinfo; otherwise
                            // the server message is shown as a toast.
                            if (bean.getData() != null && bean.getData().getWxstatus() == 1) { // 弹框
                                SubscribeSuccessDialog dialog = new SubscribeSuccessDialog(activity);
                                dialog.setMsg(bean.getData().getWxinfo());
                                dialog.show();
                            } else {
                                ToastUtil.show(activity, bean.getMsg());
                            }
                        } else { // 取消预约
                            ToastUtil.show(activity, bean.getMsg());
                        }

                        // Updates the local flag and redraws, then posts a SubscribeEvent so every
                        // other attached button for the same game id changes too. This button also
                        // receives the event and redraws with the same value.
                        game.setSubscribed(subscribe ? 1 : 0);
                        updateWithDownloadInfo(null);
                        RxBus.getInstance().post(new SubscribeEvent(game.getId(), game.getSubscribed()));
                    }
                });
    }

    /**
     * 状态事件
     */
    private void registerInstallListener() {
        installStateDisposable = RxBus.getInstance()
                .toObservable(InstallStateEvent.class)
                .subscribe(new Consumer<InstallStateEvent>() {
                    @Override
                    public void accept(@NonNull InstallStateEvent event) throws Exception {
                        // 应用安装事件
                        if (game == null || TextUtils.isEmpty(game.getPackageName())) {
                            return;
                        }

                        String packageName = event.getPackageName();
                        if (!game.getPackageName().equalsIgnoreCase(packageName)) {
                            return;
                        }

                        if (applyPlayingState()) {
                            return;
                        }

                        int state = event.getState();
                        switch (state) {
                            case 1: {
                                actionText.setText(R.string.verification_in_progress);
                                setEnabled(false);
                                break;
                            }
                            case 3:
                                actionText.setText("解压中");
                                setEnabled(false);
                                break;
                            case 2:
                            case 4: {
                                applyDrawable(installDrawable);
                                actionText.setText(R.string.install);
                                progressBar.setMax(100);
                                progressBar.setSecondaryProgress(100);
                                setEnabled(true);
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * 同步游戏里预约状态
     */
    private void registerSubscribeListener() {
        // Keeps reservation state in step across buttons. Only events with exactly this game's id
        // apply, and they are applied on the UI thread.
        subscribeDisposable = RxBus.getInstance()
                .toObservable(SubscribeEvent.class)
                .subscribe(new Consumer<SubscribeEvent>() {
                    @Override
                    public void accept(SubscribeEvent event) throws Exception {
                        if (game == null || TextUtils.isEmpty(game.getId())) {
                            return;
                        }

                        if (!game.getId().equals(event.getId())) {
                            return;
                        }

                        if (Looper.myLooper() != Looper.getMainLooper()) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    game.setSubscribed(event.getSubscribed());
                                    updateWithDownloadInfo(null);
                                }
                            });
                        } else {
                            game.setSubscribed(event.getSubscribed());
                            updateWithDownloadInfo(null);
                        }
                    }
                });
    }

    /**
     * Formats the task's speed in bytes with FormatUtils.formatFileSize and adds "/s".
     */
    public String getSpeedStr(DownloadTask info) {
        // Returns an empty label until the total size is positive, so no speed shows without it.
        if (info.getTotalSize() > 0) {
            return FormatUtils.formatFileSize(info.getSpeed()) + "/s";
        }
        return "";
    }

    public static String getPercentStr(DownloadTask info) {
        if (info == null || info.getTotalSize() <= 0) {
            return "0%";
        }
        // Uses integer arithmetic, for example 50 of 200 bytes gives "25%". A null task or
        // a total size <= 0 gives "0%" rather than dividing by zero.
        return (info.getCurrentSize() * 100 / info.getTotalSize()) + "%";
    }

    /**
     * The size is added only when classid is not "43" and sizeA is not empty. Example: "Download"
     * with size "120M" gives "Download （120M）" in mode 1, or the size on a new line in mode 2; any
     * other mode returns the text unchanged.
     */
    private String appendSizeText(String text) {
        if (game != null && !"43".equals(game.getClassid()) &&
                game != null && !TextUtils.isEmpty(game.getSizeA())) {
            switch (mode) {
                case MODE_SHOW_SIZE_SAME_LINE: {
                    return text + " （" + game.getSizeA() + "）";
                }
                case MODE_SHOW_SIZE_LINE_FEED: {
                    return text + "\n（" + game.getSizeA() + "）";
                }
            }
        }
        return text;
    }

    /**
     * Sets the bar's primary progress. refreshButtonState passes 0, and updateWithDownloadInfo
     * passes the scaled max.
     */
    private void setProgressValue(int max) {
        progressBar.setProgress(max);
    }

    /**
     * Posted by requestSubscribe and consumed by registerSubscribeListener, which matches the id
     * exactly against the game id.
     */
    public static class SubscribeEvent {
        private String id;
        private int subscribed;

        public SubscribeEvent(String id, int subscribed) {
            this.id = id;
            this.subscribed = subscribed;
        }

        public String getId() {
            return id;
        }

        public int getSubscribed() {
            return subscribed;
        }
    }

    /**
     * Consumed by registerInstallListener, which acts on state values 1 to 4 and matches
     * packageName to the game ignoring case.
     */
    public static class InstallStateEvent {
        private String packageName;
        private int state;

        public InstallStateEvent(String packageName, int state) {
            this.packageName = packageName;
            this.state = state;
        }

        public String getPackageName() {
            return packageName;
        }

        public int getState() {
            return state;
        }
    }

    /**
     * Gets each task that updateWithDownloadInfo draws with progress; it is never called with
     * null.
     */
    public interface OnDownloadInfoListener {
        void onDownloadInfoChanged(DownloadTask info);
    }

    /**
     * Handed to GameDownloader.downloadWithWifiCheck with every download start; this class never
     * calls it directly.
     */
    public interface OnClickDownloadListener {
         void onClick();
    }
}
