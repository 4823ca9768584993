/*
 * Fills a HotActivityHolder's carousel and caption fields from its row view and nulls them on
 * unbind. Either view being absent, or of another class, makes construction throw.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.convenientbanner.ConvenientBanner;

import com.xyzx.zxsq.R;

public class IndexSjwAdapter$HotActivityHolder_ViewBinding implements Unbinder {
	private IndexSjwAdapter.HotActivityHolder target;

	@UiThread
	public IndexSjwAdapter$HotActivityHolder_ViewBinding(IndexSjwAdapter.HotActivityHolder target, View source) {
		this.target = target;

		target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
		// textView is the caption the adapter rewrites whenever the carousel selects another page.
		target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		IndexSjwAdapter.HotActivityHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// A repeated unbind throws, since target is already null by then.
		this.target = null;

		target.convenientBanner = null;
		target.textView = null;
	}
}
