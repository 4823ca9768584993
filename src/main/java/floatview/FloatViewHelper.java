/*
 * Shows a dark, rounded text bubble in a PopupWindow just above an anchor view, at most once per
 * key. The key's flag in the private "float_guide" preferences is written only when the popup is
 * dismissed, so an undismissed bubble is offered again on a later call. The public methods differ
 * only in key, anchor and text.
 */
package floatview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import util.ActivityNavigator;
import util.DensityUtils;

/** One-time guide bubbles pointing at a new place in a screen; a tap closes them for good. */
public class FloatViewHelper {

    private static final String PREFS = "float_guide";
    private static final FloatViewHelper INSTANCE = new FloatViewHelper();

    public static FloatViewHelper getInstance() {
        return INSTANCE;
    }

    /** Bubble above the bottom tab that now leads to the game library. */
    public void showFloatView(Activity activity, View tab) {
        showOnce(activity, "main_tab", tab, "游戏库在这里");
    }

    /** Bubble over the first game of the transfer list; it names where the user's transfers are kept. */
    public void show(Activity activity, TextView myEntry, View firstItem) {
        showOnce(activity, "transform", firstItem,
                "点击游戏申请转游，进度可在「" + myEntry.getText() + "」查看");
    }

    private void showOnce(Activity activity, String key, View anchor, String text) {
        // A view not yet attached has no window token, and showing a popup against it would fail,
        // so the call is skipped and the bubble stays unseen for a later try.
        if (ActivityNavigator.isFinishing(activity) || anchor.getWindowToken() == null) {
            return;
        }
        final SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(key, false)) {
            return;
        }
        TextView bubble = new TextView(activity);
        bubble.setText(text);
        bubble.setTextColor(Color.WHITE);
        bubble.setTextSize(13);
        int pad = DensityUtils.dp2px(8);
        bubble.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(DensityUtils.dp2px(6));
        bubble.setBackground(bg);

        final PopupWindow popup = new PopupWindow(bubble, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // A background drawable lets outside touches reach the popup so outside-touchable can
        // close it; a tap on the bubble closes it too, and either way the dismiss listener stores
        // the key.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        bubble.setOnClickListener(v -> popup.dismiss());
        popup.setOnDismissListener(() -> prefs.edit().putBoolean(key, true).apply());

        // Measuring first gives the bubble's size: an anchor at x 100, 200 wide, with a bubble 120
        // wide gives x = 100 + 80/2 = 140, centred; y is the anchor's top minus the bubble height
        // minus 4dp, and both are kept at 0 or more.
        bubble.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] loc = new int[2];
        anchor.getLocationInWindow(loc);
        int x = loc[0] + (anchor.getWidth() - bubble.getMeasuredWidth()) / 2;
        int y = loc[1] - bubble.getMeasuredHeight() - DensityUtils.dp2px(4);
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, Math.max(0, x), Math.max(0, y));
    }
}
