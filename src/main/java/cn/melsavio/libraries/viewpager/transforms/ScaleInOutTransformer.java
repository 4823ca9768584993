/*
 * Scales pages evenly to 1-|position|, pivoting on the left edge for negative positions, else the
 * right, and centered vertically; e.g. 0.4 gives 0.6.
 */
package cn.melsavio.libraries.viewpager.transforms;

import android.view.View;

public class ScaleInOutTransformer extends ABaseTransformer {

    @Override
    public void onTransform(View view, float position) {
        view.setPivotX(position < 0 ? 0 : view.getWidth());
        view.setPivotY(view.getHeight() / 2f);
        float scale = position < 0 ? position + 1f : 1f - position;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
