/*
 * Full-window overlay that dims everything above and below a target view and leaves a clear strip
 * over it. It shows a "know more" image just under the strip and a "know" image near the bottom.
 * The static show checks the AppSettings flag, builds the overlay and posts the placement to the
 * target, so the target's position and height come from its finished layout. Clicking "know"
 * removes the overlay only after setClickable(true) has been called, because the overridden
 * setClickable stores a flag instead of changing the view's clickability.
 */
package com.a3733.gamebox.widget.guideview;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.service.AppSettings;

import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import fm.jiecao.jcvideoplayer_lib.JCUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import util.DensityUtils;

public class IndexTabGuideView extends FrameLayout {

    public View topMask;
    public View bottomMask;
    public ViewGroup container;
    public ImageView knowMoreView;

    public boolean clickable;

    public IndexTabGuideView(Context context) {
        super(context);

        topMask = new View(context);
        topMask.setBackgroundColor(0x88000000);
        // Both masks start full-size; show shrinks the top one and pushes the bottom one down to
        // open the gap.
        addView(topMask, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        bottomMask = new View(context);
        bottomMask.setBackgroundColor(0x88000000);
        addView(bottomMask, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        knowMoreView = new ImageView(context);
        knowMoreView.setImageResource(R.mipmap.ic_scroller_know_more);
        LayoutParams knowMoreViewLp = new LayoutParams(
                DensityUtils.dp2px(186), DensityUtils.dp2px(35));
        knowMoreViewLp.gravity = Gravity.CENTER_HORIZONTAL;
        knowMoreView.setLayoutParams(knowMoreViewLp);
        addView(knowMoreView, knowMoreViewLp);

        ImageView knowView = new ImageView(context);
        knowView.setImageResource(R.mipmap.bg_guide_know_new);
        LayoutParams knowLp = new LayoutParams(DensityUtils.dp2px(180), DensityUtils.dp2px(70));
        knowLp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        // The "know" image sits centred, 330 dp above the bottom edge.
        knowLp.bottomMargin = DensityUtils.dp2px(330);


        knowView.setLayoutParams(knowLp);
        addView(knowView, knowLp);

        // This calls super directly because this class's own setClickable only stores a flag. It
        // keeps the overlay consuming touches so they do not reach the screen beneath.
        super.setClickable(true);

        RxView.clicks(knowView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // clickable starts false, so taps are ignored until setClickable(true) is
                        // called.
                        if (clickable) {
                            container.removeView(IndexTabGuideView.this);
                        }
                    }
                });
    }

    public static IndexTabGuideView show(Context context, View targetView) {
        if (showTabGuide()) {
            IndexTabGuideView guide = new IndexTabGuideView(context);
            if(targetView != null) {
                // post runs once the target's pending layout is done, so its window location and
                // height are final.
                targetView.post(new Runnable() {
                    @Override
                    public void run() {
                        guide.show(targetView);
                    }
                });
            }
            // The guide is returned even when targetView is null, but in that case it is never
            // attached.
            return guide;
        }
        return null;
    }

    public static boolean showTabGuide() {
        return AppSettings.getInstance().isIndexTabGuide();
    }

    // Only records whether the guide may be dismissed
    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void show(View targetView) {
        if (targetView == null) {
            return;
        }

        int[] location = new int[2];
        targetView.getLocationInWindow(location);

        FrameLayout.LayoutParams topMaskLp = (LayoutParams) topMask.getLayoutParams();
        // For a target at y=400 px and 150 px tall, the top mask covers 0–400 and the bottom mask
        // starts at 550. The "know more" image sits at 550 px plus 20 dp.
        topMaskLp.height = location[1];

        FrameLayout.LayoutParams bnLp = (LayoutParams) bottomMask.getLayoutParams();
        bnLp.topMargin = location[1] + targetView.getHeight();

        FrameLayout.LayoutParams mkMoreLp = (LayoutParams) knowMoreView.getLayoutParams();
        mkMoreLp.topMargin = location[1] + targetView.getHeight() + DensityUtils.dp2px(20);

        requestLayout();

        Activity activity = JCUtils.scanForActivity(getContext());
        Window window = activity.getWindow();
        // The decor view is kept in container so the click handler can remove the overlay from it.
        container = (ViewGroup) window.getDecorView();

        container.addView(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
