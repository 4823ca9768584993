/*
 * Builds a download icon with a red count badge entirely in code, with no layout file. register
 * refreshes the badge at once, then again on the main thread each time a DownloadTask is posted on
 * RxBus; the number always comes from GameDownloader.countActive, never from the event itself.
 * unregister disposes the subscription, and register calls it first, so repeated register calls
 * never stack subscriptions.
 */
package com.a3733.gamebox.download;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import bus.RxBus;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import task.DownloadTask;

/**
 * 标题栏的下载入口：下载图标，右上角红点显示进行中的下载数。register 后随下载状态刷新，unregister 停止
 */
public class DownloadBadgeView extends FrameLayout {

    private final ImageView mIvIcon;
    private final TextView mTvBadge;
    /**
     * Non-null only between register and unregister; holds the RxBus subscription that unregister
     * disposes.
     */
    private Disposable mDisposable;

    public DownloadBadgeView(Context context) {
        this(context, null);
    }

    public DownloadBadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mIvIcon = new ImageView(context);
        int iconSize = dp(24);
        LayoutParams iconLp = new LayoutParams(iconSize, iconSize, Gravity.CENTER);
        addView(mIvIcon, iconLp);

        mTvBadge = new TextView(context);
        mTvBadge.setTextColor(Color.WHITE);
        mTvBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        mTvBadge.setGravity(Gravity.CENTER);
        mTvBadge.setMinWidth(dp(14));
        mTvBadge.setPadding(dp(3), 0, dp(3), 0);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.RED);
        bg.setCornerRadius(dp(7));
        mTvBadge.setBackground(bg);
        // 14dp tall with a 7dp corner radius, so a single digit at the 14dp minimum width is a
        // circle and longer text stretches into a pill pinned to the top end corner.
        LayoutParams badgeLp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(14), Gravity.TOP | Gravity.END);
        addView(mTvBadge, badgeLp);
        mTvBadge.setVisibility(GONE);
    }

    public void setIcon(@DrawableRes int resId) {
        mIvIcon.setImageResource(resId);
    }

    public ImageView getIconView() {
        return mIvIcon;
    }

    /**
     * 开始跟随下载状态刷新角标（页面可见时调用）
     */
    public void register(Activity activity) {
        unregister();
        // Refreshes before subscribing so the badge is right even if no task event ever arrives.
        refreshBadge();
        mDisposable = RxBus.getInstance()
                .toObservable(DownloadTask.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DownloadTask>() {
                    @Override
                    public void accept(DownloadTask task) throws Exception {
                        // The event is only a signal; the count is read again, so missed or
                        // repeated events still end with a correct badge.
                        refreshBadge();
                    }
                });
    }

    public void unregister() {
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * 角标数 = 进行中的任务数（GameDownloader.countActive），没有时隐藏
     */
    public void refreshBadge() {
        int count = GameDownloader.getInstance().countActive();
        if (count > 0) {
            // Caps the text: a count of 5 shows "5", 120 shows "99+"; zero or a negative count
            // hides the badge.
            mTvBadge.setText(count > 99 ? "99+" : String.valueOf(count));
            mTvBadge.setVisibility(VISIBLE);
        } else {
            mTvBadge.setVisibility(GONE);
        }
    }

    private int dp(float dp) {
        // Converts dp to pixels and truncates: at a density of 2.75, dp(7) gives 19.25, which
        // becomes 19.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
