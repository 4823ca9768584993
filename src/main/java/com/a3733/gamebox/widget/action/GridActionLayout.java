/*
 * Builds a white vertical block of image tiles, two per row, from a list of actions; tapping a
 * tile hands its action to the dispatcher. init clears old children and stores the activity. It
 * hides the view for a null or empty list, and otherwise calls addActionRows. That method sizes
 * tiles from the screen width and the first action's scale, then for each pair adds a horizontal
 * divider and a row from createActionRow. Each row holds two weighted tiles split by a one-pixel
 * vertical divider. Tiles read the activity and itemHeight fields, so these must be set first,
 * which is why init is the entry point.
 */
package com.a3733.gamebox.widget.action;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.a3733.gamebox.bean.BeanAction;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.ActionDispatcher;

import image.ImageLoader;

import util.DensityUtils;

public class GridActionLayout extends LinearLayout {

    public Activity activity;

    /**
     * Height in pixels shared by every tile and vertical divider; addActionRows sets it before
     * building any row, and it is zero until then.
     */
    public int itemHeight;

    public GridActionLayout(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public GridActionLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public final View createActionItem(BeanAction action, int leftMargin, int rightMargin) {
        FrameLayout item = new FrameLayout(getContext());
        // Width 0 with weight 1 makes the two tiles of a row split equally the space left after
        // margins and the one-pixel divider.
        LayoutParams params = new LayoutParams(0, itemHeight, 1.0F);
        params.leftMargin = leftMargin;
        params.rightMargin = rightMargin;
        item.setLayoutParams(params);

        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = activity.getTheme();
        int[] attribute = new int[]{android.R.attr.selectableItemBackground};
        // Looks up the theme's selectableItemBackground and sets it as the tile foreground, so the
        // touch highlight is drawn over the image rather than hidden behind it.
        TypedArray typedArray = theme.obtainStyledAttributes(typedValue.resourceId, attribute);
        Drawable drawable = typedArray.getDrawable(0);
        item.setForeground(drawable);

        // Taps within one second of the last handled tap are dropped, so a quick double tap
        // dispatches the action once.
        RxView.clicks(item).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object ignored) throws Exception {
                        ActionDispatcher.dispatch(activity, action);
                    }
                });

        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.load(activity, action.getIconUrl(), imageView);
        item.addView(imageView);

        return item;
    }

    public final View createDivider(boolean horizontal, int leftMargin) {
        View divider = new View(getContext());
        LayoutParams params;
        if (horizontal) {
            params = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        } else {
            params = new LayoutParams(1, itemHeight);
        }
        // The same margin goes on both sides, so an inset horizontal divider stays centered.
        params.leftMargin = leftMargin;
        params.rightMargin = leftMargin;

        divider.setLayoutParams(params);
        divider.setBackgroundColor(getResources().getColor(R.color.lighter_gray));
        return divider;
    }

    public final LinearLayout createActionRow(BeanAction action1, BeanAction action2, int leftMargin) { // 横向
        LinearLayout row = new LinearLayout(getContext());
        row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        row.setOrientation(HORIZONTAL);
        // The left tile takes the outer margin on its left and the right tile on its right, so the
        // tiles plus the divider span the width with equal outer gutters.
        row.addView(createActionItem(action1, leftMargin, 0));
        row.addView(createDivider(false, 0));
        row.addView(createActionItem(action2, 0, leftMargin));
        return row;
    }

    public final void addActionRows(List<BeanAction> actions) {
        setBackgroundColor(Color.WHITE);
        int size = actions.size();
        // Only the first eight actions are used, giving at most four rows.
        if (size > 8) {
            size = 8; // 最多8个
        }
        int screenWidth = DensityUtils.getScreenSize(activity)[0];
        int padding = DensityUtils.dp2px(5.0F);
        // The integer division runs before conversion to double. For example, a 1080px screen with
        // 15px padding gives (1080 - 1 - 30) / 2 = 524, where the 1 reserves the vertical divider.
        double half = (screenWidth - 1 - padding * 2) / 2;

        double scale = actions.get(0).getScale();
        // The first action's scale, taken as width over height, sets the height of every tile: 524
        // / 2.0 gives 262px.
        itemHeight = (int) (half / scale); // 按照宽度及比例计算高度

        // Actions are taken in pairs, so with an odd count the last action gets no row.
        for (int i = 0; i < size / 2; i++) {
            boolean firstLine = i == 0;
            // The top divider spans the full width, while dividers between rows are inset by the
            // padding on both sides.
            addView(createDivider(true, firstLine ? 0 : padding));
            BeanAction action1 = actions.get(i * 2);
            BeanAction action2 = actions.get(i * 2 + 1);
            addView(createActionRow(action1, action2, padding));
        }
    }

    public void init(Activity activity, List<BeanAction> actions) {
        // Clears rows from an earlier call so that calling init again does not stack tiles.
        removeAllViews();
        setOrientation(VERTICAL);
        this.activity = activity;
        if (actions == null || actions.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            addActionRows(actions);
        }
    }

}
