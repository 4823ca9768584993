package app.common;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPlatform;

import java.util.List;

import cn.melsavio.libraries.widget.ImagePager;
import image.ImageLoader;

/**
 * Fills the text parts of game rows: title with subtitle or icon tag, platform labels, picture
 * strips.
 */
public class GameTextBinder {

    /**
     * Title of the game; the second view is either the subtitle (a TextView, hidden when the game
     * has none) or the icon tag image (an ImageView, hidden when the game has none). It may be null.
     */
    public static void bindTitle(TextView tvTitle, View second, BeanGame game) {
        if (game == null) {
            return;
        }
        if (tvTitle != null) {
            tvTitle.setText(game.getTitle());
        }
        // The kind of view decides what is bound; a null or other view is left alone.
        if (second instanceof TextView) {
            String subtitle = game.getSubtitle();
            TextView tvSub = (TextView) second;
            tvSub.setText(subtitle);
            // Hidden when empty so the title row closes up.
            tvSub.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
        } else if (second instanceof ImageView) {
            String iconTag = game.getIconTag();
            ImageView ivTag = (ImageView) second;
            if (TextUtils.isEmpty(iconTag)) {
                ivTag.setVisibility(View.GONE);
            } else {
                ivTag.setVisibility(View.VISIBLE);
                ImageLoader.load(ivTag.getContext(), iconTag, ivTag);
            }
        }
    }

    /** One small label per platform; the container is hidden when there is none. */
    public static void bindPlatforms(Activity activity, LinearLayout container, List<BeanPlatform> platforms) {
        if (container == null) {
            return;
        }
        // Cleared first since containers are reused; labels would add up on each bind otherwise.
        container.removeAllViews();
        // The container is emptied before hiding, so nothing stale shows if it becomes visible
        // again.
        if (platforms == null || platforms.isEmpty()) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        int pad = dp(activity, 4);
        for (BeanPlatform platform : platforms) {
            TextView label = new TextView(activity);
            label.setText(platform.getName());
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            label.setTextColor(Color.GRAY);
            label.setGravity(Gravity.CENTER);
            label.setPadding(pad, 0, pad, 0);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = pad;
            container.addView(label, lp);
        }
    }

    /** Replaces the container's pictures with one rounded image per url, in equal widths. */
    public static void bindImages(Activity activity, LinearLayout container, List<String> urls) {
        // A null list leaves the old pictures in place; an empty list clears them.
        if (container == null || urls == null) {
            return;
        }
        container.removeAllViews();
        int gap = dp(activity, 4);
        int height = dp(activity, 80);
        for (int i = 0; i < urls.size(); i++) {
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Width 0 with weight 1 splits the row evenly, whatever the count; the height is fixed
            // at 80 dp.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, height, 1f);
            // The gap goes only between pictures, never before the first.
            if (i > 0) {
                lp.leftMargin = gap;
            }
            container.addView(image, lp);
            ImageLoader.loadRounded(activity, urls.get(i), image, 4, 0);
        }
    }

    /** First turn period of a headline pager, in ms, until its page sets its own. */
    public static void initPager(Activity activity, ImagePager pager, int period) {
        // A null pager is ignored.
        if (pager != null) {
            pager.setPeriod(period);
        }
    }

    private static int dp(Activity activity, float dp) {
        // Rounds rather than truncates, e.g. 4 dp at density 2.625 is 10.5, giving 11 px.
        return Math.round(dp * activity.getResources().getDisplayMetrics().density);
    }
}
