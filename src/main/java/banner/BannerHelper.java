package banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.ui.coupon.mine.MyCouponActivity;

import service.UserManager;
import util.DensityUtils;

/**
 * The banner strip above a coupon list: after a coupon was taken (RxBus code 10000 makes the
 * screen reload it) it tells of the new coupon and opens My coupons; with none it is hidden.
 */
public class BannerHelper {

    public static void load(LinearLayout container, Activity activity) {
        // Cleared first, so repeated loads never stack banners in the container.
        container.removeAllViews();
        if (!UserManager.getInstance().hasNewCoupon()) {
            container.setVisibility(View.GONE);
            return;
        }
        TextView tvBanner = new TextView(activity);
        int padding = DensityUtils.dp2px(12);
        tvBanner.setPadding(padding, padding, padding, padding);
        tvBanner.setGravity(Gravity.CENTER_VERTICAL);
        tvBanner.setBackgroundColor(Color.parseColor("#FFF3E0"));
        tvBanner.setTextColor(Color.parseColor("#E65100"));
        tvBanner.setText("你领到了新的代金券，点击查看 >");
        tvBanner.setOnClickListener(v -> {
            // The flag is cleared before My coupons opens, so the next load hides the banner.
            UserManager.getInstance().setHasNewCoupon(false);
            MyCouponActivity.start(activity, false);
        });
        container.addView(tvBanner, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        container.setVisibility(View.VISIBLE);
    }
}
