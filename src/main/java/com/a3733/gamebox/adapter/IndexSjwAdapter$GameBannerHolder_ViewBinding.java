/*
 * Fills a GameBannerHolder's five view fields from its row view and sets them back to null on
 * unbind. Each lookup is required: a missing id, or a view of another class under that id, stops
 * construction with an exception that quotes the field description.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class IndexSjwAdapter$GameBannerHolder_ViewBinding implements Unbinder {
	private IndexSjwAdapter.GameBannerHolder target;

	@UiThread
	public IndexSjwAdapter$GameBannerHolder_ViewBinding(IndexSjwAdapter.GameBannerHolder target, View source) {
		this.target = target;

		target.rlBottomIconLayout = Utils.findRequiredViewAsType(source, R.id.rlBottomIconLayout, "field 'rlBottomIconLayout'", RelativeLayout.class);
		target.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
		target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
		// layoutItem is fetched without a class, so it stays a plain View and no cast can fail.
		target.layoutItem = Utils.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		IndexSjwAdapter.GameBannerHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first means a repeated unbind throws instead of running twice.
		this.target = null;

		target.rlBottomIconLayout = null;
		target.ivThumb = null;
		target.ivIcon = null;
		target.layoutItem = null;
		target.tvTitle = null;
	}
}
