/*
 * Fills an AdBannerHolder's convenientBanner field from its row view and clears it again on
 * unbind. ButterKnife.bind reaches this class through the holder's binary name plus _ViewBinding,
 * so the two names must stay in step.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.convenientbanner.ConvenientBanner;

import com.xyzx.zxsq.R;

public class IndexSjwAdapter$AdBannerHolder_ViewBinding implements Unbinder {
	private IndexSjwAdapter.AdBannerHolder target;

	@UiThread
	public IndexSjwAdapter$AdBannerHolder_ViewBinding(IndexSjwAdapter.AdBannerHolder target, View source) {
		this.target = target;

		target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		IndexSjwAdapter.AdBannerHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Detaching target before clearing the field means any later unbind hits the check above
		// and throws.
		this.target = null;

		target.convenientBanner = null;
	}
}
