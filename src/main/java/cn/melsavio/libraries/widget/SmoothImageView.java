/*
 * Photo view that animates between a thumbnail rectangle and its full layout, and supports
 * drag-down to dismiss. animateBetween drives transformIn and both transformOut overloads with a
 * ValueAnimator that changes translation and scale, sets status while running and reports alpha
 * through OnAlphaChangeListener. dispatchTouchEvent handles the drag only when the image is not
 * zoomed and no animation is running. During the drag the view follows the finger, shrinks and
 * fades the reported alpha; on release it either calls OnTransformOutListener or animates back.
 * The status field keeps these two paths apart.
 */
package cn.melsavio.libraries.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * 看大图用的 PhotoView：进入时从缩略图的位置（setThumbRect，屏幕坐标）放大到全屏，退出时缩回缩略图；
 * 未缩放时向下拖动图片，背景随之变淡，拖得足够远松手即退出（OnTransformOutListener）。
 */
public class SmoothImageView extends PhotoView {

    /**
     * STATE_IN and STATE_OUT mark a running animation, STATE_MOVE an active drag, and STATE_NORMAL
     * idle.
     */
    public enum Status {
        STATE_NORMAL, STATE_IN, STATE_OUT, STATE_MOVE
    }

    public enum TransformStatus {
        STATE_IN, STATE_OUT
    }

    public interface TransformListener {
        void onTransform(TransformStatus status);
    }

    public interface OnTransformListener {
        void onTransformCompleted(Status status);
    }

    public interface OnTransformOutListener {
        void onTransformOut();
    }

    public interface OnAlphaChangeListener {
        void onAlphaChange(int alpha);
    }

    /**
     * Length in milliseconds of the enter and exit animation and of the snap-back.
     */
    public static final long DURATION = 300;

    /**
     * Thumbnail bounds in screen coordinates; null selects the fade-only path in animateBetween.
     */
    public Rect thumbRect;
    public Status status = Status.STATE_NORMAL;
    public OnTransformOutListener transformOutListener;
    public OnAlphaChangeListener alphaChangeListener;
    public final int touchSlop;
    public float downX;
    public float downY;
    public boolean draggingDown;

