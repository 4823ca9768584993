/*
 * Applies content, size, touch behavior, animation and background dimming to a PopupWindow it is
 * given, and keeps the resolved content view so callers can measure it. PopupParams collects the
 * settings and apply pushes them in a fixed order: content first, so a missing content source
 * throws before anything else changes, then size, focus, optional alpha and optional animation.
 * Content comes from either a layout id, which is inflated, or a ready view, and each setter
 * clears the other source.
 */
package cn.melsavio.libraries.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupHelper {
    /**
     * The view last handed to the popup; it stays null until applyContentView finds a source.
     */
    public View contentView;
    /**
     * Filled by setBackgroundAlpha; it is the host Activity's window, not the popup's.
     */
    public Window window;
    public Context context;
    public int layoutId;
    public View customView;
    public PopupWindow popupWindow;

    public PopupHelper(Context context, PopupWindow popupWindow) {
        this.context = context;
        this.popupWindow = popupWindow;
    }

    public final void setAnimationStyle(int animationStyle) {
        this.popupWindow.setAnimationStyle(animationStyle);
    }

    public static void setAnimationStyleOf(PopupHelper popupHelper, int animationStyle) {
        popupHelper.setAnimationStyle(animationStyle);
    }

    public final void setTouchable(boolean notCanceled) {
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // One flag drives both outside touches and focus, so a focusable popup is also dismissed
        // by a tap outside it; false turns both off.
        this.popupWindow.setOutsideTouchable(notCanceled);
        this.popupWindow.setFocusable(notCanceled);
    }

    public static void setFocusableOf(PopupHelper popupHelper, boolean notCanceled) {
        popupHelper.setTouchable(notCanceled);
    }

    public final void setPopupSize(int inputWidth, int inputHeight) {
        // Zero in either value switches both to WRAP_CONTENT, e.g. (300, 0) gives a popup that
        // wraps its content, not one 300px wide.
        if (inputWidth == 0 || inputHeight == 0) {
            this.popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            this.popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            this.popupWindow.setWidth(inputWidth);
            this.popupWindow.setHeight(inputHeight);
        }
    }

    public static void setSize(PopupHelper popupHelper, int inputWidth, int inputHeight) {
        popupHelper.setPopupSize(inputWidth, inputHeight);
    }

    public final void applyContentView() {
        // A layout id wins over a custom view; if neither is set, contentView keeps its earlier
        // value, which may be null.
        if (this.layoutId != 0) {
            this.contentView = LayoutInflater.from(this.context).inflate(this.layoutId, null);
        } else if (this.customView != null) {
            this.contentView = this.customView;
        }
        this.popupWindow.setContentView(this.contentView);
    }

    public void setContentView(View customView) {
        this.customView = customView;
        // Clearing the layout id is what lets applyContentView choose the custom view.
        this.layoutId = 0;
        this.applyContentView();
    }

    public void setLayoutIdAndApply(int layoutId) {
        this.customView = null;
        this.layoutId = layoutId;
        this.applyContentView();
    }

    public void setBackgroundAlpha(float bgAlpha) {
        // The context must be an Activity or the cast throws ClassCastException; the alpha applies
        // to the whole Activity window behind the popup.
        this.window = ((Activity) this.context).getWindow();
        WindowManager.LayoutParams lp = this.window.getAttributes();
        // 1 is fully opaque; e.g. 0.5 makes the Activity window half transparent until dismiss
        // resets it.
        lp.alpha = bgAlpha;
        this.window.setAttributes(lp);
    }

    /**
     * A plain holder filled by the Builder; hasAlpha and hasAnimationStyle record whether a value
     * was set, so the default 0 is not applied by accident.
     */
    public static class PopupParams {
        public Context context;
        public int layoutId;
        public View customView;
        public int width;
        public int height;
        /**
         * Defaults to true, so popups take focus and close on outside taps unless the builder
         * turns this off.
         */
        public boolean focusable = true;
        public boolean hasAnimationStyle;
        public int animationStyle;
        public boolean hasAlpha;
        public float alpha;

        public PopupParams(Context context) {
            this.context = context;
        }

        public void apply(PopupHelper popupHelper) {
            // A custom view takes priority over a layout id.
            if (this.customView != null) {
                popupHelper.setContentView(this.customView);
            } else if (this.layoutId != 0) {
                popupHelper.setLayoutIdAndApply(this.layoutId);
            } else {
                // Reached when neither source is set, before size, focus, alpha or animation are
                // touched.
                throw new IllegalArgumentException("PopupView's contentView is null");
            }

            // The default width and height of 0 mean the popup wraps its content.
            PopupHelper.setSize(popupHelper, this.width, this.height);
            PopupHelper.setFocusableOf(popupHelper, this.focusable);

            if (this.hasAlpha) {
                popupHelper.setBackgroundAlpha(this.alpha);
            }
            if (this.hasAnimationStyle) {
                PopupHelper.setAnimationStyleOf(popupHelper, this.animationStyle);
            }
        }
    }
}
