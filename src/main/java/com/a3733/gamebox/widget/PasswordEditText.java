/*
 * Keeps a show/hide flag that chooses the transformation method. The constructor sets a password
 * input type and applies the hidden state. Each tap on the end drawable flips the flag and applies
 * it again, keeping the cursor where it was.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A password field: the text is hidden; a tap on the end drawable (if the layout gives one)
 * shows or hides it.
 */
public class PasswordEditText extends AppCompatEditText {

    private boolean mShowPassword;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setSingleLine();
        updateTransformation();
    }

    private void updateTransformation() {
        // Changing the transformation moves the cursor, so the old position is saved and put back.
        // A value of -1 or one past the text length is skipped.
        int selection = getSelectionEnd();
        setTransformationMethod(mShowPassword ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        if (selection >= 0 && getText() != null && selection <= getText().length()) {
            setSelection(selection);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable, in left, top, right, bottom order.
        Drawable end = getCompoundDrawables()[2];
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width()) {
            mShowPassword = !mShowPassword;
            updateTransformation();
            // The up event is consumed, so the text view does not also handle it.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
