/*
 * Shrinks page width to 1-|position|, pivoting on the left edge for negative positions, else the
 * right.
 */
package cn.melsavio.libraries.viewpager.transforms;

import android.view.View;

public class AccordionTransformer extends ABaseTransformer {

    @Override
    public void onTransform(View view, float position) {
        view.setPivotX(position < 0 ? 0 : view.getWidth());
        view.setScaleX(position < 0 ? 1f + position : 1f - position);
    }
}
