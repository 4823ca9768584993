/*
 * A round floating icon that is added to a RelativeLayout and placed near the bottom-right corner.
 * After a second without touches it slides half off the nearest side edge. Its position lives only
 * in iconParams margins, and every move sets a margin and then calls requestLayout. A touch
 * cancels any snap animation and any pending hide. Moving past the touch slop starts a drag that
 * follows the finger between topLimit and bottomLimit. On release the icon either performs a click
 * or snaps to the nearest edge, and a finished snap schedules the hide again. iconParams is null
 * until attachTo runs, and touches before that fall through to the default handling.
 */
package com.a3733.gamebox.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.xyzx.zxsq.R;

import fm.jiecao.jcvideoplayer_lib.JCUtils;

import util.ActivityNavigator;
import util.DensityUtils;

public class FloatIconService extends AppCompatImageView {

    public Context context;
    public boolean dragging;
    public RelativeLayout.LayoutParams iconParams;
    public PointF downPoint = new PointF();
    public PointF movePoint = new PointF();

    public int touchSlop;

    public int screenWidth;
    public int screenHeight;
    public int topLimit;
    public int bottomLimit;

    public ValueAnimator animator;

    // Slides the icon half off the nearest horizontal screen edge
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            // The view keeps only a Context. Finding its Activity lets the hide stop quietly once
            // that Activity is finishing.
            Activity activity = JCUtils.scanForActivity(context);
            if (ActivityNavigator.isFinishing(activity)) {
                return;
            }

            // Example with a 165 px icon on a 1080 px screen: the midpoint test is 540 - 82 = 458.
            // A leftMargin of 915 slides to 1080 - 82 = 998, and a leftMargin of 0 slides to -82.
            int margin = -iconParams.width / 2;
            int tmp = iconParams.leftMargin;
            if (tmp > screenWidth / 2 - iconParams.width / 2) {
                margin = screenWidth - iconParams.width / 2;
            }

            ValueAnimator animator = ValueAnimator.ofFloat(iconParams.leftMargin, margin);
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (Float) animation.getAnimatedValue();
                    iconParams.leftMargin = (int) value;
                    requestLayout();
                }
            });
            animator.start();
        }
    };

    public FloatIconService(Context context) {
        super(context);
        initIcon(context);
    }

    public FloatIconService(Context context, AttributeSet attrs) {
        super(context, attrs);
        initIcon(context);
    }

    public FloatIconService(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initIcon(context);
    }

    public void attachTo(RelativeLayout layout) {
        if (layout == null) {
            return;
        }

        // Runs 50 ms later, after the lines below have created iconParams and added the view. It
        // fills screenWidth and screenHeight, which all later edge math uses. Example with a
        // 1080x1920 screen and a 165 px icon: the icon lands at leftMargin 915 and topMargin 1920
        // - 495 = 1425.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                DisplayMetrics dm = getResources().getDisplayMetrics();
                screenWidth = dm.widthPixels;
                screenHeight = dm.heightPixels;
                iconParams.leftMargin = screenWidth - iconParams.width;
                iconParams.topMargin = screenHeight - iconParams.height * 3;

                requestLayout();
                setVisibility(VISIBLE);

                postDelayed(hideRunnable, 1000);
            }
        }, 50);

        // The icon is square, 55 dp on each side. It stays invisible until the delayed placement
        // runs, since until then it sits at the layout's top-left with zero margins.
        int width = DensityUtils.dp2px(55.0F);
        int height = width;
        iconParams = new RelativeLayout.LayoutParams(width, height);
        setVisibility(INVISIBLE);
        layout.addView(this, iconParams);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    public final void initIcon(Context context) {
        this.context = context;

        int padding = DensityUtils.dp2px(5.0F);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        setBackgroundResource(R.drawable.shape_white_oval);
        setImageResource(R.mipmap.fb_kefu);
        // 1.5 times the 5 dp padding, truncated to whole pixels, insets the image inside the white
        // oval background.
        int pad = (int) (padding * 1.5);
        setPadding(pad, pad, pad, pad);
    }

    public final void animateToEdge() {
        int leftMargin = iconParams.leftMargin;
        // Nothing happens when the icon already sits flush against either edge. In that case no
        // hide is scheduled.
        if (leftMargin != 0 && leftMargin != screenWidth - iconParams.width) {
            if (animator != null) {
                animator.cancel();
            }

            int endValue = 0;
            // Example with a 1080 px screen and a 165 px icon: the threshold is 458. A drop at
            // leftMargin 600 animates to 915, and one at 300 animates to 0.
            int tmp = screenWidth / 2 - iconParams.width / 2;
            if (leftMargin > tmp) {
                endValue = screenWidth - iconParams.width;
            }
            animator = ValueAnimator.ofFloat(leftMargin, endValue);
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (Float) animation.getAnimatedValue();
                    iconParams.leftMargin = (int) value;
                    requestLayout();
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Clearing the field on end or on cancel lets later code tell whether a snap
                    // is still running. Only a snap that completes schedules the half-hide.
                    animator = null;
                    postDelayed(hideRunnable, 1000);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    animator = null;
                }

            });
            animator.start();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (iconParams == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downPoint.x = event.getRawX();
                downPoint.y = event.getRawY();

                // Each gesture starts as a tap. It becomes a drag only once the finger has moved
                // touchSlop pixels from the down point.
                dragging = false;

                if (animator != null) {
                    animator.cancel();
                }
                removeCallbacks(hideRunnable);

                break;

            case MotionEvent.ACTION_MOVE:
                movePoint.x = event.getRawX();
                movePoint.y = event.getRawY();

                if (dragging) {
                    // Centres the icon under the finger using raw screen coordinates. The
                    // horizontal position is not clamped here; the snap on release moves it to an
                    // edge.
                    iconParams.leftMargin = (int) event.getRawX() - iconParams.width / 2;
                    iconParams.topMargin = (int) event.getRawY() - iconParams.height / 2;

                    if (iconParams.topMargin < topLimit) {
                        iconParams.topMargin = topLimit;
                    }
                    // Keeps the icon's bottom at least bottomLimit above the screen bottom. For
                    // example, screenHeight 1920, height 165 and bottomLimit 100 cap topMargin at
                    // 1655. This clamp runs after the top one, so it wins if the two limits
                    // overlap.
                    int tmp = iconParams.height + bottomLimit;
                    if (iconParams.topMargin > screenHeight - tmp) {
                        iconParams.topMargin = screenHeight - tmp;
                    }

                    requestLayout();
                } else {
                    // Once the slop is crossed, the next move event starts moving the icon; the
                    // move that crosses it does not reposition anything.
                    dragging = DensityUtils.distance(downPoint, movePoint) >= touchSlop;
                }
                break;

            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                }

                // Exceptions from the snap are printed, and the event is still reported as
                // consumed.
                try {
                    animateToEdge();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        // Returning true consumes every action, so the icon keeps receiving the rest of the
        // gesture.
        return true;
    }

    public void release() {
        // Cancels only a hide that has not started yet; a slide already running finishes.
        removeCallbacks(hideRunnable);
    }

    public void setBottomLimit(int bottomLimit) {
        // Both limits start at 0 and are read only while dragging, so a change takes effect on the
        // next move.
        this.bottomLimit = bottomLimit;
    }

    public void setTopLimit(int topLimit) {
        this.topLimit = topLimit;
    }
}
