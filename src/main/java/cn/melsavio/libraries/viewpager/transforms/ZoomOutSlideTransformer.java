/*
 * Shrinks and fades pages as they move away from position 0 and nudges side pages inward. The
 * floor for scale, the floor for alpha and how far out the effect reaches can be set; the defaults
 * are 0.85, 0.5 and 2 pages.
 */
package cn.melsavio.libraries.viewpager.transforms;

import android.view.View;

public class ZoomOutSlideTransformer extends ABaseTransformer {

    public float minScale;
    public float minAlpha;
    public int visibleRange;

    public ZoomOutSlideTransformer() {
        this(0.85f, 0.5f, 2);
    }

    public ZoomOutSlideTransformer(float minScale, float minAlpha, int visibleRange) {
        this.minScale = minScale;
        this.minAlpha = minAlpha;
        this.visibleRange = visibleRange;
    }

    @Override
    public void onTransform(View view, float position) {
        // Pages beyond visibleRange keep whatever transform they last had.
        if (Math.abs(position) > visibleRange) {
            return;
        }

        final float height = view.getHeight();
        final float width = view.getWidth();
        // With the defaults, position 0.1 gives 0.9, and anything past 0.15 stays at 0.85.
        final float scale = Math.max(minScale, 1 - Math.abs(position));
        final float scaleHeight = height * (1 - scale) / 2;
        final float scaleWidth = width * (1 - scale) / 2;

        view.setPivotY(0.5f * height);
        view.setPivotX(0.5f * width);

        if (position < 0) {
            // Pages on the left move right, and pages on the right move left, by half the width
            // lost minus a quarter of the height lost.
            view.setTranslationX(scaleWidth - scaleHeight / 2);
        } else if (position > 0) {
            view.setTranslationX(-scaleWidth + scaleHeight / 2);
        }

        view.setScaleX(scale);
        view.setScaleY(scale);
        // Maps scale from minScale..1 onto minAlpha..1 in a straight line; e.g. scale 0.925 gives
        // 0.5+0.5*0.5=0.75.
        view.setAlpha(minAlpha +
                (scale - minScale) / (1 - minScale) * (1 - minAlpha));
    }
}
