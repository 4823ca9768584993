/*
 * Shows a full-screen image pop-up over an activity by adding itself to that activity's window
 * decor view. The caller sets an action, which loads its image, and then calls show. show waits
 * for the image view's next layout change if no drawable is set yet, then calls attachAndAnimate.
 * That method checks shouldShow against the action's popType and the stored last-show value, adds
 * the view at full size and fades it in. Tapping the image dispatches the action and closes the
 * pop-up, and tapping the close icon only closes it.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.bean.BeanAction;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import app.common.ActionDispatcher;

import image.ImageLoader;

import util.DateUtils;

import app.service.AppSettings;

public class InterstitialActionView extends FrameLayout {

    @BindView(R.id.iv_ad_image)
    ImageView ivAdImage;
    @BindView(R.id.iv_ad_close)
    ImageView ivAdClose;

    public BeanAction action;

    public ViewGroup decorView;
    public Activity activity;

    public InterstitialActionView(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        decorView = (ViewGroup) activity.getWindow().getDecorView();
        // The layout is inflated into this FrameLayout and then bound, so the click setup below
        // has both image views.
        ButterKnife.bind(this, View.inflate(activity, R.layout.layout_interstitial_action, this));

        RxView.clicks(ivAdImage)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The action is dispatched first and the pop-up removed afterwards. With
                        // no action set, a tap only closes it.
                        if (action != null) ActionDispatcher.dispatch(activity, action);
                        dismiss();
                    }
                });
        RxView.clicks(ivAdClose)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });
    }

    /**
     * Decides by popType. Type 2 always shows, and any type other than 1, 2 or 3 never shows.
     * Types 1 and 3 compare against the same stored pop-ad time and overwrite it on every call,
     * even when the result is false. Type 1 compares today's date in DATE_FORMAT with the stored
     * value and then stores the current time in seconds. Type 3 compares the action's formatted
     * update time with the stored value and then stores the raw update time.
     */
    public final boolean shouldShow() {
        if (action == null) return false;
        String updateTime = DateUtils.formatTime(action.getUpdateTime(), DateUtils.DATE_FORMAT);
        int popType = action.getPopType();
        switch (popType) {
            case 1:
                // once a day
                boolean b = !DateUtils.formatTime(System.currentTimeMillis() / 1000, DateUtils.DATE_FORMAT)
                        .equals(AppSettings.getInstance().getPopAdShowTime());
                AppSettings.getInstance().setPopAdShowTime(System.currentTimeMillis() / 1000);
                return b;
            case 2:
                return true;
            case 3:
                // once per update of the action
                boolean b2 = !updateTime.equals(AppSettings.getInstance().getPopAdShowTime());
                AppSettings.getInstance().setPopAdShowTime(action.getUpdateTime());
                return b2;
        }
        return false;
    }

    /**
     * A null action is ignored, and the previous action and image remain. Returns this so the call
     * can be chained with show.
     */
    public InterstitialActionView setAction(BeanAction action) {
        if (action != null) {
            this.action = action;
            ImageLoader.load(activity, action.getBgImgUrl(), ivAdImage, R.drawable.shape_place_holder_black80);
        }
        return this;
    }

    public void show() {
        if (decorView != null) {
            // If the image has no drawable yet, attaching waits for the image view's next layout
            // change. The listener removes itself so that it runs only once.
            if (ivAdImage.getDrawable() == null) {
                ivAdImage.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        v.removeOnLayoutChangeListener(this);
                        attachAndAnimate();
                    }
                });
            } else {
                attachAndAnimate();
            }
        }
    }

    public final void attachAndAnimate() {
        // When shouldShow returns false, the view is never added, and dismiss has nothing to
        // remove.
        if (!shouldShow()) return;
        decorView.addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        // A one-off fade from fully transparent to opaque over 100 ms.
        animation.setDuration(100);
        animation.setRepeatCount(0);
        startAnimation(animation);
    }

    public void dismiss() {
        if (decorView != null) decorView.removeView(this);
    }
}
