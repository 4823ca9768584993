package common;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableUtils {

    /** Tints the drawable (in place) with the colour. */
    public static void setTint(Drawable drawable, int color) {
        if (drawable != null) {
            // mutate keeps the tint off other drawables that share this one's state, such as the
            // same resource used elsewhere. A null drawable is ignored.
            drawable.mutate();
            DrawableCompat.setTint(drawable, color);
        }
    }

    /** A filled rectangle of the colour with corners of radiusPx. */
    public static Drawable createRoundRectDrawable(int color, int radiusPx) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        // The radius is in pixels and applies to all four corners.
        drawable.setCornerRadius(radiusPx);
        return drawable;
    }
}
