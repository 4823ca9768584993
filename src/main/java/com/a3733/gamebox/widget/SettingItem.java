/*
 * Builds its child views in code: initViews adds the icon, title, red dot, middle text, a weighted
 * spacer, right text, arrow and switch in that order. The XML constructor then reads the styleable
 * attributes for the title, icon, right text, and whether the arrow or the switch shows. The
 * Activity constructor fills the same views from a BeanAction instead. Setters change the texts
 * and the dot afterwards, and getters hand out the right text and the switch so callers can set
 * them up directly.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.a3733.gamebox.bean.BeanAction;
import com.xyzx.zxsq.R;

import app.common.ActionDispatcher;
import image.ImageLoader;

/**
 * A settings row: icon and title on the left (with an optional red point), a middle text,
 * a right text, then an arrow or a switch. Rows made from a BeanAction open that action.
 */
public class SettingItem extends LinearLayout {

    private ImageView mIvIcon;
    private TextView mTvTitle;
    private View mRedPoint;
    private TextView mTvMiddle;
    private TextView mTvRight;
    private ImageView mIvArrow;
    private SwitchCompat mSwitchRight;

    public SettingItem(Context context) {
        // The cast picks this constructor over the Activity/BeanAction one, which a bare null
        // would leave ambiguous.
        this(context, (AttributeSet) null);
    }

    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The child views must exist before the attributes are applied to them.
        initViews(context);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingItem);
            setTitle(a.getString(R.styleable.SettingItem_si_title));
            Drawable icon = a.getDrawable(R.styleable.SettingItem_si_icon);
            // The icon stays GONE unless the attribute supplies one.
            if (icon != null) {
                mIvIcon.setImageDrawable(icon);
                mIvIcon.setVisibility(VISIBLE);
            }
            setRightText(a.getString(R.styleable.SettingItem_si_rightText));
            boolean showSwitch = a.getBoolean(R.styleable.SettingItem_si_showSwitch, false);
            mSwitchRight.setVisibility(showSwitch ? VISIBLE : GONE);
            // The arrow defaults to the opposite of the switch: with si_showSwitch true and no
            // si_showArrow, the arrow hides. Setting both to true shows both.
            mIvArrow.setVisibility(a.getBoolean(R.styleable.SettingItem_si_showArrow, !showSwitch)
                    ? VISIBLE : GONE);
            // The TypedArray is recycled once all attributes have been read.
            a.recycle();
        }
    }

    /** A row for a server-given function: its icon and text, a tap opens the action. */
    public SettingItem(final Activity activity, final BeanAction action) {
        // Without attributes, the row starts with no icon, a visible arrow and a hidden switch, as
        // initViews leaves them.
        this(activity, (AttributeSet) null);
        if (action == null) {
            // A null action leaves a default row with no title and no click handler.
            return;
        }
        setTitle(action.getText1());
        // The icon is shown only when the URL is non-empty; otherwise it stays GONE and takes no
        // room.
        if (!TextUtils.isEmpty(action.getIconUrl())) {
            mIvIcon.setVisibility(VISIBLE);
            ImageLoader.load(activity, action.getIconUrl(), mIvIcon);
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the activity and action captured when the row was built.
                ActionDispatcher.dispatch(activity, action);
            }
        });
    }

    private void initViews(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(50));
        setPadding(dp(15), 0, dp(15), 0);
        // Keeps a background already set from XML by the superclass constructor, and falls back to
        // white only when there is none.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        // Makes the row itself take taps, including rows with no listener yet.
        setClickable(true);

        mIvIcon = new ImageView(context);
        LayoutParams iconLp = new LayoutParams(dp(22), dp(22));
        iconLp.rightMargin = dp(10);
        mIvIcon.setVisibility(GONE);
        addView(mIvIcon, iconLp);

        mTvTitle = new TextView(context);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvTitle.setTextColor(getResources().getColor(R.color.text_333));
        mTvTitle.setSingleLine();
        addView(mTvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mRedPoint = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        mRedPoint.setBackground(dot);
        LayoutParams dotLp = new LayoutParams(dp(6), dp(6));
        dotLp.leftMargin = dp(4);
        // Top gravity with a top margin puts the dot high beside the title instead of centring it
        // vertically.
        dotLp.gravity = Gravity.TOP;
        dotLp.topMargin = dp(14);
        mRedPoint.setVisibility(GONE);
        addView(mRedPoint, dotLp);

        mTvMiddle = new TextView(context);
        mTvMiddle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTvMiddle.setTextColor(getResources().getColor(R.color.text_999));
        mTvMiddle.setSingleLine();
        mTvMiddle.setEllipsize(TextUtils.TruncateAt.END);
        mTvMiddle.setPadding(dp(8), 0, 0, 0);
        mTvMiddle.setVisibility(GONE);
        addView(mTvMiddle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // fills the room between the left part and the right text
        addView(new View(context), new LayoutParams(0, 1, 1f));

        // Added after the spacer, so it sits against the arrow or switch at the right end.
        mTvRight = new TextView(context);
        mTvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTvRight.setTextColor(getResources().getColor(R.color.text_999));
        mTvRight.setSingleLine();
        mTvRight.setEllipsize(TextUtils.TruncateAt.END);
        mTvRight.setGravity(Gravity.END);
        addView(mTvRight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mIvArrow = new ImageView(context);
        mIvArrow.setImageResource(R.drawable.ic_arrow_right_gray);
        LayoutParams arrowLp = new LayoutParams(dp(14), dp(14));
        arrowLp.leftMargin = dp(6);
        addView(mIvArrow, arrowLp);

        mSwitchRight = new SwitchCompat(context);
        LayoutParams switchLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        switchLp.leftMargin = dp(6);
        mSwitchRight.setVisibility(GONE);
        addView(mSwitchRight, switchLp);
    }

    /**
     * Converts dp to pixels and truncates; at density 2, dp(15) is 30.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setMiddleText(String text) {
        mTvMiddle.setText(text);
        // Empty or null text hides the view, so its 8dp left padding takes no room.
        mTvMiddle.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setRightText(String text) {
        // Unlike the middle text, its visibility never changes here.
        mTvRight.setText(text);
    }

    /**
     * Lets callers restyle the right text or attach a listener to it.
     */
    public TextView getTvRight() {
        return mTvRight;
    }

    /**
     * Callers set the switch's checked state and listener through this getter.
     */
    public SwitchCompat getSwitchRight() {
        return mSwitchRight;
    }

    /**
     * The dot is GONE unless shown here.
     */
    public void setShowRedPoint(boolean show) {
        mRedPoint.setVisibility(show ? VISIBLE : GONE);
    }
}
