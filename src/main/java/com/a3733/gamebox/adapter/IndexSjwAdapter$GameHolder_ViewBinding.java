/*
 * Fills a GameHolder's twelve view fields from one list row and nulls the same twelve on unbind,
 * so GameHolder.onBind can use them directly once ButterKnife.bind has run in its constructor.
 * Every lookup is required: if the layout lacks an id, or holds a view of a different class there,
 * construction throws and names the field in the message. The fields set here and the fields
 * cleared in unbind must stay the same set, or a field left out of unbind keeps its view
 * referenced after unbinding.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.IndexTagView;
import com.xyzx.zxsq.R;

public class IndexSjwAdapter$GameHolder_ViewBinding implements Unbinder {
	private IndexSjwAdapter.GameHolder target;

	@UiThread
	public IndexSjwAdapter$GameHolder_ViewBinding(IndexSjwAdapter.GameHolder target, View source) {
		this.target = target;

		// tvHeaderTag is cast to the app's IndexTagView, whose colour and style setters the
		// adapter calls.
		target.tvHeaderTag = Utils.findRequiredViewAsType(source, R.id.tvHeaderTag, "field 'tvHeaderTag'", IndexTagView.class);
		target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tvHeaderTitle, "field 'tvHeaderTitle'", TextView.class);
		// layoutHeader and layoutItem stay plain View; the adapter only toggles visibility on one
		// and listens for clicks on the other.
		target.layoutHeader = Utils.findRequiredView(source, R.id.layoutHeader, "field 'layoutHeader'");
		target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		target.ivIconTag = Utils.findRequiredViewAsType(source, R.id.ivIconTag, "field 'ivIconTag'", ImageView.class);
		target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
		target.tvBriefContent = Utils.findRequiredViewAsType(source, R.id.tvBriefContent, "field 'tvBriefContent'", TextView.class);
		target.layoutItem = Utils.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
		target.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", TextView.class);
		target.ivTag = Utils.findRequiredViewAsType(source, R.id.ivTag, "field 'ivTag'", ImageView.class);
		target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		IndexSjwAdapter.GameHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvHeaderTag = null;
		target.tvHeaderTitle = null;
		target.layoutHeader = null;
		target.ivGameIcon = null;
		target.tvTitle = null;
		target.ivIconTag = null;
		target.layoutTag = null;
		target.tvBriefContent = null;
		target.layoutItem = null;
		target.btnMore = null;
		target.ivTag = null;
		target.tvDiscount = null;
	}
}