    public SmoothImageView(Context context) {
        this(context, null);
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setThumbRect(Rect thumbRect) {
        this.thumbRect = thumbRect;
    }

    public void setTransformOutListener(OnTransformOutListener listener) {
        this.transformOutListener = listener;
    }

    public void setAlphaChangeListener(OnAlphaChangeListener listener) {
        this.alphaChangeListener = listener;
    }

    /**
     * 从缩略图位置放大到全屏
     */
    public void transformIn(final TransformListener listener) {
        // Made visible first, since animateBetween changes only translation, scale and alpha.
        setVisibility(VISIBLE);
        animateBetween(true, new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onTransform(TransformStatus.STATE_IN);
            }
        });
    }

    /**
     * 缩回缩略图位置
     */
    public void transformOut(final TransformListener listener) {
        animateBetween(false, new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onTransform(TransformStatus.STATE_OUT);
            }
        });
    }

    /**
     * Same animation as the other transformOut, but it reports Status.STATE_OUT to this listener
     * type.
     */
    public void transformOut(final OnTransformListener listener) {
        animateBetween(false, new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onTransformCompleted(Status.STATE_OUT);
            }
        });
    }

    /**
     * 在缩略图位置和全屏之间做缩放平移动画；没有缩略图位置时只做淡入淡出
     */
    public void animateBetween(final boolean in, final Runnable end) {
        // Set before the animation starts so dispatchTouchEvent ignores drags while it runs.
        status = in ? Status.STATE_IN : Status.STATE_OUT;
        int[] loc = new int[2];
        // Current position on screen, which already includes any translation.
        getLocationOnScreen(loc);
        final float startScaleX, startScaleY, startTx, startTy;
        // Scaling needs a measured view and a non-empty rectangle; otherwise the start values mean
        // no change in scale.
        if (thumbRect != null && getWidth() > 0 && getHeight() > 0 && !thumbRect.isEmpty()) {
            // Example: a thumbnail 270 px wide on a 1080 px view gives a start scale of 0.25.
            startScaleX = (float) thumbRect.width() / getWidth();
            startScaleY = (float) thumbRect.height() / getHeight();
            // Subtracting the current translation gives the untranslated centre, so the offset is
            // measured from the layout position. Example: thumbnail centre x 300, view at screen x
            // 0, width 1080 and no translation give 300 - 540 = -240.
            startTx = thumbRect.centerX() - (loc[0] - getTranslationX() + getWidth() / 2f);
            startTy = thumbRect.centerY() - (loc[1] - getTranslationY() + getHeight() / 2f);
        } else {
            startScaleX = startScaleY = 1f;
            startTx = 0;
            // Keeping the current Y stops a fade-only exit from jumping vertically.
            startTy = getTranslationY();
        }
        // Entering runs from the thumbnail values to identity; leaving runs from the current
        // transform, for example after a drag, to the thumbnail values.
        final float fromTx = in ? startTx : getTranslationX();
        final float fromTy = in ? startTy : getTranslationY();
        final float fromSx = in ? startScaleX : getScaleX();
        final float fromSy = in ? startScaleY : getScaleY();
        final float toTx = in ? 0 : startTx;
        final float toTy = in ? 0 : startTy;
        final float toSx = in ? 1 : startScaleX;
        final float toSy = in ? 1 : startScaleY;
        // The view's alpha is animated only when there is no thumbnail; otherwise it is left
        // unchanged.
        final boolean fade = thumbRect == null;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                setTranslationX(fromTx + (toTx - fromTx) * f);
                setTranslationY(fromTy + (toTy - fromTy) * f);
                setScaleX(fromSx + (toSx - fromSx) * f);
                setScaleY(fromSy + (toSy - fromSy) * f);
                if (fade) setAlpha(in ? f : 1 - f);
                // The reported alpha goes from 0 to 255 when entering and from 255 to 0 when
                // leaving, whether or not the view itself fades.
                notifyAlpha((int) (255 * (in ? f : 1 - f)));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Returns to idle before the callback, so dispatchTouchEvent handles drags again.
                status = Status.STATE_NORMAL;
                if (end != null) end.run();
            }
        });
        animator.start();
    }

    public void notifyAlpha(int alpha) {
        if (alphaChangeListener != null) alphaChangeListener.onAlphaChange(alpha);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Zoomed images and running animations go straight to PhotoView; a scale only slightly
        // above 1 still counts as unzoomed.
        if (getScale() > 1.01f || status != Status.STATE_NORMAL && status != Status.STATE_MOVE) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are used because the view moves under the finger while dragging.
                downX = ev.getRawX();
                downY = ev.getRawY();
                draggingDown = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downX;
                float dy = ev.getRawY() - downY;
                // A drag starts only for a single finger that moves down past the slop and more
                // down than sideways.
                if (!draggingDown && ev.getPointerCount() == 1 && dy > touchSlop && dy > Math.abs(dx)) {
                    draggingDown = true;
                    status = Status.STATE_MOVE;
                }
                if (draggingDown) {
                    // Progress is the drag distance as a fraction of the view height, clamped to
                    // 0..1. Example: height 2000 and dy 500 give 0.25, scale 0.875 and alpha 191.
                    float progress = Math.min(1f, Math.max(0f, dy / getHeight()));
                    setTranslationX(dx);
                    setTranslationY(dy);
                    setScaleX(1 - progress * 0.5f);
                    setScaleY(1 - progress * 0.5f);
                    notifyAlpha((int) (255 * (1 - progress)));
                    // Consumes the move so PhotoView does not pan as well.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (draggingDown) {
                    draggingDown = false;
                    status = Status.STATE_NORMAL;
                    // The dismiss threshold is one sixth of the height; without a listener the
                    // view always snaps back.
                    if (getTranslationY() > getHeight() / 6f && transformOutListener != null) {
                        transformOutListener.onTransformOut();
                    } else {
                        // 拖得不够远：回到原位
                        animate().translationX(0).translationY(0).scaleX(1).scaleY(1).setDuration(DURATION).start();
                        // Full opacity is reported at once rather than animated with the
                        // snap-back.
                        notifyAlpha(255);
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
