/*
 * Shows a green speech-bubble hint near the bottom-left of the activity's content frame. The
 * bubble is an inflated layout, and a small downward triangle is drawn in code under it. showGuide
 * checks a saved flag in AppSettings, and only when it is set does it build the view and attach it
 * through show. The close button or dismiss removes the view and clears that flag, so the hint is
 * not offered again. The constructor reads the content frame from its context, so that context
 * must be an Activity whose content view already exists.
 */
package com.a3733.gamebox.widget.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.DrawableUtils;
import app.service.AppSettings;

import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import util.DensityUtils;

public class CommnetGuideView extends RelativeLayout {

    public FrameLayout contentView;

    public ImageView closeButton;

    public CommnetGuideView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public CommnetGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CommnetGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        // The context must be an Activity; any other Context fails this cast. The frame found here
        // is where show adds this view and where the close handler removes it from.
        contentView = ((Activity) context).findViewById(android.R.id.content);
        View inflate = View.inflate(context, R.layout.item_comment_guide, null);

        closeButton = inflate.findViewById(R.id.icClose);
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_delte_user_input);
        DrawableUtils.setTint(drawable,Color.WHITE);
        closeButton.setImageDrawable(drawable);
        // throttleFirst handles only the first click in each 500 ms window, so quick repeated taps
        // run the removal once.
        RxView.clicks(closeButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Removing the view and clearing the flag together stop showGuide from showing the
                // hint again.
                getContentView(CommnetGuideView.this).removeView(CommnetGuideView.this);
                AppSettings.getInstance().setCommentGuide(false);
            }
        });

        // This uses the same ARGB colour as the triangle's paint, so the bubble and its pointer
        // read as one shape.
        inflate.setBackgroundDrawable(DrawableUtils.createRoundRectDrawable(0xEE60C153, DensityUtils.dp2px(100)));

        // Small triangle pointing down from the bubble
        View innerView = new View(context) {

            public Paint paint;
            public Path path;

            {
                paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(0xEE60C153);
                paint.setStyle(Paint.Style.FILL);

                path = new Path();
            }

            @Override
            public void onDraw(Canvas canvas) {
                // The path is reused across draws, so it is reset each time. Its full-width top
                // edge narrows to the bottom centre, so a 10×5 dp view gives a 10 dp base pointing
                // 5 dp down.
                path.reset();
                path.moveTo(0, 0);
                path.lineTo(getMeasuredWidth(),0);
                path.lineTo(getMeasuredWidth()/2f,getMeasuredHeight());
                path.close();

                canvas.drawPath(path,paint);
            }
        };

        // A 30 dp bubble plus a 5 dp bottom margin leaves room for the 5 dp triangle aligned to
        // the parent bottom. That totals 35 dp, the height show gives this view.
        LayoutParams msgLp = new LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(30));
        msgLp.bottomMargin = DensityUtils.dp2px(5);

        this.addView(inflate, msgLp);

        LayoutParams iconLp = new LayoutParams(DensityUtils.dp2px(10), DensityUtils.dp2px(5));
        iconLp.addRule(ALIGN_PARENT_BOTTOM);
        // This puts the pointer 30 dp in from the left, under the bubble rather than at its
        // corner.
        iconLp.leftMargin = DensityUtils.dp2px(30);
        this.addView(innerView, iconLp);
    }

    public static CommnetGuideView showGuide(Activity activity){
        // The method returns null when the flag is off, so callers must check the result before
        // using it.
        if (AppSettings.getInstance().isCommentGuide()){
            CommnetGuideView guideView = new CommnetGuideView(activity);
            guideView.show();
            return guideView;
        }
        return null;
    }

    public void dismiss(){
        // The view is removed and the flag cleared only when this view is a direct child of the
        // content frame. Calling dismiss before show, or twice, does nothing.
        if (contentView != null) {
            int childCount = contentView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = contentView.getChildAt(i);
                if (child != null && child == this) {
                    contentView.removeView(this);
                    AppSettings.getInstance().setCommentGuide(false);
                    break;
                }
            }
        }
    }

    public void show(){
        // The 35 dp height fits the 30 dp bubble plus the 5 dp triangle. The hint sits 70 dp above
        // the bottom and 5 dp in from the left.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(35));
        layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
        layoutParams.bottomMargin = DensityUtils.dp2px(70);
        layoutParams.leftMargin = DensityUtils.dp2px(5);
        contentView.addView(this, layoutParams);
    }

    /**
     * The close handler uses this to reach the frame the view was added to.
     */
    public static FrameLayout getContentView(CommnetGuideView v) {
        return v.contentView;
    }
}
