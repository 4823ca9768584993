/*
 * Shows a user's pay-level name as a small rounded badge, and hides the whole view when there is
 * no level name. The constructor builds a hidden image child and the badge text. setData picks the
 * badge's text color and background from the user's level and an optional color string. The two
 * setData overloads apply the same rules, one to BeanUser and one to BeanUserInfo.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.BeanUserInfo;
import com.xyzx.zxsq.R;

import util.DensityUtils;

public class RichIcon extends FrameLayout {

    public ImageView iconView;
    public TextView levelText;

    /**
     * Delegates so that both constructors build the same children.
     */
    public RichIcon(Context context) {
        this(context, null);
    }

    public RichIcon(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        iconView = new ImageView(context);
        iconView.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        addView(iconView, params);

        levelText = new TextView(context);
        levelText.setText("0富");
        levelText.setTextSize(14);
        levelText.setTextColor(0xFFFFFFFF);
        levelText.setGravity(Gravity.CENTER);
        levelText.setSingleLine();
        // In the layout editor, padding and the resource-based background are skipped. There the
        // badge reuses the image child's params, which already have centered gravity.
        if (!isInEditMode()) {
            int pad8 = DensityUtils.dp2px(8);
            int pad2 = DensityUtils.dp2px(2);
            levelText.setPadding(pad8, pad2, pad8, pad2);
            levelText.setBackgroundDrawable(createBadgeBackground(getResources().getColor(R.color.rich_1)));
            LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            params = badgeParams;
        }
        params.gravity = Gravity.CENTER;
        addView(levelText, params);
    }

    /**
     * Builds a filled rounded rectangle with a 2dp radius on every corner. The eight values are
     * the x and y radii of the four corners, and the null inset makes the shape solid.
     */
    public final ShapeDrawable createBadgeBackground(int color) {
        float r = DensityUtils.dp2px(2);
        float[] outer = new float[]{r, r, r, r, r, r, r, r};
        ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(outer, null, null));
        drawable.getPaint().setColor(color);
        return drawable;
    }

    public void setData(Activity activity, BeanUser user) {
        if (user == null) {
            setVisibility(GONE);
            return;
        }

        String levelName = user.getPayLevelName();
        // A missing or empty level name hides the whole view, not just the badge.
        if (TextUtils.isEmpty(levelName)) {
            setVisibility(GONE);
            return;
        }

        levelText.setText(levelName);
        // Levels below 1 get the muted text color and the rich_0 background. Higher levels use the
        // user's color string, or fall back to rich_1 when that string is empty.
        if (user.getPayLevel() < 1) {
            levelText.setTextColor(0xFF888888);
            levelText.setBackgroundDrawable(createBadgeBackground(getResources().getColor(R.color.rich_0)));
        } else {
            levelText.setTextColor(0xFFFFFFFF);
            String levelIcon = user.getPayLevelColor();
            if (!TextUtils.isEmpty(levelIcon)) {
                // Color.parseColor accepts forms such as #RRGGBB and throws
                // IllegalArgumentException for text it cannot parse.
                levelText.setBackgroundDrawable(createBadgeBackground(Color.parseColor(levelIcon)));
            } else {
                levelText.setBackgroundDrawable(createBadgeBackground(getResources().getColor(R.color.rich_1)));
            }
        }

        // The view is made visible at the end because an earlier call may have hidden it.
        setVisibility(VISIBLE);
    }

    public void setData(Activity activity, BeanUserInfo userInfo) {
        if (userInfo == null) {
            setVisibility(GONE);
            return;
        }

        String levelName = userInfo.getPayLevelName();
        if (TextUtils.isEmpty(levelName)) {
            setVisibility(GONE);
            return;
        }

        // Same rules as the BeanUser overload, applied to the BeanUserInfo fields.
        levelText.setText(levelName);
        if (userInfo.getPayLevel() < 1) {
            levelText.setTextColor(0xFF888888);
            levelText.setBackgroundDrawable(createBadgeBackground(getResources().getColor(R.color.rich_0)));
        } else {
            levelText.setTextColor(0xFFFFFFFF);
            String levelIcon = userInfo.getPayLevelColor();
            if (!TextUtils.isEmpty(levelIcon)) {
                levelText.setBackgroundDrawable(createBadgeBackground(Color.parseColor(levelIcon)));
            } else {
                levelText.setBackgroundDrawable(createBadgeBackground(getResources().getColor(R.color.rich_1)));
            }
        }

        setVisibility(VISIBLE);
    }

    /**
     * Changes only the badge text size; the value is in sp, the TextView default unit.
     */
    public void setTextSize(float size) {
        levelText.setTextSize(size);
    }

}
