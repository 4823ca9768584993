/*
 * Glide target that receives a banner bitmap and starts Palette generation on it; PaletteListener
 * reads the fragment and bean fields back to apply the resulting gradient background.
 */
package com.a3733.gamebox.ui.gamehall;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;

import com.a3733.gamebox.bean.JBeanIndexIndex;



public class BannerColorTarget extends SimpleTarget<Bitmap> {
    public final MainHomePageFragment fragment;
    public final JBeanIndexIndex.BannerBean bean;

    public BannerColorTarget(MainHomePageFragment fragment, JBeanIndexIndex.BannerBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // Palette generation runs asynchronously, and the listener receives the swatches later.
        Palette.from(resource)
                .generate(new PaletteListener(this));
    }
}
