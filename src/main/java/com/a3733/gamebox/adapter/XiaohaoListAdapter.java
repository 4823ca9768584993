/*
 * Lists XiaoHaoAccountBean accounts so the user can pick one, and tapping a row hands the chosen
 * account back to the calling activity and closes it. onBind fills the nickname and recharge total
 * from the item. The click handler puts the bean into a result Intent under ACCOUNT_BEAN with
 * result code RESULT_CODE_ACCOUNT, then finishes the activity.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class XiaohaoListAdapter extends HMBaseAdapter<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> {
	/**
	 * Extra key under which the picked bean travels; the receiver reads it back with the same key.
	 */
	public static final String ACCOUNT_BEAN = "account_bean";
	/**
	 * Result code the caller checks to recognise a returned account.
	 */
	public static final int RESULT_CODE_ACCOUNT = 2;
	public XiaohaoListAdapter(Activity context) {
		super(context);
	}

	@Override
	public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
		return new ViewHolder(inflate(parent, R.layout.item_xiao_hao_choose_account));
	}

	public class ViewHolder extends HMBaseViewHolder {

		@BindView(R.id.tvGameName)
		TextView tvGameName;
		@BindView(R.id.tvRecharge)
		TextView tvRecharge;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		@Override
		public void onBind(int i) {
			final JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean bean = getItem(i);
			// A null item leaves both text views showing whatever the recycled row held before.
			if (null != bean){
				String name = bean.getNickname();
				String recharge = bean.getRmb();

				tvGameName.setText(String.format(activity.getString(R.string.game_name),name));
				tvRecharge.setText(String.format(activity.getString(R.string.total_recharge),recharge));
			}

			RxView.clicks(itemView)
					.throttleFirst(500, TimeUnit.MILLISECONDS)
					.subscribe(new Consumer<Object>() {
						@Override
						public void accept(Object o) throws Exception {
							// The bean travels as an Intent extra, so its class must be one that
							// putExtra accepts, such as Serializable or Parcelable.
							Intent intent = new Intent();
							intent.putExtra(ACCOUNT_BEAN,bean);
							// setResult comes before finish so that the result is set while the
							// activity is still running and reaches the caller.
							activity.setResult(RESULT_CODE_ACCOUNT,intent);
							activity.finish();
						}
					});
		}
	}
}
