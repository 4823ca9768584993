/*
 * Leaves pages at or below position 0 at full scale and in place; pages up to 1 fade, shrink
 * toward 0.75 and are translated back so they do not slide.
 */
package cn.melsavio.libraries.viewpager.transforms;

import android.view.View;

public class DepthPageTransformer extends ABaseTransformer {

    private static final float MIN_SCALE = 0.75f;

    @Override
    public boolean isPagingEnabled() {
        return true;
    }

    @Override
    public void onTransform(View view, float position) {
        if (position <= 0f) {
            view.setTranslationX(0f);
            view.setScaleX(1f);
            view.setScaleY(1f);

        } else if (position <= 1f) {
            // At position 0.5: scale 0.75+0.25*0.5=0.875, alpha 0.5, and a translation of
            // -width*0.5.
            final float scaleFactor = MIN_SCALE
                    + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setAlpha(1 - position);
            view.setPivotY(0.5f * view.getHeight());
            view.setTranslationX(view.getWidth() * -position);
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }
    }
}
