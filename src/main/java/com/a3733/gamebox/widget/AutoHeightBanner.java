package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

/**
 * A banner whose height follows the image: the screens give the width the pictures get and the
 * pictures' scale (width / height), and the banner takes that height.
 */
public class AutoHeightBanner<T, BA extends BannerAdapter<T, ? extends RecyclerView.ViewHolder>>
        extends Banner<T, BA> {

    public AutoHeightBanner(Context context) {
        super(context);
    }

    public AutoHeightBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoHeightBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Height = imageWidth / scale; a scale of 0 or less leaves the height as it is. */
    public void setHeight(int imageWidth, double scale) {
        // Guards the division: a scale of 0 would give an infinite height, and a negative scale a
        // negative one.
        if (scale <= 0) {
            return;
        }
        // Rounded to the nearest pixel. For example, 1080 / 2.0 gives a height of 540.
        applyHeight((int) Math.round(imageWidth / scale));
    }

    /**
     * The game banner of the recommend page: its pages are as wide as the banner, so the banner
     * is also given that width; height = width / scale.
     */
    public void setGameHeight(int width, double scale) {
        if (scale <= 0) {
            return;
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        // The width is set only on existing params. Before the banner has params, applyHeight
        // makes MATCH_PARENT ones and the width is not applied.
        if (lp != null) {
            lp.width = width;
        }
        applyHeight((int) Math.round(width / scale));
    }

    private void applyHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            lp.height = height;
        }
        // Setting the params again makes the banner lay out anew. Changing lp.height alone would
        // not.
        setLayoutParams(lp);
    }
}
