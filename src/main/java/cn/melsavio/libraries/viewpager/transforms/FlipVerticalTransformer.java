/*
 * Turns each page about its horizontal center axis by -180° per unit of position, and shows only
 * pages within half a step of 0.
 */
package cn.melsavio.libraries.viewpager.transforms;

import android.view.View;

public class FlipVerticalTransformer extends ABaseTransformer {


    @Override
    public void onPreTransform(View view, float position) {
        super.onPreTransform(view, position);
        if (position > -0.5f && position < 0.5f) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onTransform(View view, float position) {
        float rotation = -180f * position;

        // Past ±90° the page faces away, so alpha drops to 0; e.g. position 0.6 gives -108°.
        view.setAlpha(rotation > 90f || rotation < -90f ? 0 : 1);
        view.setPivotX(view.getWidth() * 0.5f);
        view.setPivotY(view.getHeight() * 0.5f);
        view.setRotationX(rotation);
    }
}
