/*
 * Shows a horizontally scrolling strip of icon-and-text tabs, each dispatching its action when
 * tapped, with a track-and-thumb indicator below it driven by scrollOffset and scrollRange. init
 * hides the view for a null or empty list, or hands the list to populateItems. populateItems
 * rebuilds the tabs so that up to five fill the width and any more spill off to scroll. The strip
 * also records whether a tab was clicked, and onShownChanged uses that flag to decide whether to
 * scroll back to the start when the layout is shown again. An event bus subscription is tied to
 * attach and detach.
 */
package com.a3733.gamebox.widget.action;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.a3733.gamebox.bean.BeanAction;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.ActionDispatcher;

import image.ImageLoader;

import bus.RxBus;

import util.DensityUtils;

public class TabActionLayout extends LinearLayout {

    public Activity activity;
    public HorizontalScrollView scrollView;
    public LinearLayout container;
    public View indicator;

    /**
     * Screen width minus the container's 5dp left and right padding. It is used both to size tabs
     * and as the visible width in the scroll math.
     */
    public int availableWidth = getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(10.0F);

    public float scrollOffset;

    public float scrollRange;

    /**
     * Created in onAttachedToWindow and disposed in onDetachedFromWindow.
     */
    public Disposable eventSubscription;

    /**
     * When true, showing the layout scrolls it back to the start. A tab click sets it to false so
     * the next show keeps the current position.
     */
    public boolean resetScrollOnShow = true;

    public TabActionLayout(Context context) {
        this(context, null);
    }

    public TabActionLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        scrollView = new HorizontalScrollView(context) {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);

                // Maps scroll x to a 0..1 fraction of scrollRange and redraws the indicator on
                // every scroll change.
                scrollOffset = l / scrollRange;
                indicator.invalidate();
            }
        };
        scrollView.setHorizontalScrollBarEnabled(false);
        addView(scrollView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        container = new LinearLayout(context);
        // The 10dp bottom padding leaves a gap between the tabs and the indicator strip below.
        container.setPadding(DensityUtils.dp2px(5.0F), 0, DensityUtils.dp2px(5.0F), DensityUtils.dp2px(10.0F));
        container.setOrientation(HORIZONTAL);
        scrollView.addView(container);

        indicator = new View(context) {

            public int color = context.getResources().getColor(R.color.colorPrimary);
            public int indicatorWidth;
            public RectF rect = new RectF();
            public Paint paint;
            public int trackWidth = DensityUtils.dp2px(40.0F);
            public int barHeight = DensityUtils.dp2px(3.0F);

            {
                paint = new Paint();
                paint.setAntiAlias(true);
            }

            @Override
            public void onDraw(Canvas canvas) {
                int left = (getMeasuredWidth() - trackWidth) / 2;
                // Thumb length is the visible share of the content: with 1050px visible and a
                // range of 525, it is 1050/1575 of the 40dp track. Before the range is measured,
                // the thumb fills the track.
                indicatorWidth = (int) ((availableWidth / (scrollRange + availableWidth)) * trackWidth);

                rect.left = left;
                rect.top = 0;
                rect.right = left + trackWidth;
                rect.bottom = 0 + barHeight;
                paint.setColor(0xFFDCDCDC);
                canvas.drawRoundRect(rect, barHeight, barHeight, paint);

                // The thumb moves across the part of the track it does not cover, in proportion to
                // scrollOffset.
                rect.left = left + scrollOffset * (trackWidth - indicatorWidth);
                rect.top = 0;
                rect.right = rect.left + indicatorWidth;
                rect.bottom = 0 + barHeight;
                paint.setColor(color);
                canvas.drawRoundRect(rect, barHeight, barHeight, paint);
            }
        };
        // The indicator starts visible here; populateItems then shows or hides it by item count.
        addView(indicator, LayoutParams.MATCH_PARENT, DensityUtils.dp2px(10.0F));
    }

    /**
     * The layout's own children are kept; populateItems clears only the tab container.
     */
    public void init(Activity activity, List<BeanAction> actions) {
        this.activity = activity;
        if (actions == null || actions.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            populateItems(actions);
        }
    }

    public final View createTabItem(BeanAction action) {
        View item = View.inflate(getContext(), R.layout.view_action_tab, null);
        View button = item.findViewById(R.id.button);
        ImageView imageView = (ImageView) item.findViewById(R.id.imageView);
        TextView textView = (TextView) item.findViewById(R.id.textView);

        RxView.clicks(button).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object ignored) throws Exception {
                        ActionDispatcher.dispatch(activity, action);
                        // Setting this to false makes the next onShownChanged(true) skip scrolling
                        // back to the start.
                        resetScrollOnShow = false;
                    }
                });

        ImageLoader.load(activity, action.getIconUrl(), imageView);
        textView.setText(action.getText1());
        return item;
    }

    public final void populateItems(List<BeanAction> actions) {
        container.removeAllViews();
        scrollView.scrollTo(0, 0);
        scrollOffset = 0;

        int size = actions.size();
        int itemWidth;
        // With more than five tabs, each gets availableWidth / 5.6, so five tabs and part of a
        // sixth are visible (1050 / 5.6 = 187px) and the indicator is shown.
        if (size > 5) {
            indicator.setVisibility(VISIBLE);
            itemWidth = (int) (availableWidth / 5.6);
        } else {
            indicator.setVisibility(GONE);
            // Five or fewer tabs divide the width evenly, e.g. four tabs over 1050px are 262px
            // each, so nothing scrolls.
            itemWidth = availableWidth / size;
        }
        for (int i = 0; i < size; i++) {
            container.addView(createTabItem(actions.get(i)), itemWidth, LayoutParams.WRAP_CONTENT);
        }

        // Runs after layout, when the container's measured width is known, and then redraws the
        // indicator with the real range.
        container.post(new Runnable() {
            @Override
            public void run() {
                scrollRange = container.getWidth() - availableWidth;
                indicator.invalidate();
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new subscription is made on each attach and kept in a field so that detach disposes
        // exactly this one.
        eventSubscription = RxBus.getInstance().toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        if ("float_image_first_coupon_show".equals(s)) {

                        }
                    }
                });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxBus.dispose(eventSubscription);
    }

    /**
     * Call with true when the layout becomes visible. It scrolls back to the start unless a tab
     * was clicked since the last show, and either way sets the flag back to true for the next
     * show; false changes nothing.
     */
    public void onShownChanged(boolean shown) {
        if (shown) {
            if (resetScrollOnShow) {
                scrollView.smoothScrollTo(0, 0);
            }
            resetScrollOnShow = true;
        }
    }
}
