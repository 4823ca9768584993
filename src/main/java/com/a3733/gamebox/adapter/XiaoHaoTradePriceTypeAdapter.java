/*
 * Lists BeanIdTitle options as selectable text items, marks the one whose title equals
 * defaultStatus, and reports taps to an OnItemSelectListener. The selection is kept as a title
 * string rather than a position. setDefaultStatus stores it and rebinds all rows, and each onBind
 * compares its own title against it. A tap does not change defaultStatus, so the listener must
 * call setDefaultStatus for the selected mark to move.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.widget.XiaoHaoTradePriceType;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class XiaoHaoTradePriceTypeAdapter extends HMBaseAdapter<BeanIdTitle> {
	public XiaoHaoTradePriceType.OnItemSelectListener listener;
	/**
	 * Starts empty, so before any setDefaultStatus call only a row with an empty title is marked
	 * selected.
	 */
	public String defaultStatus = "";

	public XiaoHaoTradePriceTypeAdapter(Activity context, XiaoHaoTradePriceType.OnItemSelectListener listener) {
		super(context);
		showFooter = false;
		this.listener = listener;
	}

	public void setDefaultStatus(String defaultStatus) {
		this.defaultStatus = defaultStatus;
		notifyDataSetChanged();
	}

	@Override
	public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
		return new XiaoHaoGameTypeHolder(inflate(parent, R.layout.item_pick_up_price));
	}

	public class XiaoHaoGameTypeHolder extends HMBaseViewHolder {
		@BindView(R.id.tvContent)
		TextView tvContent;

		public XiaoHaoGameTypeHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		@Override
		public void onBind(int i) {
			final BeanIdTitle bean = getItem(i);
			if (null == bean) {
				return;
			}

			String title = bean.getTitle();
			tvContent.setText(title);

			// Matching is by exact title text, so two options with the same title would both
			// appear selected.
			if (defaultStatus.equals(title)) {
				tvContent.setSelected(true);
			} else {
				tvContent.setSelected(false);
			}

			RxView.clicks(itemView)
					.throttleFirst(500, TimeUnit.MILLISECONDS)
					.subscribe(new Consumer<Object>() {
						@Override
						public void accept(Object o) throws Exception {
							// With a null listener, taps do nothing.
							if (null != listener) {
								listener.onItemSelected(bean);
							}
						}
					});
		}
	}
}
