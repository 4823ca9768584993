/*
 * Receives Palette's result for a banner bitmap and picks a swatch in order: muted, then vibrant,
 * then the first of all swatches. The chosen color becomes a top-to-bottom gradient to transparent
 * through the fragment's applyGradientDrawable.
 */
package com.a3733.gamebox.ui.gamehall;

import androidx.palette.graphics.Palette;

import java.util.List;

public class PaletteListener implements Palette.PaletteAsyncListener {
    public final BannerColorTarget target;

    public PaletteListener(BannerColorTarget target) {
        this.target = target;
    }

    @Override
    public void onGenerated(Palette palette) {
        Palette.Swatch swatch = palette.getMutedSwatch();
        if (swatch == null) {
            swatch = palette.getVibrantSwatch();
        }
        if (swatch == null) {
            List<Palette.Swatch> swatches = palette.getSwatches();
            if (swatches != null && swatches.size() > 0) {
                swatch = swatches.get(0);
            }
        }

        // With no swatch at all, nothing is cached or applied.
        if (swatch != null) {
            int[] colors = new int[]{swatch.getRgb(), 0};
            target.fragment.applyGradientDrawable(target.bean, colors);
        }
    }
}
