/*
 * Fills a GridGameHolder's header, divider, more-button and subscribeLayout fields from a grid row
 * and nulls them on unbind. A missing or mistyped view makes construction throw with the field
 * description in the message.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.GameSubscribeSjwLayout;
import com.a3733.gamebox.widget.IndexTagView;
import com.xyzx.zxsq.R;

public class IndexSjwAdapter$GridGameHolder_ViewBinding implements Unbinder {
	private IndexSjwAdapter.GridGameHolder target;

	@UiThread
	public IndexSjwAdapter$GridGameHolder_ViewBinding(IndexSjwAdapter.GridGameHolder target, View source) {
		this.target = target;

		target.layoutHeader = Utils.findRequiredView(source, R.id.layoutHeader, "field 'layoutHeader'");
		target.tvHeaderTag = Utils.findRequiredViewAsType(source, R.id.tvHeaderTag, "field 'tvHeaderTag'", IndexTagView.class);
		// line and btnMore are plain View here, unlike GameHolder's btnMore, which is a TextView;
		// only their visibility is changed.
		target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
		target.btnMore = Utils.findRequiredView(source, R.id.btnMore, "field 'btnMore'");
		target.subscribeLayout = Utils.findRequiredViewAsType(source, R.id.subscribeLayout, "field 'subscribeLayout'", GameSubscribeSjwLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		IndexSjwAdapter.GridGameHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// With target cleared first, a second unbind throws.
		this.target = null;

		target.layoutHeader = null;
		target.tvHeaderTag = null;
		target.line = null;
		target.btnMore = null;
		target.subscribeLayout = null;
	}
}
