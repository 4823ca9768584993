/*
 * Lays out up to nine ImageView cells in a square grid sized from the width it is given.
 * setAdapter rebuilds the cells from the adapter's count, hands each one to the shared static
 * loader and routes taps back to the adapter. onMeasure picks the column count and cell size, and
 * onLayout then reads them, so layout relies on a measure pass having run first.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import gallery.NineImageAdapter;

/**
 * A grid of up to nine images (three a row; four images go two a row; a single image is shown
 * larger). The images are loaded by the loader the app sets once; a tap opens the adapter's
 * images in the viewer.
 */
public class NineView extends ViewGroup {

    /**
     * Cap on cells; any further images in the adapter get no cell.
     */
    private static final int MAX_COUNT = 9;

    /** Loads one thumbnail into a cell. */
    public interface NineViewImageLoader {
        void displayImage(Context context, ImageView imageView, String thumbUrl);
    }

    /**
     * Shared by every instance. While it is null, cells are still added but nothing is loaded into
     * them.
     */
    private static NineViewImageLoader sImageLoader;

    private NineImageAdapter mAdapter;
    private final int mGap;
    /**
     * Set in onMeasure and read in onLayout.
     */
    private int mColumns;
    private int mCellSize;

    public NineView(Context context) {
        this(context, null);
    }

    public NineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 4dp gap converted to pixels once, used between both columns and rows.
        mGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                context.getResources().getDisplayMetrics());
    }

    public static void setImageLoader(NineViewImageLoader imageLoader) {
        sImageLoader = imageLoader;
    }

    public void setAdapter(NineImageAdapter adapter) {
        mAdapter = adapter;
        // Old cells are dropped, so a second call replaces the grid instead of appending to it.
        removeAllViews();
        int count = getShownCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            final ImageView cell = new ImageView(getContext());
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.onItemClick(cell, position);
                }
            });
            addView(cell);
            if (sImageLoader != null) {
                // Cell i gets the adapter's thumbnail at the same index it will report when
                // tapped.
                sImageLoader.displayImage(getContext(), cell, adapter.getThumbUrl(i));
            }
        }
        // The cell count may have changed, so the height must be measured again.
        requestLayout();
    }

    private int getShownCount() {
        // A null adapter counts as zero; for example, 12 images give 9 cells.
        return mAdapter == null ? 0 : Math.min(mAdapter.getCount(), MAX_COUNT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = width - getPaddingLeft() - getPaddingRight();
        int count = getShownCount();
        if (count == 0) {
            // With no images, the height is just the vertical padding.
            setMeasuredDimension(width, getPaddingTop() + getPaddingBottom());
            return;
        }
        if (count == 1) {
            // a single image takes two thirds of the width
            mColumns = 1;
            // The division happens before the doubling. For example, a content width of 300 and a
            // gap of 12 give (300 - 24) / 3 = 92, then 184.
            mCellSize = (contentWidth - mGap * 2) / 3 * 2;
        } else {
            // Four images make a 2x2 grid, but the cells keep the one-third size, so that grid
            // does not span the full width.
            mColumns = count == 4 ? 2 : 3;
            mCellSize = (contentWidth - mGap * 2) / 3;
        }
        // Rounds up: 5 images in 3 columns give (5 + 2) / 3 = 2 rows.
        int rows = (count + mColumns - 1) / mColumns;
        int cellSpec = MeasureSpec.makeMeasureSpec(mCellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Gaps fall only between rows. For example, 2 rows of 92 with a 12 gap give 196 plus
        // padding.
        int height = rows * mCellSize + (rows - 1) * mGap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // Cells fill row by row, in adapter order.
            int row = i / mColumns;
            int col = i % mColumns;
            int left = getPaddingLeft() + col * (mCellSize + mGap);
            int top = getPaddingTop() + row * (mCellSize + mGap);
            getChildAt(i).layout(left, top, left + mCellSize, top + mCellSize);
        }
    }
}
