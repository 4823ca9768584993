/*
 * A PopupWindow whose setup is handled by a PopupHelper bound to it at construction. Callers fill
 * a Builder, and build() creates the window and has PopupParams push content, size, focus, dimming
 * and animation into the helper. It then hands the inflated layout to an optional ViewInitializer
 * and measures the content without limits. getWidth and getHeight report that measured size rather
 * than the configured size, and dismiss resets the host Activity window's alpha to 1.
 */
package cn.melsavio.libraries.util;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public class CommonPopupWindowUtils extends PopupWindow {


    public final PopupHelper popupHelper;

    public CommonPopupWindowUtils(Context context) {
        this.popupHelper = new PopupHelper(context, this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs on every dismiss, even if no alpha was set; it casts the context to Activity, so
        // the popup must be built from an Activity context.
        popupHelper.setBackgroundAlpha(1f);
    }

    @Override
    public int getWidth() {
        // Reflects the measurement taken in build(); a content view that was never measured
        // reports 0.
        return popupHelper.contentView.getMeasuredWidth();
    }

    @Override
    public int getHeight() {
        return popupHelper.contentView.getMeasuredHeight();
    }

    /**
     * UNSPECIFIED in both directions lets the view take its natural size with no parent limit, so
     * the popup's size is known before it is shown.
     */
    public static void measureWidthAndHeight(View contentView) {
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    public static class Builder {
        public final PopupHelper.PopupParams params;
        public ViewInitializer listener;

        public Builder(Context context) {
            params = new PopupHelper.PopupParams(context);
        }

        /**
         * Clearing the custom view matters because PopupParams.apply prefers a custom view over a
         * layout id when both are set.
         */
        public Builder setLayoutId(int layoutId) {
            this.params.customView = null;
            this.params.layoutId = layoutId;
            return this;
        }

        public Builder setViewListener(ViewInitializer listener) {
            this.listener = listener;
            return this;
        }

        /**
         * A 0 in either value makes the popup wrap its content in both directions; see
         * PopupHelper.setPopupSize.
         */
        public Builder setSize(int width, int height) {
            this.params.width = width;
            this.params.height = height;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            this.params.focusable = focusable;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            // The flag makes apply() set an animation only when this setter ran, so 0 can still be
            // passed as a style.
            this.params.hasAnimationStyle = true;
            this.params.animationStyle = animationStyle;
            return this;
        }

        public Builder setAlpha(float alpha) {
            this.params.hasAlpha = true;
            this.params.alpha = alpha;
            return this;
        }

        /**
         * Throws IllegalArgumentException from apply() when no layout id or custom view was set.
         */
        public CommonPopupWindowUtils build() {
            CommonPopupWindowUtils tempPopup = new CommonPopupWindowUtils(this.params.context);

            this.params.apply(tempPopup.popupHelper);

            // The initializer runs only for inflated layouts, and after apply() so the content
            // view already exists.
            if (this.listener != null && this.params.layoutId != 0) {
                this.listener.initView(tempPopup.popupHelper.contentView, this.params.layoutId);
            }

            measureWidthAndHeight(tempPopup.popupHelper.contentView);
            return tempPopup;
        }
    }

    public interface ViewInitializer {
        void initView(View view, int layoutResId);
    }

}
