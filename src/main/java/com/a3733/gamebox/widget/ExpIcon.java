/*
 * Shows a user's experience level as a rounded text badge, stacked over a hidden image view. Both
 * setData overloads read the level name and colour from a user bean. A null bean or empty name
 * hides the view. Otherwise the name is shown and, when a colour string is given, the badge
 * background is rebuilt in that colour. The placeholder text and default background stay until
 * setData is called.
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

public class ExpIcon extends FrameLayout {

    private ImageView iconView;
    private TextView levelView;

    public ExpIcon(Context context) {
        this(context, null);
    }

    public ExpIcon(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        iconView = new ImageView(context);
        // The image view is added first, so the label draws over it. No code in this class makes
        // the image view visible.
        iconView.setVisibility(GONE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        params.gravity = Gravity.CENTER;
        addView(iconView, params);


        levelView = new TextView(context);
        levelView.setText("青铜III");
        levelView.setTextSize(14);
        levelView.setTextColor(0xFFFFFFFF);
        levelView.setGravity(Gravity.CENTER);
        levelView.setSingleLine();
        // The 8 dp horizontal and 2 dp vertical padding and the default background are applied
        // only outside the layout editor.
        if (!isInEditMode()) {
            int hPadding = DensityUtils.dp2px(8.0f);
            int vPadding = DensityUtils.dp2px(2.0f);
            levelView.setPadding(hPadding, vPadding, hPadding, vPadding);
            levelView.setBackgroundDrawable(createBackground(getResources().getColor(R.color.index_blue)));
            params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            );
            params.gravity = Gravity.CENTER;
        }
        addView(levelView, params);
    }

    private ShapeDrawable createBackground(int backgroundColor) {
        int radius = DensityUtils.dp2px(2.0f);
        // The eight values are the x and y radii for each of the four corners, all 2 dp. Null
        // inset and inner radii make a filled rounded rectangle.
        float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
        RoundRectShape rr = new RoundRectShape(radii, null, null);
        ShapeDrawable drawable = new ShapeDrawable(rr);
        drawable.getPaint().setColor(backgroundColor);
        return drawable;
    }

    public void setData(Activity activity, BeanUserInfo userInfo) {
        if (userInfo == null) {
            setVisibility(GONE);
            return;
        }

        String expLevelName = userInfo.getExpLevelName();
        if (TextUtils.isEmpty(expLevelName)) {
            setVisibility(GONE);
            return;
        }

        levelView.setText(expLevelName);
        String expLevelColor = userInfo.getExpLevelColor();
        // An empty colour keeps the previous background. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse, such as one without the leading
        // #.
        if (!TextUtils.isEmpty(expLevelColor)) {
            levelView.setBackgroundDrawable(createBackground(Color.parseColor(expLevelColor)));
        }
        setVisibility(VISIBLE);
    }

    /**
     * Same steps as the BeanUserInfo overload, reading the name and colour from BeanUser instead.
     */
    public void setData(Activity activity, BeanUser beanUser) {
        if (beanUser == null) {
            setVisibility(GONE);
            return;
        }

        String expLevelName = beanUser.getExpLevelName();
        if (TextUtils.isEmpty(expLevelName)) {
            setVisibility(GONE);
            return;
        }

        levelView.setText(expLevelName);
        String expLevelColor = beanUser.getExpLevelColor();
        if (!TextUtils.isEmpty(expLevelColor)) {
            levelView.setBackgroundDrawable(createBackground(Color.parseColor(expLevelColor)));
        }
        setVisibility(VISIBLE);
    }

    public void setTextSize(float size) {
        levelView.setTextSize(size);
    }
}
