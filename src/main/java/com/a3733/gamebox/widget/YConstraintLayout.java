/*
 * A list row with a left label and a right side that shows a text, an edit box or an image, plus
 * an optional arrow, switch, red dot and bottom line. The constructor copies XML attributes into
 * public fields and recycles the array. inflateContent then inflates the layout, bindViews finds
 * the children, and applyAttributes pushes the fields onto them. Later setters change the children
 * directly, and most of them switch between tvRightContent and etContent so that one of them is
 * shown. The stored margins and sizes are reused by later calls such as setEditTextContent,
 * setLeftTextContent, applyRightIconLayout and addSwitch.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.xyzx.zxsq.R;

import util.DensityUtils;
import util.DensityUtils;

public class YConstraintLayout extends ConstraintLayout {
    /**
     * Kept for addSwitch, which builds the SwitchCompat and its default drawables from it.
     */
    public Context context;
    public TextView tvLeftText;//左边的文字
    public int leftBackgroundResId;//背景资源
    public String leftText;//左边文字
    public float leftTextSize;//文字大小
    public int leftTextColor;//文字颜色

    public float leftMarginLeft;//左边文字的左边距
    public float leftMarginTop;//左边文字的上边距
    public float leftMarginBottom;//左边文字的下距

    public Drawable leftIcon;//左边的icon
    /**
     * Set only when the left icon attribute is present, otherwise 0.
     */
    public int leftIconResId;
    public float leftIconPadding;//左边icon和文字之间的间隔
    public float leftIconWidth;//左边icon的宽
    public float leftIconHeight;//左边icon的高

    public TextView tvRightContent;//右边的文字
    public ImageView ivRight;//右边的图片
    public String rightText;//右边文字
    public float rightTextSize;//右边文字大小
    public int rightTextColor;//右边文字颜色

    public float rightMarginLeft;//右边文字的左边距
    public float rightMarginRight;//右边文字的右边距
    public float rightMarginTop;//右边文字的上边距
    public float rightMarginBottom;//右边文字的下边距

    public Drawable rightIcon;//右边的icon
    public float rightIconPadding;//右边icon和文字之间的间隔
    public float rightIconWidth;//右边icon的宽
    public float rightIconHeight;//右边icon的高

    public float rightIconMarginLeft;//右边图片的右边距
    public float rightIconMarginTop;//右边icon的上边距
    public float rightIconMarginBottom;//右边icon的下边距

    public boolean editHintEnabled;             //是否显示提示文本
    public EditText etContent;                  //输入的文字
    public String editHint;                     //提示文字
    public float editTextSize;           //文字大小
    public int editTextColor;              //文字颜色
    public int editHintColor;              //提示文字的颜色

    public float editMarginRight;                //输入框右边的外边距
    public float editMarginTop;                  //输入框上边的外边距
    public float editMarginBottom;               //输入框下边的外边距
    public String editText;//内容
    public boolean showArrow;//是否显示右边箭头

    public boolean showSwitch;//是否显示右边Switch
    /**
     * Null until addSwitch runs, and setChecked does nothing while it is null.
     */
    public SwitchCompat switchCompat;
    public float switchMarginRight;//switch右边的外边距
    /**
     * The initial switch state, and the last state passed to setChecked once the switch exists.
     */
    public boolean checked;
    //自定义SwitchCompat的样式
    public Drawable switchThumb;//thumb的Drawable
    public Drawable switchTrack;//轨道的Drawable

    public boolean showBottomLine;//是否显示底部线条
    public float bottomLineMarginLeft;//底部线条距离左边的margin
    public float bottomLineMarginRight;//底部线条距离右边的margin

    /**
     * The inner layout that takes the background from the attributes and hosts the switch.
     */
    public ConstraintLayout clMain;
    public View vLine;
    public ImageView ivRedDot;

    public YConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Attributes are read by their position in R.styleable.YConstraintLayout, so every index
        // must match the order of that styleable.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.YConstraintLayout);
        leftBackgroundResId = typedArray.getResourceId(0, 0);
        leftText = typedArray.getString(17);
        // Read as an integer and passed later to setTextSize, which treats it as sp, so the
        // default 15 gives 15sp text.
        leftTextSize = typedArray.getInteger(21, 15);
        leftTextColor = typedArray.getColor(16, getResources().getColor(R.color.text_333));

        // getDimension returns pixels, so the dp defaults are converted the same way, for example
        // 25dp through dp2px.
        leftMarginLeft = typedArray.getDimension(19, DensityUtils.dp2px(25));
        leftMarginTop = typedArray.getDimension(20, DensityUtils.dp2px(16));
        leftMarginBottom = typedArray.getDimension(18, DensityUtils.dp2px(16));

        leftIcon = typedArray.getDrawable(12);
        if (typedArray.hasValue(12)) {
            leftIconResId = typedArray.getResourceId(12, 0);
        }
        leftIconPadding = typedArray.getDimension(14, 0);
        leftIconWidth = typedArray.getDimension(15, 0);
        leftIconHeight = typedArray.getDimension(13, 0);

        rightText = typedArray.getString(34);
        rightTextSize = typedArray.getInteger(35, 15);
        rightTextColor = typedArray.getColor(33, getResources().getColor(R.color.text_333));

        rightMarginLeft = typedArray.getDimension(23, DensityUtils.dp2px(25));
        rightMarginRight = typedArray.getDimension(24, DensityUtils.dp2px(25));
        rightMarginTop = typedArray.getDimension(25, DensityUtils.dp2px(16));
        rightMarginBottom = typedArray.getDimension(22, DensityUtils.dp2px(16));

        rightIcon = typedArray.getDrawable(26);
        // Also spaces the arrow that showArrow adds.
        rightIconPadding = typedArray.getDimension(31, DensityUtils.dp2px(15));
        rightIconWidth = typedArray.getDimension(32, 0);
        rightIconHeight = typedArray.getDimension(27, 0);

        // applyRightIconLayout puts this value in the right margin slot of ivRight.
        rightIconMarginLeft = typedArray.getDimension(29, DensityUtils.dp2px(25));
        rightIconMarginTop = typedArray.getDimension(30, DensityUtils.dp2px(18));
        rightIconMarginBottom = typedArray.getDimension(28, DensityUtils.dp2px(18));

        editHintEnabled = typedArray.getBoolean(11, false);
        editText = typedArray.getString(3);
        editHint = typedArray.getString(7);
        editTextSize = typedArray.getInteger(10, 15);
        editTextColor = typedArray.getColor(8, getResources().getColor(R.color.text_333));
        editHintColor = typedArray.getColor(9, getResources().getColor(R.color.text_999));

        editMarginRight = typedArray.getDimension(5, DensityUtils.dp2px(25));
        editMarginTop = typedArray.getDimension(6, DensityUtils.dp2px(16));
        editMarginBottom = typedArray.getDimension(4, DensityUtils.dp2px(16));

        showArrow = typedArray.getBoolean(36, false);

        showSwitch = typedArray.getBoolean(38, false);

        checked = typedArray.getBoolean(40, false);
        switchMarginRight = typedArray.getDimension(39, DensityUtils.dp2px(25));
        switchThumb = typedArray.getDrawable(41);
        switchTrack = typedArray.getDrawable(42);

        showBottomLine = typedArray.getBoolean(37, false);

        bottomLineMarginLeft = typedArray.getDimension(2, 0);
        bottomLineMarginRight = typedArray.getDimension(1, 0);

        // Every value has been copied into fields by now, so the array can be recycled before
        // applyAttributes reads those fields.
        typedArray.recycle();
        inflateContent(context, attrs);
    }

    /**
     * Called during construction, so an override runs before a subclass's own fields are set, and
     * its layout must contain every id that bindViews looks up, because applyAttributes uses them
     * without checks.
     */
    public int getContentViewId() {
        return R.layout.layout_y_cl;
    }

    public final void inflateContent(Context context, AttributeSet attrs) {
        // Passing this as the root attaches the inflated children directly to this layout.
        LayoutInflater.from(context).inflate(getContentViewId(), this);
        bindViews(attrs);
    }

    public final void bindViews(AttributeSet attrs) {
        // Runs after the super constructor has applied any XML background, so selector_bg_item
        // replaces it.
        setBackgroundResource(R.drawable.selector_bg_item);
        setClickable(true);
        tvLeftText = findViewById(R.id.tv_left_text);
        tvRightContent = findViewById(R.id.tv_right_content);
        etContent = findViewById(R.id.et);
        ivRight = findViewById(R.id.iv_right);
        clMain = findViewById(R.id.cl_main);
        vLine = findViewById(R.id.v_line);
        ivRedDot = findViewById(R.id.iv_red);

        applyAttributes();
    }

    public final void applyAttributes() {
        // 0 means the attribute was absent, and the resource goes on clMain, not on this view.
        if (leftBackgroundResId != 0) {
            clMain.setBackgroundResource(leftBackgroundResId);
        }
        // All three sizes are in sp.
        tvLeftText.setTextSize(leftTextSize);
        tvRightContent.setTextSize(rightTextSize);
        etContent.setTextSize(editTextSize);

        if (!TextUtils.isEmpty(leftText)) {
            tvLeftText.setText(leftText);
        }

        if (!TextUtils.isEmpty(rightText)) {
            tvRightContent.setVisibility(VISIBLE);
            etContent.setVisibility(GONE);
            tvRightContent.setText(rightText);
        }

        tvLeftText.setTextColor(leftTextColor);
        tvRightContent.setTextColor(rightTextColor);
        etContent.setTextColor(editTextColor);
        // setEditTextHintColor also forces edit mode, so visibility is settled by the later steps:
        // etContent is shown when editText is non-empty or editHintEnabled is true, and otherwise
        // the last branch switches back. For example, with rightText set, editText empty and
        // editHintEnabled false, the text is hidden here and shown again at that branch.
        setEditTextHintColor(editHintColor);
        if (!TextUtils.isEmpty(editText)) {
            tvRightContent.setVisibility(GONE);
            etContent.setVisibility(VISIBLE);
            etContent.setText(editText);
        }
        if (editHintEnabled) {
            setEditTextHint(editHint);
            ConstraintLayout.LayoutParams etParams = (ConstraintLayout.LayoutParams) etContent.getLayoutParams();
            // The edit box margins from the attributes are applied only in this branch, so an
            // editText without an enabled hint keeps the margins from the layout.
            etParams.setMargins(0, (int) editMarginTop, (int) editMarginRight, (int) editMarginBottom);
            etContent.setLayoutParams(etParams);
        } else if (TextUtils.isEmpty(editText)) {
            etContent.setVisibility(GONE);
            tvRightContent.setVisibility(VISIBLE);
        }

        if (leftIcon != null) {
            // The custom size applies only when both sides are non-zero; for example, a width of
            // 20dp with a height of 0 falls back to the drawable's minimum size. Bounds must be
            // set because setCompoundDrawables uses them as they are.
            if (leftIconWidth != 0 && leftIconHeight != 0) {
                leftIcon.setBounds(0, 0, (int) leftIconWidth, (int) leftIconHeight);
            } else {
                leftIcon.setBounds(0, 0, leftIcon.getMinimumWidth(), leftIcon.getMinimumHeight());
            }
            tvLeftText.setCompoundDrawablePadding((int) leftIconPadding);
            tvLeftText.setCompoundDrawables(leftIcon, null, null, null);
        }

        // The arrow is set before rightIcon, so a rightIcon on a visible tvRightContent takes the
        // arrow's right drawable slot.
        if (showArrow) {
            showArrow();
        }

        //设置右边的Drawable
        if (rightIcon != null) {
            // The icon goes on whichever of the text and the edit box the earlier steps left
            // visible.
            if (tvRightContent.getVisibility() == VISIBLE) {
                if (rightIconWidth != 0 && rightIconHeight != 0) {
                    rightIcon.setBounds(0, 0, (int) rightIconWidth, (int) rightIconHeight);
                } else {
                    rightIcon.setBounds(0, 0, rightIcon.getMinimumWidth(), rightIcon.getMinimumHeight());
                }
                tvRightContent.setCompoundDrawablePadding((int) rightIconPadding);
                tvRightContent.setCompoundDrawables(null, null, rightIcon, null);
            } else {
                if (rightIconWidth != 0 && rightIconHeight != 0) {
                    rightIcon.setBounds(0, 0, (int) rightIconWidth, (int) rightIconHeight);
                } else {
                    rightIcon.setBounds(0, 0, rightIcon.getMinimumWidth(), rightIcon.getMinimumHeight());
                }
                etContent.setCompoundDrawablePadding((int) rightIconPadding);
                etContent.setCompoundDrawables(null, null, rightIcon, null);
            }

        }

        //设置左边的边距
        LayoutParams leftParams = (LayoutParams) tvLeftText.getLayoutParams();
        // The left label always gets a right margin of 0.
        leftParams.setMargins((int) leftMarginLeft, (int) leftMarginTop, 0, (int) leftMarginBottom);
        tvLeftText.setLayoutParams(leftParams);

        //设置右边的文字边距设置
        LayoutParams rightParams = (LayoutParams) tvRightContent.getLayoutParams();
        rightParams.setMargins((int) rightMarginLeft, (int) rightMarginTop, (int) rightMarginRight, (int) rightMarginBottom);
        tvRightContent.setLayoutParams(rightParams);

        if (showSwitch) {
            addSwitch();
        }

        //设置底部线的边距
        if (showBottomLine) {
            // Only non-zero margins overwrite the layout's values. For example, a left margin of
            // 16dp with a right margin of 0 changes only the left side, and 0 on both sides keeps
            // the layout's margins.
            if (bottomLineMarginLeft != 0 && bottomLineMarginRight != 0) {
                LayoutParams params = (LayoutParams) vLine.getLayoutParams();
                params.setMargins((int) bottomLineMarginLeft, params.topMargin, (int) bottomLineMarginRight, params.bottomMargin);
                vLine.setLayoutParams(params);
            } else if (bottomLineMarginLeft != 0) {
                LayoutParams params = (LayoutParams) vLine.getLayoutParams();
                params.setMargins((int) bottomLineMarginLeft, params.topMargin, params.rightMargin, params.bottomMargin);
                vLine.setLayoutParams(params);
            } else if (bottomLineMarginRight != 0) {
                LayoutParams params = (LayoutParams) vLine.getLayoutParams();
                params.setMargins(params.leftMargin, params.topMargin, (int) bottomLineMarginRight, params.bottomMargin);
                vLine.setLayoutParams(params);
            }
            vLine.setVisibility(VISIBLE);
        } else {
            vLine.setVisibility(GONE);
        }
    }

    public final void addSwitch() {
        // Created once, and given a fixed id because ConstraintSet refers to views only by id.
        if(switchCompat == null) {
            switchCompat = new SwitchCompat(context);
            switchCompat.setId(R.id.qclRightSwitchId);
        }
        switchCompat.setChecked(checked);
        // Without attribute drawables, the selector_thumb and selector_track defaults are used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (switchThumb != null) {
                switchCompat.setThumbDrawable(switchThumb);
            }else{
                switchCompat.setThumbDrawable(ContextCompat.getDrawable(context, R.drawable.selector_thumb));
            }
            if (switchTrack != null) {
                switchCompat.setTrackDrawable(switchTrack);
            }else{
                switchCompat.setTrackDrawable(ContextCompat.getDrawable(context, R.drawable.selector_track));
            }
        }

        clMain.addView(switchCompat);
        // clone copies the current constraints of clMain's children, and applyTo writes them back
        // with the switch's new ones.
        ConstraintSet set = new ConstraintSet();
        set.clone(clMain);
        // Linking both top and bottom to the parent centers the switch vertically, and the right
        // link holds it switchMarginRight from the edge.
        set.connect(switchCompat.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        set.connect(switchCompat.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, (int) switchMarginRight);
        set.connect(switchCompat.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        set.applyTo(clMain);
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                requireCheckedListener(YConstraintLayout.this);
            }
        });
    }

    public static CheckedChangeListener requireCheckedListener(YConstraintLayout instance) {
        return null;
    }

    /**
     * 获取编辑框文本内容
     */
    public String getEditTextContent() {
        // A hidden edit box reports "" even if it holds text, and visible text is trimmed, so "
        // 12 " gives "12".
        if (etContent.getVisibility() == VISIBLE) {
            return etContent.getEditableText().toString().trim();
        } else {
            return "";
        }
    }

    /**
     * 获取右边的文本内容
     */
    public String getRightContent() {
        // Returns the label's text whether or not it is visible.
        return tvRightContent.getText().toString();
    }

    /**
     * 设置左边内容文本颜色
     */
    public void setLeftContentColor(int colorId) {
        // Takes a color resource id and resolves it, unlike setEditTextHintColor, which takes a
        // color value.
        tvLeftText.setTextColor(getResources().getColor(colorId));
    }

    /**
     * 设置右边内容文本颜色
     */
    public void setRightTextColor(int colorId) {
        tvRightContent.setTextColor(getResources().getColor(colorId));
    }

    /**
     * 设置整个控件右边图标的大小
     */
    public void setIvRightSize(int width, int height) {
        // Values are in dp, and a value of 0 or less keeps that dimension; for example, (20, 0)
        // changes only the width, to dp2px(20).
        LayoutParams params = (LayoutParams) ivRight.getLayoutParams();
        if (width > 0) {
            params.width = DensityUtils.dp2px(width);
        }
        if (height > 0) {
            params.height = DensityUtils.dp2px(height);
        }
        ivRight.setLayoutParams(params);
    }

    public void setRightDrawable(Drawable resId) {
        applyRightIconLayout();
        ivRight.setImageDrawable(resId);
    }

    /**
     * Both overloads hide the right text and size ivRight from the attributes before they set the
     * image.
     */
    public void setRightDrawable(int resId) {
        applyRightIconLayout();
        ivRight.setImageResource(resId);
    }

    public final void applyRightIconLayout() {
        tvRightContent.setVisibility(GONE);
        // The cast requires ivRight to sit in a ConstraintLayout.
        ViewGroup.MarginLayoutParams params = (LayoutParams) ivRight.getLayoutParams();
        // The pixel sizes from the attributes are written as they are, including their default of
        // 0.
        params.width = (int) rightIconWidth;
        params.height = (int) rightIconHeight;
        params.setMargins(0, (int) rightIconMarginTop, (int) rightIconMarginLeft, (int) rightIconMarginBottom);
        ivRight.setLayoutParams(params);
    }

    /**
     * Sets only the image and changes no layout or visibility, unlike setRightDrawable.
     */
    public void setIvRightDrawable(int resId) {
        ivRight.setImageResource(resId);
    }

    /**
     * Has side effects, because it also applies the icon layout and hides tvRightContent;
     * getIvRight returns the view without them.
     */
    public ImageView getRightIv() {
        applyRightIconLayout();
        return ivRight;
    }

    public void showRedPoint() {
        ivRedDot.setVisibility(VISIBLE);
    }

    public void hideRedPoint() {
        ivRedDot.setVisibility(GONE);
    }

    /**
     * 设置整个控件右边图标的右边距
     */
    public void setIvRightMarginRight(int marginRight) {
        LayoutParams params = (LayoutParams) ivRight.getLayoutParams();
        // The value is in dp, and the top, left and bottom margins are reset to 0.
        params.setMargins(0, 0, DensityUtils.dp2px(marginRight), 0);
        ivRight.setLayoutParams(params);
    }

    public ImageView getIvRight() {
        return ivRight;
    }

    /**
     * 设置左边的文字
     */
    public void setLeftTextContent(String text) {
        // Null or empty text leaves the label unchanged, and the margins from the attributes are
        // applied again.
        if (!TextUtils.isEmpty(text)) {
            tvLeftText.setText(text);
            LayoutParams leftParams = (LayoutParams) tvLeftText.getLayoutParams();
            leftParams.setMargins((int) leftMarginLeft, (int) leftMarginTop, 0, (int) leftMarginBottom);
            tvLeftText.setLayoutParams(leftParams);
        }
    }

    public TextView getRightTextView() {
        return tvRightContent;
    }

    /**
     * 设置编辑框的文本
     */
    public void setEditTextContent(String content) {
        // Switches to edit mode and applies the edit margins from the attributes. Empty content
        // keeps any existing text, and new text puts the cursor at its end, so "abc" gives a
        // selection of 3.
        tvRightContent.setVisibility(GONE);
        etContent.setVisibility(VISIBLE);
        LayoutParams etParams = (LayoutParams) etContent.getLayoutParams();
        etParams.setMargins(0, (int) editMarginTop, (int) editMarginRight, (int) editMarginBottom);
        etContent.setLayoutParams(etParams);
        if (!TextUtils.isEmpty(content)) {
            etContent.setText(content);
            etContent.setSelection(etContent.getText().toString().length());
        }
    }

    public void setEditTextContentCommo(String content) {
        tvRightContent.setVisibility(GONE);
        etContent.setVisibility(VISIBLE);
        LayoutParams etParams = (LayoutParams) etContent.getLayoutParams();
        etParams.setMargins(0, (int) editMarginTop, (int) editMarginRight, (int) editMarginBottom);
        etContent.setLayoutParams(etParams);

        // The only difference from setEditTextContent is that input is limited to one line.
        etContent.setSingleLine(true);

        if (!TextUtils.isEmpty(content)) {
            etContent.setText(content);
            etContent.setSelection(etContent.getText().toString().length());
        }
    }

    /**
     * 设置编辑框提示文字
     */
    public void setEditTextHint(String hint) {
        // Switches to edit mode even when the hint is empty.
        tvRightContent.setVisibility(GONE);
        etContent.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(hint)) {
            etContent.setHint(hint);
        }
    }

    /**
     * 设置编辑框的输入类型
     */
    public void setEditTextInput(int inputType) {
        etContent.setInputType(inputType);
    }

    /**
     * 设置编辑框提示文字颜色
     */
    public void setEditTextHintColor(int color) {
        // Takes a color value, and forces edit mode as a side effect.
        tvRightContent.setVisibility(GONE);
        etContent.setVisibility(VISIBLE);
        etContent.setHintTextColor(color);
    }

    /**
     * 设置输入类型为纯数字
     */
    public void setNumInputType() {
        // Replaces the whole input type, so any flags set before are dropped.
        etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * 设置输入类型为小数
     */
    public void setDecimalInputType() {
        etContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    /**
     * 设置右边内容文字
     */
    public void setRightContent(String content) {
        // Switches to text mode, and null or empty content clears the previous text.
        tvRightContent.setVisibility(VISIBLE);
        etContent.setVisibility(GONE);
        if (!TextUtils.isEmpty(content)) {
            tvRightContent.setText(content);
        } else {
            tvRightContent.setText("");
        }
    }

    /**
     * 设置右边内容文字
     */
    public void setRightContent(String content, int resId) {
        tvRightContent.setVisibility(VISIBLE);
        etContent.setVisibility(GONE);
        if (!TextUtils.isEmpty(content)) {
            tvRightContent.setText(content);
        } else {
            tvRightContent.setText("");
        }
        // resId acts only as a flag: 0 clears all four compound drawables, and any other value
        // shows ic_arrow_right_gray at its intrinsic size.
        if (resId == 0) {
            tvRightContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            tvRightContent.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_right_gray), null);
        }
    }

    public EditText getEditText(){
        return etContent;
    }

    /**
     * 是否显示底部线条
     */
    public void setBottomLineVisible(int visible){
        // Expects a View visibility constant such as VISIBLE or GONE.
        if(vLine != null)
            vLine.setVisibility(visible);
    }

    /**
     * 设置开关是否选择
     */
    public void setChecked(boolean checked) {
        // Before addSwitch has run, neither the switch nor the stored checked value changes.
        if(switchCompat != null) {
            this.checked = checked;
            switchCompat.setChecked(checked);
        }
    }

    public SwitchCompat getSwitch(){
        return switchCompat;
    }

    /**
     * 显示右边的箭头
     */
    public void showArrow() {
        // The arrow is 10 by 14dp and replaces every compound drawable of tvRightContent, so it
        // shows only while the text is visible, not in edit mode.
        tvRightContent.setCompoundDrawablePadding((int) rightIconPadding);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_arrow_right_gray, null);
        drawable.setBounds(0, 0, DensityUtils.dp2px(10), DensityUtils.dp2px(14));
        tvRightContent.setCompoundDrawables(null, null, drawable, null);
    }

    public void hideArrow(){
        // Clears all four slots, which also removes a rightIcon set from the attributes.
        tvRightContent.setCompoundDrawables(null, null, null, null);
    }

    public void setCheckedChangeListener(CheckedChangeListener listener) {
    }

    public interface CheckedChangeListener {

    }
}
