/*
 * TextView that puts a zero-width space after each character of any text passed to setText. Line
 * breaking can then break at any character instead of only at word boundaries.
 */
package cn.melsavio.libraries.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 中英文混排的标题：逐字换行（不按英文单词整体换行），行尾不会因为一个长单词留下大片空白
 */
public class MTextView extends AppCompatTextView {

    public MTextView(Context context) {
        super(context);
    }

    public MTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null skips the rewrite and goes straight to the base class.
        if (text == null) {
            super.setText(null, type);
            return;
        }
        // 每个字符后插入零宽空格，让排版可以在任意字符处换行
        StringBuilder sb = new StringBuilder(text.length() * 2);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            sb.append(c);
            // No space is added after a newline, or between a high surrogate and its low
            // surrogate, so supplementary characters stay whole. Example: "ab" becomes a, ZWSP, b,
            // ZWSP. Only characters are copied, so spans in a Spanned input are not carried over.
            if (c != '\n' && !Character.isHighSurrogate(c)) {
                sb.append('\u200B');
            }
        }
        super.setText(sb, type);
    }
}
