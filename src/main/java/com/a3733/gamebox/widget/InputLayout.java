/*
 * Lays out one form row: a title, an editable field, a read-only value text that mirrors the
 * field, an arrow icon and a divider line. When the row comes from XML, its attributes set the
 * hint, title, icon, arrow and line visibility, and title width. Every text change is copied into
 * the value view and reported to the listener with a flag for whether any text remains. Setting a
 * click listener hides the field and shows the value view instead, turning the row into a tap
 * target whose value is set through setText.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xyzx.zxsq.R;

public class InputLayout extends FrameLayout {

    public EditText editText;

    public TextView titleView;
    public TextView valueView;
    public View lineView;
    public ImageView arrowView;

    public OnInputChangedListener inputChangedListener;

    public InputLayout(@NonNull Context context) {
        super(context);
        // With no attributes the code skips all styled settings and keeps the layout's defaults.
        initView(null);
    }

    public InputLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public InputLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public String getText() {
        // Returns a copy of the field's current text as a String.
        return editText.getText().toString();
    }

    public boolean isEmpty() {
        return editText.getText().length() == 0;
    }

    public final void initView(AttributeSet attrs) {
        Context context = getContext();
        View inflate = View.inflate(context, R.layout.item_input_layout, this);
        titleView = inflate.findViewById(R.id.tvName);
        editText = inflate.findViewById(R.id.etContent);
        valueView = inflate.findViewById(R.id.tvContent);
        arrowView = inflate.findViewById(R.id.ivArrow);
        lineView = inflate.findViewById(R.id.line);
        // Styled attributes are read by position in the InputLayout styleable array: 0 is the
        // icon, 1 the hint, 2 the title, 3 the title width, 4 show arrow (default true) and 5 show
        // line (default true).
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.InputLayout);
            CharSequence hint = ta.getText(1);
            CharSequence text = ta.getText(2);
            Drawable drawable = ta.getDrawable(0);
            boolean showArrow = ta.getBoolean(4, true);
            boolean showLine = ta.getBoolean(5, true);
            float titleWidth = ta.getDimension(3, 0);
            // A width of 0, which is also the result when the attribute is absent, keeps the
            // layout's own title width.
            if (titleWidth != 0)
                titleView.getLayoutParams().width = (int) titleWidth;
            if (!TextUtils.isEmpty(hint)) {
                editText.setHint(hint);
                // The hint goes on both views so it still shows after a click listener swaps the
                // field for the value view.
                valueView.setHint(hint);
            }
            if (!TextUtils.isEmpty(text)) titleView.setText(text);
            if (drawable != null) arrowView.setImageDrawable(drawable);
            // A hidden arrow stays INVISIBLE and keeps its space, while a hidden line is GONE and
            // frees its space.
            arrowView.setVisibility(showArrow ? VISIBLE : INVISIBLE);
            lineView.setVisibility(showLine ? VISIBLE : GONE);
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirroring every change keeps the value view in step with the field, so switching
                // views never shows stale text.
                valueView.setText(s);
                // Reports whether any text remains in the field after the change.
                if (inputChangedListener != null) inputChangedListener.onInputChanged(s.length() != 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void setEditable(boolean editable) {
        editText.setEnabled(editable);
        // Current focus is removed; the field can take typing focus again only when editable.
        editText.setFocusable(editable);
        editText.clearFocus();
        editText.setFocusableInTouchMode(editable);
    }

    public void setError(String error) {
        editText.setError(error);
    }

    public void setFocus() {
        editText.requestFocus();
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // The swap is one-way. Passing null still hides the field, and nothing in this class shows
        // it again.
        editText.setVisibility(View.GONE);
        valueView.setVisibility(View.VISIBLE);
        super.setOnClickListener(l);
    }

    public void setOnInputChangedListener(OnInputChangedListener l) {
        inputChangedListener = l;
    }

    public void setShowArrow(boolean showArrow) {
        arrowView.setVisibility(showArrow ? VISIBLE : INVISIBLE);
    }

    public void setShowLine(boolean showLine) {
        lineView.setVisibility(showLine ? VISIBLE : GONE);
    }

    public void setText(String text) {
        // Null becomes an empty string so that setSelection gets a valid length.
        if (text == null) text = "";
        editText.setText(text);
        // Places the cursor after the last character. setText has already run the text watcher, so
        // the value view and the listener are updated.
        editText.setSelection(text.length());
    }

    public interface OnInputChangedListener {
        void onInputChanged(boolean hasInput);
    }

}
