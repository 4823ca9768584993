/*
 * Shows a NineView thumbnail: a string starting with "http" is loaded with 5.0 rounded corners and
 * a placeholder, and any other string has its x-oss-process query cut off and is loaded plainly.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.widget.ImageView;

import com.xyzx.zxsq.R;

import fm.jiecao.jcvideoplayer_lib.JCUtils;

import image.ImageLoader;

/**
 * 默认的图片加载
 */

public class DefaultNineViewImageLoader implements NineView.NineViewImageLoader {

    @Override
    public void displayImage(Context context, ImageView imageView, String thumbUrl) {
        if (thumbUrl.startsWith("http")) {
            ImageLoader.loadRounded(JCUtils.getAppCompActivity(context), thumbUrl, imageView, 5.0F,
                    R.drawable.shape_place_holder);
        } else {
            if (thumbUrl.contains("?x-oss-process=")) {
                // Cuts at the marker's first index, so "a.jpg?x-oss-process=r" becomes "a.jpg".
                thumbUrl = thumbUrl.substring(0, thumbUrl.indexOf("?x-oss-process="));
            }
            ImageLoader.load(context, thumbUrl, imageView);
        }
    }
}
