/*
 * Prepares the drawing state for a RecyclerView item decoration: a filled background paint, an
 * anti-aliased, left-aligned, dark gray text paint, and a band height and padding. All values are
 * built once in the constructor from the context's resources and screen density. The draw
 * callbacks then read them together with the parent's padding and the adapter position of the
 * first attached child.
 */
package cn.melsavio.libraries.temp;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.melsavio.libraries.R;

import java.util.List;

import util.DensityUtils;

public class SectionDecoration extends RecyclerView.ItemDecoration {


    /**
     * Band height in pixels, 30dp converted at construction time.
     */
    public int sectionHeight;
    public int sectionPadding;

    public Paint backgroundPaint;
    /**
     * Allocated without querying textPaint, so its values start at zero; onDrawOver reads its
     * descent as a right text margin.
     */
    public Paint.FontMetrics fontMetrics;
    public TextPaint textPaint;
    /**
     * Holds the caller's list by reference, so later changes the caller makes to it are seen here.
     */
    public List<Object> items;


    public SectionDecoration(List<Object> items, Context context, SectionCallback callback) {
        Resources res = context.getResources();
        this.items = items;
        backgroundPaint = new Paint();
        backgroundPaint.setColor(res.getColor(R.color.gray220));

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        // Every size goes through DensityUtils once, so it matches the display density at
        // construction time.
        textPaint.setTextSize(DensityUtils.dp2px(14.0F));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.LEFT);

        fontMetrics = new Paint.FontMetrics();
        sectionHeight = DensityUtils.dp2px(30.0F);
        sectionPadding = DensityUtils.dp2px(10.0F);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // 获取当前view所在的位置
        Log.i("SectionDecoration", "getItemOffsets：" + parent.getChildAdapterPosition(view));
        // section offsets are not implemented; this always fails
        throw null;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Horizontal bounds exclude the RecyclerView's padding, e.g. width 1080 with 16px padding
        // on each side gives left 16 and right 1064.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        // With no attached children there is no first visible item to look up.
        if (parent.getChildCount() > 0) {
            int position = parent.getChildAdapterPosition(parent.getChildAt(0));
            // section drawing is not implemented; this always fails
            throw null;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int itemCount = state.getItemCount();
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // The text size in pixels is used as the text height.
        float textHeight = textPaint.getTextSize();
        float mTextMarginRight = fontMetrics.descent;
        if (childCount > 0) {
            int position = parent.getChildAdapterPosition(parent.getChildAt(0));
            // section drawing is not implemented; this always fails
            throw null;
        }
    }


    /**
     * Declares no methods.
     */
    public interface SectionCallback {
    }
}
