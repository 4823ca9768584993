/*
 * Fills a RecentDlHolder's single recentDlSwitcher field from its row view and nulls it on unbind.
 * The lookup is required, so a layout without that id, or with a different view class there,
 * throws during construction. Calling unbind a second time also throws.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.RecentDlSwitcher;
import com.xyzx.zxsq.R;

public class IndexSjwAdapter$RecentDlHolder_ViewBinding implements Unbinder {
	private IndexSjwAdapter.RecentDlHolder target;

	@UiThread
	public IndexSjwAdapter$RecentDlHolder_ViewBinding(IndexSjwAdapter.RecentDlHolder target, View source) {
		this.target = target;

		target.recentDlSwitcher = Utils.findRequiredViewAsType(source, R.id.recentDlSwitcher, "field 'recentDlSwitcher'", RecentDlSwitcher.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		IndexSjwAdapter.RecentDlHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recentDlSwitcher = null;
	}
}
