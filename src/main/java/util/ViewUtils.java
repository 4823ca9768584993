/*
 * Changes the margins of a view whose layout params are MarginLayoutParams. marginParams returns
 * null for missing or other params, and each setter then does nothing. After editing, each setter
 * passes the same params back to setLayoutParams so the view lays out again.
 */
package util;

import android.view.View;
import android.view.ViewGroup;

/** Margin setters for views inside a layout with margins. */
public class ViewUtils {

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams lp = marginParams(view);
        if (lp == null) {
            return;
        }
        lp.setMargins(left, top, right, bottom);
        view.setLayoutParams(lp);
    }

    public static void setBottomMargin(View view, int bottom) {
        ViewGroup.MarginLayoutParams lp = marginParams(view);
        if (lp == null) {
            return;
        }
        lp.bottomMargin = bottom;
        view.setLayoutParams(lp);
    }

    public static void setMarginStart(View view, int start) {
        ViewGroup.MarginLayoutParams lp = marginParams(view);
        if (lp == null) {
            return;
        }
        // Start and end margins are resolved against the layout direction, so in a right-to-left
        // layout the start margin lands on the right side.
        lp.setMarginStart(start);
        view.setLayoutParams(lp);
    }

    public static void setMarginEnd(View view, int end) {
        ViewGroup.MarginLayoutParams lp = marginParams(view);
        if (lp == null) {
            return;
        }
        lp.setMarginEnd(end);
        view.setLayoutParams(lp);
    }

    private static ViewGroup.MarginLayoutParams marginParams(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        return lp instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lp : null;
    }
}
