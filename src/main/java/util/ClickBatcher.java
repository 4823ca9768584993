/*
 * Gives several views one shared click listener and one throttle. A single timestamp, mLastClick,
 * is shared, so an accepted click on any of the views blocks clicks on all of them for mInterval
 * ms. The interval setters work whether they run before or after setListener, because the lambda
 * reads mInterval at click time.
 */
package util;

import android.os.SystemClock;
import android.view.View;

/**
 * One click listener for several views, throttled together: after an accepted click, clicks on
 * any of the views within the interval are dropped.
 */
public class ClickBatcher {

    public interface OnViewClickListener {
        void onViewClick(View view);
    }

    private final View[] mViews;
    private long mInterval = 500L;
    private long mLastClick;

    private ClickBatcher(View... views) {
        mViews = views;
    }

    public static ClickBatcher of(View... views) {
        return new ClickBatcher(views);
    }

    public static ClickBatcher with(View... views) {
        return of(views);
    }

    public ClickBatcher setInterval(int millis) {
        mInterval = millis;
        return this;
    }

    public ClickBatcher interval(long millis) {
        mInterval = millis;
        return this;
    }

    public ClickBatcher throttle(long millis) {
        mInterval = millis;
        return this;
    }

    public ClickBatcher setListener(final OnViewClickListener listener) {
        View.OnClickListener click = v -> {
            long now = SystemClock.elapsedRealtime();
            // An mLastClick of 0 means no click has been accepted yet. With the default 500 ms, a
            // click at 1000 is taken, one at 1300 is dropped, and one at 1500 is taken again.
            if (mLastClick != 0 && now - mLastClick < mInterval) {
                return;
            }
            mLastClick = now;
            listener.onViewClick(v);
        };
        // Null entries among the views are skipped.
        for (View view : mViews) {
            if (view != null) {
                view.setOnClickListener(click);
            }
        }
        return this;
    }

    public ClickBatcher listen(OnViewClickListener listener) {
        return setListener(listener);
    }
}
