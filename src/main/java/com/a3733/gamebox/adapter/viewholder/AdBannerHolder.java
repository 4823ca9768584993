/*
 * Binds the ad carousel card of the home list. It reads the ad banner list from the BeanCommon at
 * the bound position and hands it to a ConvenientBanner that turns every 5000 ms. The last bound
 * list is kept in boundList and compared by reference. A rebind with the same list instance
 * therefore leaves the running carousel alone, and only a different instance resets height and
 * pages.
 */
package com.a3733.gamebox.adapter.viewholder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.JBeanIndexIndex;
import com.a3733.gamebox.ui.index.TabJingxuanFragment;
import com.xyzx.zxsq.R;

import java.util.List;

import banner.BannerHolderCreator;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.widget.convenientbanner.ConvenientBanner;

/**
 * 首页的广告轮播（BeanCommon.getAdBannerList()），5 秒翻一页
 */
public class AdBannerHolder extends CommonBaseHolder {

    /**
     * Set up once in the constructor with the page indicator drawables, aligned to the parent's
     * right edge; onBind only supplies height and pages.
     */
    public ConvenientBanner<JBeanIndexIndex.BannerBean> convenientBanner;
    /**
     * The list instance now on screen; matched by identity, so an equal list in a new instance
     * still counts as new.
     */
    public List<JBeanIndexIndex.BannerBean> boundList;

    public AdBannerHolder(Activity activity, HMBaseAdapter<BeanCommon> adapter, ViewGroup parent) {
        super(activity, adapter, LayoutInflater.from(activity).inflate(R.layout.layout_index_ad_banner, parent, false));
        convenientBanner = itemView.findViewById(R.id.convenientBanner);
        convenientBanner.setPageIndicator(R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
    }

    @Override
    public void onBind(int position) {
        itemView.setTag("Ad");
        List<JBeanIndexIndex.BannerBean> banners = adapter.getItem(position).getAdBannerList();
        // 同一份数据不重新设置，免得轮播从头开始
        if (banners == null || banners.isEmpty() || banners == boundList) {
            // A null or empty list keeps whatever pages were set before, so a recycled holder may
            // still show an earlier carousel.
            return;
        }
        // Recorded before setup so the next bind of this same instance exits early.
        boundList = banners;
        // The height comes from the first banner's scale only, so every page shares that one
        // ratio; the check above makes get(0) safe.
        convenientBanner.setHeight(activity, banners.get(0).getScale())
                .setPages(new BannerHolderCreator<JBeanIndexIndex.BannerBean>() {
                    @Override
                    public TabJingxuanFragment.AdItemHolder createHolder() {
                        return new TabJingxuanFragment.AdItemHolder();
                    }
                }, banners)
                .startTurning(5000);
    }
}
