/*
 * Shows a game's feature text and, for games whose class id is not "40", a tab strip over a
 * GFViewPager holding rebate and VIP price pages. initViews inflates the layout into this view and
 * looks up its parts. init fills them from a game bean and only then builds the adapter and tabs,
 * so setupTabs depends on adapter being set first.
 */
package com.a3733.gamebox.widget.gamefeature;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.a3733.gamebox.bean.BeanGame;
import com.google.android.material.tabs.TabLayout;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.xyzx.zxsq.R;

@Deprecated
public class GameFeatureView extends LinearLayout {

    public ExpandableTextView featureText;
    public View etcLayout;
    public TabLayout tabLayout;
    public GFViewPager viewPager;

    public GFPagerAdapter adapter;

    public GameFeatureView(Context context) {
        super(context);
        initViews(context);
    }

    public GameFeatureView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GameFeatureView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        View view = View.inflate(context, R.layout.view_game_feature, this);
        featureText = (ExpandableTextView) view.findViewById(R.id.etvFuli);
        etcLayout = view.findViewById(R.id.layoutEtc);
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        viewPager = (GFViewPager) view.findViewById(R.id.viewPager);
    }

    public final void setupTabs() {
        // A limit equal to the page count keeps every page attached, so no page is destroyed and
        // re-added while swiping.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        for (int i = 0; i < adapter.getCount(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(adapter.getPageTitle(i)));
        }
        // Links tab taps and page swipes in both directions and fills the tabs from the adapter's
        // titles.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a page re-measures the pager so its height matches the new page.
                viewPager.refreshHeight();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void init(BeanGame gameBean) {
        featureText.setText(gameBean.getSmalltext());
        // Class id "40" hides the whole extra section; the feature text is set in both cases.
        if (!"40".equals(gameBean.getClassid())) {
            etcLayout.setVisibility(VISIBLE);
            adapter = new GFPagerAdapter();
            adapter.setItems(getContext(), gameBean);
            setupTabs();
        } else {
            etcLayout.setVisibility(GONE);
        }
    }

}
