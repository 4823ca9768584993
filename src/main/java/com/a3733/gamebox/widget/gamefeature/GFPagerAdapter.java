/*
 * Builds two fixed tab pages for a game, a rebate text and a VIP price table, and serves them to a
 * ViewPager. setItems fills titles and pages in parallel, so index i of each list describes the
 * same page. instantiateItem and destroyItem add and remove those same prebuilt views rather than
 * creating new ones. Price rows alternate between white and a stripe color that is read once per
 * setItems call.
 */
package com.a3733.gamebox.widget.gamefeature;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.a3733.gamebox.bean.BeanGame;
import com.xyzx.zxsq.R;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class GFPagerAdapter extends PagerAdapter {

    /**
     * Page titles; getCount and getPageTitle read this list, so it must stay the same length as
     * pages.
     */
    public List<String> titles = new ArrayList<>();
    /**
     * Prebuilt page views, reused whenever a page is attached again.
     */
    public List<View> pages = new ArrayList<>();
    public int stripeColor;

    public void setItems(Context context, BeanGame gameBean) {
        // Read before the pages are built, because createPriceRow uses it for odd rows.
        stripeColor = context.getResources().getColor(R.color.gray250);
        // Both lists are cleared, so a second call replaces the pages instead of appending a
        // second pair.
        titles.clear();
        pages.clear();

        titles.add("充值返利");
        pages.add(createTextView(context, gameBean.getActivity()));

        titles.add("vip价格表");
        pages.add(createPriceTable(context, gameBean.getVipPrice()));
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The object returned by instantiateItem is the page view itself, so identity is the
        // match.
        return view == o;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(pages.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = pages.get(position);
        container.addView(view);
        return view;
    }

    public final View createTextView(Context context, CharSequence text) {
        // Null or empty text shows a placeholder instead of a blank page.
        if (TextUtils.isEmpty(text)) {
            text = "暂无返利活动";
        }
        // Inflated with no parent and cast, so the layout's root must be a TextView.
        TextView textView = (TextView) View.inflate(context, R.layout.view_game_frature_text, null);
        textView.setText(text);
        return textView;
    }

    public final View createPriceTable(Context context, List<BeanGame.BeanVipPrice> vipPrices) {
        if (vipPrices == null || vipPrices.isEmpty()) {
            TextView textView = (TextView) View.inflate(context, R.layout.view_game_frature_text, null);
            textView.setText("暂无vip价格表");
            return textView;
        }

        LinearLayout table = new LinearLayout(context);
        table.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        table.setOrientation(LinearLayout.VERTICAL);

        int size = vipPrices.size();
        for (int i = 0; i < size; i++) {
            table.addView(createPriceRow(context, vipPrices.get(i), i));
        }
        return table;
    }

    public final View createPriceRow(Context context, BeanGame.BeanVipPrice vipPrice, int index) {
        View view = View.inflate(context, R.layout.view_game_frature_price, null);
        // Every row except the first gets a 1-pixel top gap.
        if (index != 0) {
            view.setPadding(0, 1, 0, 0);
        }
        TextView tvLevelTitle = (TextView) view.findViewById(R.id.tvLevelTitle);
        TextView tvRecharge = (TextView) view.findViewById(R.id.tvRecharge);
        tvLevelTitle.setText(vipPrice.getLevelTitle());
        tvRecharge.setText(vipPrice.getRecharge());

        // Even rows are white and odd rows use stripeColor; e.g. rows 0, 1 and 2 are white,
        // stripe, white.
        if (index % 2 == 0) {
            tvLevelTitle.setBackgroundColor(Color.WHITE);
            tvRecharge.setBackgroundColor(Color.WHITE);
        } else {
            tvLevelTitle.setBackgroundColor(stripeColor);
            tvRecharge.setBackgroundColor(stripeColor);
        }
        return view;
    }
}
