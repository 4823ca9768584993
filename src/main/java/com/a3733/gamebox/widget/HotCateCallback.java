/*
 * Fills the hot-keyword section of a SearchTagLayout from the category navigation response. On
 * success it hands the key list to a HotTagAdapter on tagHot. On an empty list or any error it
 * hides layoutHot. It keeps the click listener so that HotTagClickConsumer can reach it through
 * the adapter.
 */
package com.a3733.gamebox.widget;

import android.view.View;

import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.bean.JBeanGameCateNav;
import com.xyzx.zxsq.R;

import api.ApiCallback;

import java.util.List;

import util.DensityUtils;

public class HotCateCallback extends ApiCallback<JBeanGameCateNav> {

    public final SearchTagLayout layout;
    public final TagGroup.OnTagClickListener listener;

    public HotCateCallback(SearchTagLayout layout, TagGroup.OnTagClickListener listener) {
        this.layout = layout;
        this.listener = listener;
    }

    @Override
    public void onSuccess(JBeanGameCateNav result) {
        // 7 dp becomes the vertical padding and 11 dp the horizontal padding of each tag.
        int padding = DensityUtils.dp2px(7.0F);
        int padding11 = DensityUtils.dp2px(11.0F);
        int textColor = layout.getResources().getColor(R.color.color_F7F7F7);
        int color = layout.getResources().getColor(R.color.color_232323);
        List<JBeanGameCateNav.CateThemeBean> keyList = result.getData().getKeyList();
        if (keyList != null && !keyList.isEmpty()) {
            layout.layoutHot.setVisibility(View.VISIBLE);
            layout.tagHot.setTagAdapter(new HotTagAdapter(this, padding11, padding, keyList, textColor, color));
        } else {
            layout.layoutHot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(int errorType, String message) {
        layout.layoutHot.setVisibility(View.GONE);
    }
}
