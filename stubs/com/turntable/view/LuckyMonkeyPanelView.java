// Stand-in for the turntable panel library (not served): a prize wheel that draws one sector per prize (name
// and icon), spins on startGame, slows down to land the asked slot under the pointer at the top on tryToStop,
// then tells its GameListener.
package com.turntable.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import prize.PrizeItem;

public class LuckyMonkeyPanelView extends View {
    private static final int[] SECTOR_COLORS = {Color.parseColor("#FFF4D6"), Color.parseColor("#FFE1A8")};
    /** The last sector of an odd count, so no two neighbours share a colour. */
    private static final int ODD_LAST_COLOR = Color.parseColor("#FFD0D0");
    private static final long TURN_MS = 600;
    private static final long STOP_MS = 3000;
    private static final int STOP_EXTRA_TURNS = 3;

    private final Paint mSectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPointer = new Path();
    private final RectF mOval = new RectF();

    private final List<PrizeItem> mItems = new ArrayList<>();
    private final List<Bitmap> mIcons = new ArrayList<>();
    private float mRotation;
    private boolean mRunning;
    private ValueAnimator mAnimator;
    private GameListener mGameListener;

    public LuckyMonkeyPanelView(Context context) {
        this(context, null);
    }

    public LuckyMonkeyPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckyMonkeyPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint.setColor(Color.parseColor("#8A4B08"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mRimPaint.setColor(Color.parseColor("#FF8A00"));
        mRimPaint.setStyle(Paint.Style.STROKE);
    }

    public interface GameListener {
        void onGameStopped();
    }

    public void setGameListener(GameListener listener) {
        mGameListener = listener;
    }

    /** Puts the prizes on the wheel, one sector each, and loads their icons. */
    public void init(List<PrizeItem> items) {
        mItems.clear();
        mIcons.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        for (int i = 0; i < mItems.size(); i++) {
            mIcons.add(null);
            loadIcon(i, mItems.get(i).getIconUrl());
        }
        invalidate();
    }

    private void loadIcon(final int index, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final List<Bitmap> icons = mIcons;
        Glide.with(getContext().getApplicationContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (index < icons.size()) {
                    icons.set(index, resource);
                    invalidate();
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                if (index < icons.size()) {
                    icons.set(index, null);
                    invalidate();
                }
            }
        });
    }

    public boolean isGameRunning() {
        return mRunning;
    }

    /** Spins at a steady speed until tryToStop. */
    public void startGame() {
        cancelAnimator();
        mRunning = true;
        final float from = mRotation;
        mAnimator = ValueAnimator.ofFloat(0f, 360f);
        mAnimator.setDuration(TURN_MS);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mRotation = (from + (float) animation.getAnimatedValue()) % 360f;
                invalidate();
            }
        });
        mAnimator.start();
    }

    /** Slows down over a few more turns and stops with slot position under the pointer. */
    public void tryToStop(int position) {
        cancelAnimator();
        mRunning = true;
        int n = mItems.size();
        float target;
        if (n == 0) {
            target = 0f;
        } else {
            float sweep = 360f / n;
            // Slot i is drawn from i * sweep clockwise from the top; its middle is at the top when the
            // wheel is turned by -(i + 0.5) * sweep.
            target = ((-(position + 0.5f) * sweep) % 360f + 360f) % 360f;
        }
        final float from = mRotation;
        float delta = ((target - from) % 360f + 360f) % 360f + 360f * STOP_EXTRA_TURNS;
        mAnimator = ValueAnimator.ofFloat(from, from + delta);
        mAnimator.setDuration(STOP_MS);
        mAnimator.setInterpolator(new DecelerateInterpolator(2f));
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mRotation = (float) animation.getAnimatedValue() % 360f;
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mCancelled) {
                    return;
                }
                mRunning = false;
                if (mGameListener != null) {
                    mGameListener.onGameStopped();
                }
            }
        });
        mAnimator.start();
    }

    /** Stops at once and turns the wheel back to its start. */
    public void reset() {
        cancelAnimator();
        mRunning = false;
        mRotation = 0f;
        invalidate();
    }

    private void cancelAnimator() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimator();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float rim = size * 0.03f;
        float radius = size / 2f - rim;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        int n = mItems.size();
        canvas.save();
        canvas.rotate(mRotation, cx, cy);
        if (n == 0) {
            mSectorPaint.setColor(SECTOR_COLORS[0]);
            canvas.drawCircle(cx, cy, radius, mSectorPaint);
        } else {
            float sweep = 360f / n;
            mTextPaint.setTextSize(radius * 0.11f);
            float iconSize = radius * 0.24f;
            for (int i = 0; i < n; i++) {
                mSectorPaint.setColor(n % 2 == 1 && i == n - 1 && n > 1 ? ODD_LAST_COLOR : SECTOR_COLORS[i % 2]);
                // Canvas angles start at 3 o'clock; -90 puts slot 0 at the top.
                canvas.drawArc(mOval, -90f + i * sweep, sweep, true, mSectorPaint);

                canvas.save();
                canvas.rotate(i * sweep + sweep / 2f, cx, cy);
                String name = mItems.get(i).getName();
                canvas.drawText(name == null ? "" : name, cx, cy - radius * 0.78f, mTextPaint);
                Bitmap icon = mIcons.get(i);
                if (icon != null) {
                    RectF dst = new RectF(cx - iconSize / 2f, cy - radius * 0.72f, cx + iconSize / 2f,
                            cy - radius * 0.72f + iconSize);
                    canvas.drawBitmap(icon, null, dst, null);
                }
                canvas.restore();
            }
        }
        canvas.restore();

        mRimPaint.setStrokeWidth(rim);
        canvas.drawCircle(cx, cy, radius + rim / 2f, mRimPaint);

        // The pointer stays still at the top.
        float p = size * 0.05f;
        mPointer.reset();
        mPointer.moveTo(cx - p / 2f, cy - radius - rim);
        mPointer.lineTo(cx + p / 2f, cy - radius - rim);
        mPointer.lineTo(cx, cy - radius + p);
        mPointer.close();
        mSectorPaint.setColor(Color.parseColor("#E53935"));
        canvas.drawPath(mPointer, mSectorPaint);
    }
}
