package app.common;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Shows a text with some words in colour, and sets view paddings.
 */
public class TextHighlighter {

    /** Shows text with every occurrence of key (any value, as text) in the colour. */
    public static void highlight(TextView textView, String text, Object key, @ColorRes int colorRes) {
        // A null key shows the text with no colour; any other value is matched as its text, e.g.
        // the number 5 colours every "5".
        highlightAll(textView, text, colorRes, key == null ? null : String.valueOf(key));
    }

    /** Shows text with every occurrence of each key in the colour. */
    public static void highlightAll(TextView textView, String text, @ColorRes int colorRes, String... keys) {
        if (textView == null) {
            return;
        }
        // A null text clears the view, not leaving the old text.
        if (text == null) {
            textView.setText(null);
            return;
        }
        int color = ContextCompat.getColor(textView.getContext(), colorRes);
        SpannableString span = new SpannableString(text);
        if (keys != null) {
            for (String key : keys) {
                // An empty key would match at every index and never advance the search, so it is
                // skipped.
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                int start = text.indexOf(key);
                while (start >= 0) {
                    // Each match needs its own span object; setting the same object again would
                    // move it, not add a second.
                    span.setSpan(new ForegroundColorSpan(color), start, start + key.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The search resumes after the match, so matches never overlap: key "aa" in
                    // "aaa" colours only the first two letters.
                    start = text.indexOf(key, start + key.length());
                }
            }
        }
        textView.setText(span);
    }

    public static void setPadding(View view, int left, int top, int right, int bottom) {
        if (view != null) {
            view.setPadding(left, top, right, bottom);
        }
    }
}
