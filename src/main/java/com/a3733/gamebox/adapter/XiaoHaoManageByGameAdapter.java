/*
 * Lists XiaoHaoManageBean items by game, each row showing the title, an optional subtitle, the
 * game icon and a highlighted count, and opens XiaoHaoManageGameActivity for the tapped item.
 * onCreate inflates the row and GridViewHolder binds its views, then onBind fills them from the
 * item at the position. Taps on the row and on its title area lead to the same action, and both do
 * nothing when the item has no app id.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.JBeanXiaoHaoManage;
import com.a3733.gamebox.ui.xiaohao.manage.XiaoHaoManageGameActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import app.common.TextHighlighter;

import image.ImageLoader;

public class XiaoHaoManageByGameAdapter extends HMBaseAdapter<JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean> {
	public XiaoHaoManageByGameAdapter(Activity context) {
		super(context);
	}

	@Override
	public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
		return new GridViewHolder(inflate(parent, R.layout.item_xiao_hao_manage_by_game));
	}

	public class GridViewHolder extends HMBaseViewHolder {

		@BindView(R.id.ivGameIcon)
		ImageView ivGameIcon;
		@BindView(R.id.llTitle)
		LinearLayout llTitle;
		@BindView(R.id.tvTitle)
		TextView tvTitle;
		@BindView(R.id.tvSubTitle)
		TextView tvSubTitle;
		@BindView(R.id.tvCount)
		TextView tvCount;

		public GridViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		@Override
		public void onBind(int i) {
			JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean bean = getItem(i);
			if (null == bean) {
				return;
			}

			// Only the plain title is used here; there is no main-title fallback as in the other
			// manage list.
			tvTitle.setText(bean.getTitle());

			if (TextUtils.isEmpty(bean.getSubtitle())) {
				tvSubTitle.setVisibility(View.GONE);
			} else {
				tvSubTitle.setVisibility(View.VISIBLE);
				tvSubTitle.setText(bean.getSubtitle());
			}

			ImageLoader.loadRounded(activity, bean.getGameIcon(), ivGameIcon, 6.0F, R.drawable.shape_place_holder);
			// The count is formatted into the label, and the same number as a string is passed as
			// the part to highlight. For example, a count of 3 gives the substring "3" within the
			// formatted label the highlight colour.
			String count = String.format(activity.getString(R.string.trumpet_count_placeholder1), bean.getXhCount());
			TextHighlighter.highlight(tvCount, count, String.valueOf(bean.getXhCount()), R.color.color_F99412);

			RxView.clicks(itemView)
					.throttleFirst(500, TimeUnit.MILLISECONDS)
					.subscribe(new Consumer<Object>() {
						@Override
						public void accept(Object o) throws Exception {
							// An item without an app id cannot open the per-game screen, so the
							// tap is swallowed.
							if (TextUtils.isEmpty(bean.getAppId())) {
								return;
							}

							XiaoHaoManageGameActivity.start(activity, bean);
						}
					});

			// The title area gets its own throttled listener with the same check and target, so a
			// tap there behaves like a tap on the row.
			RxView.clicks(llTitle)
					.throttleFirst(500, TimeUnit.MILLISECONDS)
					.subscribe(new Consumer<Object>() {
						@Override
						public void accept(Object o) throws Exception {
							if (TextUtils.isEmpty(bean.getAppId())) {
								return;
							}

							XiaoHaoManageGameActivity.start(activity, bean);
						}
					});
		}
	}
}
