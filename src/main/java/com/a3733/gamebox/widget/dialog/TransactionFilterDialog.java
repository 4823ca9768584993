/*
 * Bottom-anchored filter dialog for picking a platform and a trade category, which it reports
 * through OnConfirmListener when the user confirms. The platform and cateId fields are seeded from
 * the constructor. The radio-group listener and the category adapter callback update them, and the
 * confirm button reads them. Categories load asynchronously after the views are bound, with a
 * synthetic "全部" entry of id 0 placed first.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.adapter.transaction.GameTypeFilterAdapter;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.JBeanTradeCate;
import com.a3733.gamebox.widget.XiaoHaoGameType;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TransactionFilterDialog extends Dialog {
	
	@BindView(R.id.rvCate)
	RecyclerView rvCate;
	@BindView(R.id.btnConfirm)
	TextView btnConfirm;
	@BindView(R.id.ivClose)
	ImageView ivClose;

	@BindView(R.id.rgType)
	RadioGroup rgType;
	@BindView(R.id.rbAll)
	RadioButton rbAll;
	@BindView(R.id.rbAndroid)
	RadioButton rbAndroid;
	@BindView(R.id.rbIOS)
	RadioButton rbIOS;

	public Activity activity;
	public GameTypeFilterAdapter adapter;
	/**
	 * Holds 0, 11 or 12 as mapped from the all, Android and iOS radio buttons.
	 */
	public int platform;
	/**
	 * 0 matches the prepended all-categories entry; other values come from parsed server ids.
	 */
	public int cateId;

	public interface OnConfirmListener {
		void onConfirm(int platform, int cateId);
	}
	public OnConfirmListener listener;

	public TransactionFilterDialog(@NonNull Activity activity, OnConfirmListener listener, int cateId, int platform) {
		super(activity, R.style.DialogStyleBottom);
		this.activity = activity;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		View contentView = View.inflate(activity, R.layout.dialog_transaction_filter, null);
		setContentView(contentView);
		ButterKnife.bind(this, contentView);

		this.listener = listener;
		this.cateId = cateId;
		this.platform = platform;

		// This runs before bindListeners, so these setChecked calls do not reach the change
		// listener. A platform outside 0, 11 and 12 checks no button but is still returned
		// unchanged on confirm.
		switch (platform) {
			case 11:
				rbAndroid.setChecked(true);
				break;
			case 12:
				rbIOS.setChecked(true);
				break;
			case 0:
				rbAll.setChecked(true);
				break;
		}

		setCanceledOnTouchOutside(true);
		setWindowLayout();
		bindListeners();
		// The request needs activity and rvCate, so it comes last, after the fields and views are
		// set.
		loadCategories();
	}

	public final void loadCategories() {
		ApiClient.getInstance().getTradeCategories(activity, new ApiCallback<JBeanTradeCate>() {
			@Override
			public void onSuccess(JBeanTradeCate result) {
				List<BeanIdTitle> dataList = result.getData();
				List<BeanIdTitle> cateList = new ArrayList<>();

				// Synthetic first entry with id "0", so choosing it sets cateId to 0.
				BeanIdTitle cateFullList = new BeanIdTitle();
				cateFullList.setId("0");
				cateFullList.setTitle("全部");
				cateList.add(cateFullList);
				cateList.addAll(dataList);

				adapter = new GameTypeFilterAdapter(activity, new XiaoHaoGameType.OnCateSelectListener() {
					@Override
					public void onCateSelect(BeanIdTitle beanIdTitle) {
						// Each server id must be a numeric string, or parseInt throws
						// NumberFormatException.
						cateId = Integer.parseInt(beanIdTitle.getId());
					}
				});
				// The preselected cateId is handed to the adapter before the items are added.
				adapter.setDefaultStatus(cateId);
				// Five columns per row.
				GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 5);
				rvCate.setLayoutManager(gridLayoutManager);
				rvCate.setAdapter(adapter);
				adapter.addItems(cateList, true);
			}

			// On failure the grid stays empty and cateId keeps its seeded value.
			@Override
			public void onError(int code, String msg) {

			}
		});
	}

	public final void bindListeners() {
		rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// A checked id other than these three leaves platform unchanged.
				switch (checkedId) {
					case R.id.rbAndroid:
						platform = 11;
						break;
					case R.id.rbIOS:
						platform = 12;
						break;
					case R.id.rbAll:
						platform = 0;
						break;
				}
			}
		});
		// Reports the current selection before dismissing; a null listener just closes the dialog.
		RxView.clicks(btnConfirm).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
			@Override
			public void accept(Object o) throws Exception {
				if (listener != null) {
					listener.onConfirm(platform, cateId);
				}
				dismiss();
			}
		});

		RxView.clicks(ivClose).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
			@Override
			public void accept(Object o) throws Exception {
				dismiss();
			}
		});
	}

	/**
	 * Must run after setContentView, so the window exists. It pins the dialog to the bottom edge
	 * at full width and content height.
	 */
	public final void setWindowLayout() {
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.gravity = Gravity.BOTTOM;
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		window.setAttributes(lp);
	}

}
