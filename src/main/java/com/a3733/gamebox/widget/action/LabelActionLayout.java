/*
 * Shows a horizontally scrolling row of icon-and-text labels, one per action, each dispatching its
 * action when its button is tapped. init stores the activity and hides the view for a null or
 * empty list. Otherwise populateItems rebuilds the container inside a HorizontalScrollView, sizing
 * items so at most four fit the screen. Below the row, a custom indicator view draws a grey track
 * and a colored thumb. scrollOffset, written by the scroll view, and scrollRange, written after
 * layout, are the shared state that size and place the thumb, which is shown only when there are
 * more than four labels.
 */
package com.a3733.gamebox.widget.action;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.a3733.gamebox.bean.BeanAction;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.ActionDispatcher;

import image.ImageLoader;

import util.DensityUtils;

public class LabelActionLayout extends LinearLayout {

    public Activity activity;
    public HorizontalScrollView scrollView;
    public LinearLayout container;
    public View indicator;

    /**
     * Field initializers run after the LinearLayout constructor, so getResources is usable here.
     * screenWidth also serves as the visible width in the scroll math.
     */
    public int screenWidth = getResources().getDisplayMetrics().widthPixels;
    public int padding = DensityUtils.dp2px(11.0F);
    public int itemMargin = DensityUtils.dp2px(4.0F);

    /**
     * Scroll position as a fraction from 0 to 1; the scroll view writes it and the indicator reads
     * it.
     */
    public float scrollOffset;
    /**
     * Container width minus screen width, which is the largest scroll x. It stays zero until the
     * update posted by populateItems runs after layout.
     */
    public float scrollRange;

    public LabelActionLayout(Context context) {
        this(context, null);
    }

    public LabelActionLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        scrollView = new HorizontalScrollView(context) {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);

                // Normalizes scroll x to 0..1. With a 1080px range, scrolling to 540 gives 0.5,
                // and the indicator is redrawn at once.
                scrollOffset = l / scrollRange;
                indicator.invalidate();
            }
        };
        scrollView.setHorizontalScrollBarEnabled(false);
        addView(scrollView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        container = new LinearLayout(context);
        container.setPadding(padding, 0, padding, 0);
        container.setOrientation(HORIZONTAL);
        container.setGravity(Gravity.CENTER_VERTICAL);
        // Items sit in a 75dp-high row with 11dp padding at each end; that padding counts toward
        // container width and therefore toward scrollRange.
        scrollView.addView(container, LayoutParams.MATCH_PARENT, DensityUtils.dp2px(75.0F));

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
                // A grey 40dp track is centered in the indicator strip, and a thumb in the primary
                // color is drawn over it.
                int left = (getMeasuredWidth() - trackWidth) / 2;
                // Thumb width is the visible share of the content. A 1080px screen over 2160px of
                // content (range 1080) gives half the track, and while the range is still 0 the
                // thumb fills the whole track.
                indicatorWidth = (int) ((screenWidth / (scrollRange + screenWidth)) * trackWidth);

                rect.left = left;
                rect.top = 0;
                rect.right = left + trackWidth;
                rect.bottom = 0 + barHeight;
                paint.setColor(0xFFDCDCDC);
                canvas.drawRoundRect(rect, barHeight, barHeight, paint);

                // The thumb slides across the track's free length in proportion to scrollOffset,
                // so it reaches the right end at offset 1.
                rect.left = left + scrollOffset * (trackWidth - indicatorWidth);
                rect.top = 0;
                rect.right = rect.left + indicatorWidth;
                rect.bottom = 0 + barHeight;
                paint.setColor(color);
                canvas.drawRoundRect(rect, barHeight, barHeight, paint);
            }
        };
        addView(indicator, LayoutParams.MATCH_PARENT, DensityUtils.dp2px(10.0F));
        // Stays hidden until populateItems finds more than four items.
        indicator.setVisibility(GONE);
    }

    public final View createLabelItem(BeanAction action) {
        View item = View.inflate(getContext(), R.layout.view_action_label, null);
        View button = item.findViewById(R.id.button);
        ImageView imageView = (ImageView) item.findViewById(R.id.imageView);
        TextView textView = (TextView) item.findViewById(R.id.textView);

        RxView.clicks(button).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object ignored) throws Exception {
                        ActionDispatcher.dispatch(activity, action);
                    }
                });

        ImageLoader.load(activity, action.getIconUrl(), imageView);
        textView.setText(action.getText1());
        return item;
    }

    /**
     * The activity is stored before items are built because click handlers and image loading read
     * it.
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

    public final void populateItems(List<BeanAction> actions) {
        container.removeAllViews();
        // Scroll and offset are reset so that a refilled row starts at the left with the thumb at
        // the start of the track.
        scrollView.scrollTo(0, 0);
        scrollOffset = 0;

        int size = actions.size();
        int itemWidth;
        // With more than four items, each is sized so exactly four fit on screen and the rest
        // scroll. At 3x density (padding 33px, margin 12px) this gives (1080 - 66 - 96) / 4 =
        // 229px, and the indicator is shown.
        if (size > 4) {
            indicator.setVisibility(VISIBLE);
            itemWidth = (screenWidth - padding * 2 - itemMargin * 2 * 4) / 4;
        } else {
            indicator.setVisibility(GONE);
            // Four or fewer items share the width evenly: three items give (1080 - 66 - 72) / 3 =
            // 314px.
            itemWidth = (screenWidth - padding * 2 - itemMargin * 2 * size) / size;
        }

        LayoutParams params = new LayoutParams(itemWidth, DensityUtils.dp2px(55.0F));
        // Each item gets itemMargin on both sides, which is the itemMargin * 2 term per item in
        // the width formulas.
        params.leftMargin = params.rightMargin = itemMargin;

        for (int i = 0; i < size; i++) {
            container.addView(createLabelItem(actions.get(i)), params);
        }

        // Deferred until after layout, because container width is known only once it is measured;
        // the indicator is then redrawn with the real range.
        container.post(new Runnable() {
            @Override
            public void run() {
                scrollRange = container.getWidth() - screenWidth;
                indicator.invalidate();
            }
        });
    }
}
