/*
 * Builds one rounded text tag per category theme for the hot-keyword TagGroup, reading titles from
 * the shared key list and reporting throttled clicks through a HotTagClickConsumer.
 */
package com.a3733.gamebox.widget;

import android.view.View;

import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.bean.JBeanGameCateNav;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import util.DensityUtils;

public class HotTagAdapter extends TagGroup.TagAdapter2 {
    public final HotCateCallback callback;
    public final int paddingHorizontal;
    public final int paddingVertical;
    /**
     * Raw list whose items getView and HotTagClickConsumer both cast to CateThemeBean.
     */
    public final List keyList;
    public final int backgroundColor;
    public final int textColor;

    public HotTagAdapter(HotCateCallback hotCateCallback, int padding11, int padding, List keyList, int textColor, int color) {
        callback = hotCateCallback;
        paddingHorizontal = padding11;
        paddingVertical = padding;
        this.keyList = keyList;
        // The constructor argument named textColor is stored as the background color and the one
        // named color as the text color; HotCateCallback passes F7F7F7 and 232323 in that order.
        backgroundColor = textColor;
        this.textColor = color;
    }

    @Override
    public int getCount() {
        return keyList.size();
    }

    @Override
    public View getView(String s, int i) {
        RadiusTextView radiusTextView = new RadiusTextView(this.callback.layout.getContext());
        radiusTextView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        radiusTextView.setRadius(DensityUtils.dp2px(16.0F));
        radiusTextView.setTextSize(14);
        radiusTextView.setText(((JBeanGameCateNav.CateThemeBean) keyList.get(i)).getTitle());
        radiusTextView.setBackgroundColor(backgroundColor);
        radiusTextView.setTextColor(textColor);
        // throttleFirst passes only the first click in each 500 ms window, so a quick double tap
        // fires once.
        RxView.clicks(radiusTextView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new HotTagClickConsumer(this, radiusTextView, i));
        return radiusTextView;
    }
}
