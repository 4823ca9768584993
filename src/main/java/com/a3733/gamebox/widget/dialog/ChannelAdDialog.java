/*
 * Shows a full-screen channel advertisement image in a dialog with a close button. The constructor
 * inflates the layout, binds the two image views, loads the ad and wires the clicks; tapping the
 * image runs the ad's action and closes the dialog. shouldShow decides separately from the bean's
 * popType whether the ad is due, and it records a time in AppSettings as it does so.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.bean.JBeanIndexExtra;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import app.common.ActionDispatcher;
import app.service.AppSettings;
import image.ImageLoader;
import util.DateUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ChannelAdDialog extends Dialog {
    public Activity activity;
    @BindView(R.id.iv_ad_image)
    ImageView ivAdImage;
    @BindView(R.id.iv_ad_close)
    ImageView ivAdClose;

    public ChannelAdDialog(@NonNull Activity context, JBeanIndexExtra.ChannelAdInfoBean bean) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background means only the inflated layout is visible, with no
        // default dialog frame behind it.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.activity = context;

        View view = View.inflate(context, R.layout.layout_interstitial_action, null);
        setContentView(view);

        // The views must be bound before showAdWhenReady and bindClicks run, because both read
        // ivAdImage and ivAdClose.
        ButterKnife.bind(this, view);
        showAdWhenReady(bean);
        bindClicks(bean);
    }

    public final void bindClicks(JBeanIndexExtra.ChannelAdInfoBean bean) {
        // throttleFirst lets only the first click in each 1000 ms window through; for example,
        // taps at 0, 400 and 1200 ms trigger at 0 and 1200 only.
        RxView.clicks(ivAdImage)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // With a null bean there is no action to dispatch, but the dialog is still
                        // dismissed.
                        if (bean != null) {
                            ActionDispatcher.dispatch(activity, bean);
                        }
                        dismiss();
                    }
                });
        RxView.clicks(ivAdClose)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });
    }

    public final void showAdWhenReady(JBeanIndexExtra.ChannelAdInfoBean bean) {
        // An image view with no drawable yet has the ad load deferred to a layout pass. The
        // listener stays registered, so showAd also runs on each later layout change.
        if (ivAdImage.getDrawable() == null) {
            ivAdImage.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    showAd(bean);
                }
            });
        } else {
            showAd(bean);
        }
    }

    /**
     * Loads the background image with a placeholder drawable, then makes the window fill the
     * screen, centred, and sets its show and hide animation.
     */
    public final void showAd(JBeanIndexExtra.ChannelAdInfoBean bean) {
        ImageLoader.load(activity, bean.getBgImgUrl(), ivAdImage, R.drawable.shape_place_holder_black80);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.anim_show_hide);
    }

    /**
     * Any popType other than 1, 2 or 3 returns false. Calling this method writes a new time to
     * AppSettings for types 1 and 3, so its result depends on what earlier calls stored.
     */
    public boolean shouldShow(JBeanIndexExtra.ChannelAdInfoBean bean) {
        if (bean == null) {
            return false;
        }

        boolean show = false;
        String date = DateUtils.formatTime(bean.getUpdateTime(), DateUtils.DATE_FORMAT);
        int popType = bean.getPopType();
        switch (popType) {
            case 1: // 每天一次
                // Type 1 shows the ad when today's formatted date differs from the stored value,
                // and then stores the current time in seconds.
                show = !DateUtils.formatTime(System.currentTimeMillis() / 1000, DateUtils.DATE_FORMAT).equals(AppSettings.getInstance().getChannelAdShowTime());
                AppSettings.getInstance().setChannelAdShowTime(System.currentTimeMillis() / 1000);
                break;
            case 2: // 一直弹
                show = true;
                break;
            case 3: // 调整后弹一次
                // Type 3 compares the formatted date of the bean's update time with the stored
                // value, then stores that update time.
                show = !date.equals(AppSettings.getInstance().getChannelAdShowTime());
                AppSettings.getInstance().setChannelAdShowTime(bean.getUpdateTime());
                break;
        }
        return show;
    }
}
