/*
 * Shows a list of XiaoHaoManageBean items, one row per item, and opens a management dialog when a
 * row is tapped. onCreate inflates the row layout and wraps it in ViewHolder, whose constructor
 * binds its view fields. onBind then fills the title, subtitle, icon, nickname, sale status,
 * creation time, id and paid sum from the item at the given position. When the item's status is 2,
 * a tap only shows a toast. Otherwise openManageDialog shows XiaoHaoManageDialog, and on a
 * nickname change it writes the new name into the same bean and refreshes the whole list so the
 * row shows it.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.JBeanXiaoHaoManage;
import com.a3733.gamebox.widget.dialog.XiaoHaoManageDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import app.common.TextHighlighter;

import image.ImageLoader;

import util.DateUtils;
import util.ToastUtil;

public class XiaoHaoManageAdapter extends HMBaseAdapter<JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean> {
	public XiaoHaoManageAdapter(Activity context) {
		super(context);
	}

	@Override
	public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
		return new ViewHolder(inflate(parent, R.layout.item_xiao_hao_manage));
	}

	public class ViewHolder extends HMBaseViewHolder {

		@BindView(R.id.ivStatus)
		ImageView ivStatus;
		@BindView(R.id.ivGameIcon)
		ImageView ivGameIcon;
		@BindView(R.id.tvTitle)
		TextView tvTitle;
		@BindView(R.id.tvSubTitle)
		TextView tvSubTitle;
		@BindView(R.id.tvNickname)
		TextView tvNickname;
		@BindView(R.id.tvSell)
		TextView tvSell;
		@BindView(R.id.tvTime)
		TextView tvTime;
		@BindView(R.id.tvXiaoHaoID)
		TextView tvXiaoHaoID;
		@BindView(R.id.tvMoney)
		TextView tvMoney;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		@Override
		public void onBind(int i) {
			// A null item leaves the row's views as they were from their previous binding.
			JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean bean = getItem(i);
			if (null == bean) {
				return;
			}

			// The main title takes precedence. With no main title, the plain title is shown and
			// the subtitle is hidden even if the bean has one. With a main title, the subtitle
			// shows only when it is non-empty.
			if (TextUtils.isEmpty(bean.getMainTitle())) {
				tvTitle.setText(bean.getTitle());
				tvSubTitle.setVisibility(View.GONE);
			} else {
				tvTitle.setText(bean.getMainTitle());

				if (TextUtils.isEmpty(bean.getSubtitle())) {
					tvSubTitle.setVisibility(View.GONE);
				} else {
					tvSubTitle.setVisibility(View.VISIBLE);
					tvSubTitle.setText(bean.getSubtitle());
				}
			}

			ImageLoader.loadRounded(activity, bean.getTitlepic(), ivGameIcon, 6.0F, R.drawable.shape_place_holder);
			tvNickname.setText(String.format(activity.getString(R.string.trumpet_nickname), bean.getNickname()));
			String sellStatus = bean.getSellStatusStr();
			// The status text is drawn in a highlight colour within a fixed label only when it is
			// non-empty and the sell status code is 1. Every other case, including empty text,
			// goes through the plain format string.
			if (!TextUtils.isEmpty(sellStatus) && bean.getSellStatus() == 1) {
				String str = "是否可出售：" + sellStatus;
				TextHighlighter.highlight(tvSell, str, sellStatus, R.color.color_FF2323);
			} else {
				tvSell.setText(String.format(activity.getString(R.string.is_it_available_for_sale), sellStatus));
			}
			tvTime.setText(String.format(activity.getString(R.string.creation_date), DateUtils.formatTime(bean.getCreateTime(), DateUtils.DEFAULT_FORMAT)));
			tvXiaoHaoID.setText(String.format(activity.getString(R.string.trumpet_id_placeholder1), bean.getId()));
			String money = bean.getPaySum();
			tvMoney.setText(String.format(activity.getString(R.string.my_recharge), money));

			// Status 2 shows the status badge, and the click handler below treats the same value
			// as blocking the dialog.
			ivStatus.setVisibility(bean.getStatus() == 2 ? View.VISIBLE : View.GONE);

			// throttleFirst passes the first click and drops any others within the next 500 ms, so
			// a double tap opens at most one dialog.
			RxView.clicks(itemView)
					.throttleFirst(500, TimeUnit.MILLISECONDS)
					.subscribe(new Consumer<Object>() {
						@Override
						public void accept(Object o) throws Exception {
							if (bean.getStatus() == 2) {
								ToastUtil.show(activity, activity.getString(R.string.the_trumpet_is_in_trading_status));
							} else {
								openManageDialog(bean);
							}
						}
					});
		}

		public final void openManageDialog(JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean bean) {
			XiaoHaoManageDialog dialog = new XiaoHaoManageDialog(activity, bean);
			dialog.setOnManageListener(new XiaoHaoManageDialog.NicknameListener() {
				@Override
				public void onNicknameChanged(String nickname) {
					// This changes the bean held in the adapter's list, so the new nickname
					// survives rebinding without a reload.
					bean.setNickname(nickname);// 在原有基础上设置昵称并刷新
					notifyDataSetChanged();
				}
			});
			dialog.show();
		}
	}
}
