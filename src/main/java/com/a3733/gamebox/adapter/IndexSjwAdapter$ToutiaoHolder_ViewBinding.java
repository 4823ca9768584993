/*
 * Fills a ToutiaoHolder's imagePager field from its row view and nulls it on unbind. The view must
 * exist and be an ImagePager, or construction throws. After one unbind, a second call also throws
 * because target is already null.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.ImagePager;

import com.xyzx.zxsq.R;

public class IndexSjwAdapter$ToutiaoHolder_ViewBinding implements Unbinder {
	private IndexSjwAdapter.ToutiaoHolder target;

	@UiThread
	public IndexSjwAdapter$ToutiaoHolder_ViewBinding(IndexSjwAdapter.ToutiaoHolder target, View source) {
		this.target = target;

		target.imagePager = Utils.findRequiredViewAsType(source, R.id.imagePager, "field 'imagePager'", ImagePager.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		IndexSjwAdapter.ToutiaoHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imagePager = null;
	}
}
