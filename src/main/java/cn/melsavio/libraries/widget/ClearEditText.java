/*
 * Edit text with a clear cross drawn on its right edge. updateClear reacts to every text or focus
 * change by widening the right padding to reserve room, onDraw paints the cross inside that
 * reserved strip, and onTouchEvent treats a release there as a request to empty the field.
 */
package cn.melsavio.libraries.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 带清除按钮的输入框：有焦点且有文字时右侧画一个 ×，点它清空输入
 */
public class ClearEditText extends AppCompatEditText {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean showClear;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(0xffbbbbbb);
        // Stroke width is 1.5 dp converted to pixels by screen density.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 1.5f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClear();
            }
        });
        setOnFocusChangeListener((v, hasFocus) -> updateClear());
    }

    public int clearSize() {
        // 16 dp in pixels, for example 48 at density 3. The cross is this wide and the reserved
        // padding is twice this.
        return (int) (getResources().getDisplayMetrics().density * 16);
    }

    public void updateClear() {
        boolean show = hasFocus() && length() > 0;
        // Acts only on a change of state, so the padding grows once when the cross appears and
        // shrinks once when it goes. Right padding set elsewhere while the cross shows still loses
        // 2 × clearSize on hiding.
        if (show != showClear) {
            showClear = show;
            // 给 × 留出右边距
            setPadding(getPaddingLeft(), getPaddingTop(),
                    show ? getPaddingRight() + clearSize() * 2 : Math.max(0, getPaddingRight() - clearSize() * 2),
                    getPaddingBottom());
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showClear) {
            float half = clearSize() / 2f;
            // The centre sits one clearSize into the reserved strip, which is its middle. scrollX
            // is added because the view's canvas is translated by the scroll offset.
            float cx = getScrollX() + getWidth() - getPaddingRight() + clearSize();
            float cy = getHeight() / 2f;
            canvas.drawLine(cx - half, cy - half, cx + half, cy + half, paint);
            canvas.drawLine(cx - half, cy + half, cx + half, cy - half, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A release anywhere right of the content area counts, including any original right
        // padding. setText("") then triggers afterTextChanged, which hides the cross and restores
        // the padding.
        if (showClear && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > getWidth() - getPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
