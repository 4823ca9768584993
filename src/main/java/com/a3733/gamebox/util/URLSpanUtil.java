/*
 * Rewrites the URLSpans in a TextView's text into ClickableSpans that draw with the given colour
 * and underline setting and pass their url to the listener. Each span is replaced at the same
 * start, end and flags on a copy of the text. The copy is then set back with LinkMovementMethod so
 * taps reach the spans.
 */
package com.a3733.gamebox.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Turns the links (URLSpan, as made by Html.fromHtml) of a text view into links of the given
 * colour that hand their url to a listener instead of the system browser.
 */
public class URLSpanUtil {

    public interface LinkClickListener {
        void onLinkClick(String url);
    }

    public static void process(TextView textView, final int color, final boolean underline, final LinkClickListener listener) {
        CharSequence text = textView.getText();
        // Text without spans is left as it is, and no movement method is set.
        if (!(text instanceof Spanned)) {
            return;
        }
        // Works on a copy, since the view's text need not be editable; the copy keeps every other
        // span.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        URLSpan[] spans = builder.getSpans(0, builder.length(), URLSpan.class);
        for (URLSpan span : spans) {
            final String url = span.getURL();
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            int flags = builder.getSpanFlags(span);
            // The old span is removed first, so the two spans never both handle a tap on the same
            // range.
            builder.removeSpan(span);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // With a null listener, links are still styled but taps do nothing.
                    if (listener != null) {
                        listener.onLinkClick(url);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(underline);
                }
            }, start, end, flags);
        }
        textView.setText(builder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Colour 0 is fully transparent, so no highlight box shows while a link is pressed.
        textView.setHighlightColor(0);
    }
}
