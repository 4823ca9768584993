/*
 * Clips the image to a rounded rectangle covering the whole view, with the corner radius given in
 * dp through setRadius; with a radius of zero or less it draws like a plain image view.
 */
package cn.melsavio.libraries.widget.roundimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片：按 setRadius 的圆角（dp）裁剪绘制
 */
public class RoundImageView extends AppCompatImageView {

    public float radiusPx;
    public final Path clipPath = new Path();
    public final RectF rect = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param radius 圆角半径，单位 dp
     */
    public void setRadius(int radius) {
        // The dp value is stored as pixels, e.g. 8 dp at density 2 gives 16 px, and the view is
        // redrawn with it.
        radiusPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, getResources().getDisplayMetrics());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (radiusPx > 0) {
            // The rectangle is rebuilt on every draw, so it follows size changes; it spans the
            // full view, padding included.
            rect.set(0, 0, getWidth(), getHeight());
            clipPath.reset();
            clipPath.addRoundRect(rect, radiusPx, radiusPx, Path.Direction.CW);
            // The clip is set before super.onDraw so the image is painted only inside the rounded
            // rectangle.
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}
