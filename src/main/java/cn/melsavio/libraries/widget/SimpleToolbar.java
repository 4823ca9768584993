/*
 * Inflates a toolbar layout into this frame, caches its child views in public fields, and offers
 * chained setters from ToolbarBuilder that change those views' text, colors, visibility, icons and
 * listeners. Every constructor ends in initViews, so the cached fields are filled before any
 * setter runs. The right slot shows either a text label or an image, and setRightTitleDrawable
 * chooses which. setRightTitleClickListener binds only to whichever is visible at call time, so
 * call order matters.
 */
package cn.melsavio.libraries.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import cn.melsavio.libraries.R;

import toolbar.ToolbarBuilder;

/**
 * 一个toolbar,有左中右布局
 */
public class SimpleToolbar extends FrameLayout implements ToolbarBuilder {

    public Toolbar mToolbar;

    public TextView tv_title;
    public View lineView;
    public TextView tv_left_title;
    public TextView tv_right_title;
    public ImageView iv_right;
    public View searchIcon;

    public SimpleToolbar(@NonNull Context context) {
        this(context, null);
    }

    public SimpleToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here. initViews runs after super so the child views
     * exist before any builder call.
     */
    public SimpleToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflating with this as root attaches the layout's children directly to the frame. The
     * lookups then resolve ids from that layout, and the default back icon is applied last.
     * Calling this again inflates and attaches a second copy of the layout.
     */
    public final void initViews(Context context) {
        //加载view
        LayoutInflater.from(context).inflate(R.layout.view_toolbar,this);
        mToolbar = findViewById(R.id.tool_bar);
        tv_title = findViewById(R.id.tv_title);
        tv_left_title = findViewById(R.id.tv_left_title);
        tv_right_title = findViewById(R.id.tv_right_title);
        iv_right = findViewById(R.id.iv_right);
        searchIcon = findViewById(R.id.iv_search);
        lineView = findViewById(R.id.v_bar_line);
        setTitleNavigationIcon();
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Only swaps the cached reference. The inflated toolbar stays in the layout, and later setters
     * act on whatever object was passed in.
     */
    public void setToolbar(Toolbar mToolbar) {
        this.mToolbar = mToolbar;
    }

    public TextView getTv_title() {
        return tv_title;
    }

    public void setTv_title(TextView tv_title) {
        this.tv_title = tv_title;
    }

    public TextView getTv_right_title() {
        return tv_right_title;
    }

    public void setTv_right_title(TextView tv_right_title) {
        this.tv_right_title = tv_right_title;
    }

    /**
     * Returns the divider line, the same view that setLineViewColor and setLineViewVisibility
     * change.
     */
    public View getView() {
        return lineView;
    }

    public void setView(View view) {
        this.lineView = view;
    }

    /**
     * Also forces the title visible, so setting text is enough to show it whatever the layout's
     * initial visibility.
     */
    public ToolbarBuilder setTextTitle(CharSequence charSequence) {
        tv_title.setText(charSequence);
        tv_title.setVisibility(VISIBLE);
        return this;
    }

    public ToolbarBuilder setLeftTitle(CharSequence leftChar) {
        tv_left_title.setText(leftChar);
        tv_left_title.setVisibility(VISIBLE);
        return this;
    }

    public ToolbarBuilder setTextRightTitle(CharSequence rightChar) {
        tv_right_title.setText(rightChar);
        tv_right_title.setVisibility(VISIBLE);
        return this;
    }

    /**
     * Takes a color resource id, not an ARGB value; getColor looks it up and throws if the id does
     * not exist. The other color setters work the same way.
     */
    public ToolbarBuilder setTitleColor(int titleColor) {
        tv_title.setTextColor(getResources().getColor(titleColor));
        return this;
    }

    @Override
    public ToolbarBuilder setRightTitleColor(int rightTitleColor) {
        tv_right_title.setTextColor(getResources().getColor(rightTitleColor));
        return this;
    }

    @Override
    public ToolbarBuilder setRightTitleBackground(int rightTitleBackgroundResource) {
        tv_right_title.setBackgroundResource(rightTitleBackgroundResource);
        return this;
    }

    public ToolbarBuilder setTitleBgColor(int titleBgColor) {
        mToolbar.setBackgroundColor(getResources().getColor(titleBgColor));
        return this;
    }

    public ToolbarBuilder setLineViewColor(int titleBgColor) {
        lineView.setBackgroundColor(getResources().getColor(titleBgColor));
        return this;
    }

    /**
     * Replaces the default arrow set during construction with the given drawable resource.
     */
    public ToolbarBuilder setTitleNavigationIcon(int navigationIcon) {
        mToolbar.setNavigationIcon(navigationIcon);
        return this;
    }

    @Override
    public ToolbarBuilder setNavigationOnClickListener(View.OnClickListener onClickListener) {
        mToolbar.setNavigationOnClickListener(onClickListener);
        return this;
    }

    @Override
    public ToolbarBuilder setRightTitleClickListener(View.OnClickListener onClickListener) {
        // Each view gets the listener only if it is visible now. For example, calling this before
        // setRightTitleDrawable(nonzero id) leaves the image that then appears without a listener.
        if (tv_right_title.getVisibility() == VISIBLE) {
            tv_right_title.setOnClickListener(onClickListener);
        }
        if (iv_right.getVisibility() == VISIBLE) {
            iv_right.setOnClickListener(onClickListener);
        }
        return this;
    }

    public ToolbarBuilder setRightTitleVisibility(int rightTitleVisibility) {
        tv_right_title.setVisibility(rightTitleVisibility);
        return this;
    }

    public ToolbarBuilder setRightTitleEnable(boolean b) {
        tv_right_title.setEnabled(b);
        return this;
    }

    public ToolbarBuilder setRightTitleDrawable(@DrawableRes int id) {
        // Zero means no drawable: the text label is shown and the image hidden. Any other id hides
        // the text and shows the image loaded from that resource.
        if (id == 0) {
            tv_right_title.setVisibility(View.VISIBLE);
            iv_right.setVisibility(View.GONE);
        } else {
            tv_right_title.setVisibility(View.GONE);
            iv_right.setVisibility(View.VISIBLE);
            iv_right.setImageDrawable(getResources().getDrawable(id));
        }
        return this;
    }

    public ToolbarBuilder setLineViewVisibility(int visibility){
        lineView.setVisibility(visibility);
        return this;
    }

    public ToolbarBuilder showSearchIcon() {
        searchIcon.setVisibility(VISIBLE);
        return this;
    }

    /**
     * Sets the back arrow that initViews applies by default. Calling it later restores that arrow
     * after a custom icon.
     */
    public ToolbarBuilder setTitleNavigationIcon() {
        mToolbar.setNavigationIcon(R.drawable.icon_left);
        return this;
    }

}
