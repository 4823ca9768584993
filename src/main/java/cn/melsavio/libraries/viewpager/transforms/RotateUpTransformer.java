/*
 * Swings each page about its top center by -15° per unit of position and clears its horizontal
 * translation, e.g. position 1 gives -15°.
 */
package cn.melsavio.libraries.viewpager.transforms;

import android.view.View;

public class RotateUpTransformer extends ABaseTransformer {

	private static final float ROT_MOD = -15f;

	@Override
	public boolean isPagingEnabled() {
		return true;
	}

	@Override
	public void onTransform(View view, float position) {
		final float width = view.getWidth();
		final float rotation = ROT_MOD * position;

		view.setPivotX(width * 0.5f);
		view.setPivotY(0f);
		view.setTranslationX(0f);
		view.setRotation(rotation);
	}
}
