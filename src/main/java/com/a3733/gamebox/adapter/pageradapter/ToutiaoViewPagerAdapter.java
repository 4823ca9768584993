/*
 * Shows a banner carousel in a ViewPager, one full-size image page per banner. setData swaps in
 * the banner list and notifies the pager. instantiateItem reuses or creates a BannerPage per
 * position and rebinds it to that banner. Tapping a banner opens its URL in a WebViewActivity,
 * using the activity given to the constructor.
 */
package com.a3733.gamebox.adapter.pageradapter;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.a3733.gamebox.bean.BeanToutiao;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import image.ImageLoader;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ToutiaoViewPagerAdapter extends PagerAdapter {

	public Activity activity;

	public List<BeanToutiao> banners;

	/**
	 * Banner pages cached by position; they are kept after destroyItem and reused when the
	 * position comes back.
	 */
	public SparseArray<BannerPage> pageViews;

	public ToutiaoViewPagerAdapter(Activity activity) {
		super();

		this.activity = activity;

		pageViews = new SparseArray<>();
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		BannerPage view = pageViews.get(position);
		if (view != null) {
			container.removeView(view);
		}
	}

	@Override
	public int getCount() {
		// A null list means no pages, so the pager can be attached before setData is called.
		return banners == null ? 0 : banners.size();
	}

	@NonNull
	@Override
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		BannerPage bannerPage = pageViews.get(position);
		if (bannerPage == null) {
			bannerPage = new BannerPage(activity);
			pageViews.put(position, bannerPage);
		}

		// Rebinding on each instantiate makes a reused page show the current banner at that
		// position.
		bannerPage.bind(banners.get(position));

		container.addView(bannerPage);
		return bannerPage;
	}

	@Override
	public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
		return view == o;
	}

	/**
	 * Stores the caller's list itself instead of a copy, so later changes to that list only show
	 * up after another notify.
	 */
	public void setData(List<BeanToutiao> banners) {
		this.banners = banners;
		notifyDataSetChanged();
	}

	public class BannerPage extends LinearLayout {

		public BannerPage(Context context) {
			super(context);
			setOrientation(VERTICAL);
		}

		public final View createBannerView(BeanToutiao item) {
			View view = View.inflate(activity, R.layout.item_view_pager_tou_tiao, null);
			ImageView ivThumb = view.findViewById(R.id.ivThumb);
			String banner = item.getBanner();
			String url = item.getUrl();
			ImageLoader.load(activity, banner, ivThumb);

			// throttleFirst lets the first click through and ignores repeats for 500 ms, so only
			// one web page opens per quick tap burst.
			RxView.clicks(view)
					.throttleFirst(500, TimeUnit.MILLISECONDS)
					.subscribe(new Consumer<Object>() {
						@Override
						public void accept(Object o) throws Exception {
							WebViewActivity.start(activity, url);
						}
					});

			return view;
		}

		public void bind(BeanToutiao data) {
			removeAllViews();
			// Replaces any earlier banner view and fills the page in both directions (-1 is
			// MATCH_PARENT).
			addView(createBannerView(data), new LayoutParams(-1, -1));
		}
	}

}
