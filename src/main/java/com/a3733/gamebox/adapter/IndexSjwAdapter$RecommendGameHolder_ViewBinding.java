/*
 * Fills a RecommendGameHolder's seven view fields from its row view and nulls them all on unbind.
 * The holder's constructor depends on this running inside ButterKnife.bind, because it calls
 * setTextSize on downloadButton right afterwards. Every lookup is required and throws, quoting the
 * field description, when the id is missing or the view has another class.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.download.DownloadButton;
import com.xyzx.zxsq.R;

public class IndexSjwAdapter$RecommendGameHolder_ViewBinding implements Unbinder {
	private IndexSjwAdapter.RecommendGameHolder target;

	@UiThread
	public IndexSjwAdapter$RecommendGameHolder_ViewBinding(IndexSjwAdapter.RecommendGameHolder target, View source) {
		this.target = target;

		target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
		target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tvOtherInfo, "field 'tvOtherInfo'", TextView.class);
		target.tvBriefContent = Utils.findRequiredViewAsType(source, R.id.tvBriefContent, "field 'tvBriefContent'", TextView.class);
		// downloadButton is cast to the app's DownloadButton, which the adapter initialises for
		// each bound item.
		target.downloadButton = Utils.findRequiredViewAsType(source, R.id.downloadButton, "field 'downloadButton'", DownloadButton.class);
		// button is typed as FrameLayout; the adapter uses it only as the click target that opens
		// the game detail.
		target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", FrameLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		IndexSjwAdapter.RecommendGameHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivGameIcon = null;
		target.tvTitle = null;
		target.layoutTag = null;
		target.tvOtherInfo = null;
		target.tvBriefContent = null;
		target.downloadButton = null;
		target.button = null;
	}
}
