/*
 * Full-window dimmed overlay that points at a target view with a tip image above it and an icon
 * over it, plus a centred "know" image that closes it. show reads the target's window position,
 * places the tip and icon from it, then adds the overlay to the activity's decor view. The click
 * handler removes the overlay from that same container, so show must run before any click. Closing
 * also clears the index-tab guide flag and unlocks tabs on MainActivity or MainSjwActivity.
 */
package com.a3733.gamebox.widget.guideview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.service.AppSettings;

import com.a3733.gamebox.sjw.MainSjwActivity;
import com.a3733.gamebox.ui.MainActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import fm.jiecao.jcvideoplayer_lib.JCUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import util.DensityUtils;

@Deprecated
public class GetGoldGuideView extends FrameLayout {

    public ImageView tipView;
    public ImageView iconView;

    public ViewGroup container;

    public GetGoldGuideView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public GetGoldGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GetGoldGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        // Semi-transparent black (alpha 0xaa) dims everything under the overlay.
        setBackgroundColor(0xaa000000);

        ImageView knowView = new ImageView(getContext());
        knowView.setImageResource(R.mipmap.bg_guide_know_new);

        LayoutParams knowLp = new LayoutParams(DensityUtils.dp2px(180), DensityUtils.dp2px(70));
        knowLp.gravity = Gravity.CENTER;
        knowView.setLayoutParams(knowLp);
        addView(knowView, knowLp);

        tipView = new ImageView(getContext());
        tipView.setImageResource(R.mipmap.bg_guide_get_gold_tip);

        LayoutParams tipViewLp = new LayoutParams(DensityUtils.dp2px(248), DensityUtils.dp2px(88));
        tipView.setLayoutParams(tipViewLp);
        addView(tipView, tipViewLp);

        iconView = new ImageView(getContext());
        iconView.setImageResource(R.mipmap.bg_guide_get_gold_icon_new);

        LayoutParams iconViewLp = new LayoutParams(DensityUtils.dp2px(50), DensityUtils.dp2px(50));
        iconView.setLayoutParams(iconViewLp);
        addView(iconView, iconViewLp);

        // Being clickable, the overlay consumes touches on the dimmed area instead of passing them
        // to views beneath.
        setClickable(true);

        RxView.clicks(knowView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // container is assigned only in show, which must have run first.
                        container.removeView(GetGoldGuideView.this);
                        AppSettings.getInstance().setIndexTabGuide(false);

                        Activity activity = JCUtils.scanForActivity(getContext());
                        if (activity instanceof MainActivity) {
                            ((MainActivity) activity).setLockTab(false);
                        } else if (activity instanceof MainSjwActivity) {
                            ((MainSjwActivity) activity).setLockTab(false);
                        }
                    }
                });
    }

    public void show(View targetView) {
        if (targetView == null) {
            return;
        }

        int[] location = new int[2];
        targetView.getLocationInWindow(location);

        LayoutParams tipLp = (LayoutParams) tipView.getLayoutParams();
        tipLp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        // Screen height minus the target's top y, plus 52 dp, sets the tip's bottom edge 52 dp
        // above the target. For example, on a 1920 px screen with the target at y=1800, the margin
        // is 120 px plus 52 dp.
        tipLp.bottomMargin = getResources().getDisplayMetrics().heightPixels - location[1] + DensityUtils.dp2px(52);
        // The right margin is two thirds of the width left beside the 248 dp tip. At 1080 px wide
        // and 3x density, (1080−744)/3*2 = 112*2 = 224 px; the division happens first.
        tipLp.rightMargin = (getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(248)) / 3 * 2;
        tipView.setLayoutParams(tipLp);

        LayoutParams iconLp = (LayoutParams) iconView.getLayoutParams();
        // This centres the 50 dp icon in a slot one fifth of the screen wide, starting at the
        // target's x. At 1080 px and 3x density, (216−150)/2 = 33, so the icon sits 33 px right of
        // the target.
        iconLp.leftMargin = location[0] + (getResources().getDisplayMetrics().widthPixels / 5 - DensityUtils.dp2px(50)) / 2;
        iconLp.topMargin = location[1];
        iconView.setLayoutParams(iconLp);

        requestLayout();

        Activity activity = JCUtils.scanForActivity(getContext());
        // scanForActivity must find an Activity here, or getWindow fails.
        Window window = activity.getWindow();
        container = (ViewGroup) window.getDecorView();

        container.addView(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
