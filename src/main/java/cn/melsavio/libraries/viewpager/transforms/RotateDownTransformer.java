/*
 * Swings each page about its bottom center by 18.75° per unit of position (-15*-1.25), e.g.
 * position -1 gives -18.75°.
 */
package cn.melsavio.libraries.viewpager.transforms;

import android.view.View;

public class RotateDownTransformer extends ABaseTransformer {

	private static final float ROT_MOD = -15f;

	@Override
	public boolean isPagingEnabled() {
		return true;
	}

	@Override
	public void onTransform(View view, float position) {
		final float width = view.getWidth();
		final float height = view.getHeight();
		final float rotation = ROT_MOD * position * -1.25f;

		view.setPivotX(width * 0.5f);
		view.setPivotY(height);
		view.setRotation(rotation);
	}
}
