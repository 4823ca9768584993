/*
 * Writes one game's data into the views of a list row, skipping each view passed as null. The two
 * shorter bind overloads supply detailed=false and maxTags=3 and hand over to the full one. The
 * full one sets, in turn, the icon, title, brief line, tags, size and players line, discount,
 * recommended mark and ranking icon. bindTags, otherInfo and parseColor build the tag row and the
 * info text for it.
 */
package app.common;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;
import com.xyzx.zxsq.R;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;
import util.FormatUtils;

/**
 * Fills a game row: icon, title, brief line, tags, size and players, discount and the
 * "recommended" and ranking marks. Any view may be null when the row does not show it.
 */
public class GameItemBinder {

    private static final int DEFAULT_MAX_TAGS = 3;

    public static void bind(Activity activity, BeanGame game, ImageView ivIcon, TextView tvTitle,
                            View ivIconTag, TextView tvBrief, LinearLayout layoutTag, TextView tvOtherInfo,
                            TextView tvDiscount, ImageView ivTuijian, View ivTag) {
        bind(activity, game, ivIcon, tvTitle, ivIconTag, tvBrief, layoutTag, tvOtherInfo, tvDiscount,
                ivTuijian, ivTag, false, DEFAULT_MAX_TAGS);
    }

    public static void bind(Activity activity, BeanGame game, ImageView ivIcon, TextView tvTitle,
                            View ivIconTag, TextView tvBrief, LinearLayout layoutTag, TextView tvOtherInfo,
                            TextView tvDiscount, ImageView ivTuijian, View ivTag, boolean detailed) {
        bind(activity, game, ivIcon, tvTitle, ivIconTag, tvBrief, layoutTag, tvOtherInfo, tvDiscount,
                ivTuijian, ivTag, detailed, DEFAULT_MAX_TAGS);
    }

    /**
     * @param detailed the brief line shows the game's features instead of its one-line intro
     * @param maxTags  how many tags the tag row shows at most
     */
    public static void bind(Activity activity, BeanGame game, ImageView ivIcon, TextView tvTitle,
                            View ivIconTag, TextView tvBrief, LinearLayout layoutTag, TextView tvOtherInfo,
                            TextView tvDiscount, ImageView ivTuijian, View ivTag, boolean detailed, int maxTags) {
        // A null game leaves every view untouched, so the row keeps whatever it showed before.
        if (game == null) {
            return;
        }
        if (ivIcon != null) {
            ImageLoader.loadRounded(activity, game.getTitlepic(), ivIcon, 12, R.drawable.shape_place_holder);
        }
        if (tvTitle != null || ivIconTag != null) {
            // GameTextBinder picks by the second view's type: a TextView gets the subtitle and an
            // ImageView gets the icon tag.
            GameTextBinder.bindTitle(tvTitle, ivIconTag, game);
        }
        if (tvBrief != null) {
            // Features replace the intro only in detailed mode and only when they are non-empty;
            // otherwise the one-line intro is shown, even if it is empty.
            String brief = detailed && !TextUtils.isEmpty(game.getFeatures()) ? game.getFeatures() : game.getYxftitle();
            tvBrief.setText(brief);
        }
        if (layoutTag != null) {
            bindTags(activity, layoutTag, game, maxTags);
        }
        if (tvOtherInfo != null) {
            tvOtherInfo.setText(otherInfo(activity, game));
        }
        if (tvDiscount != null) {
            String discount = game.getDiscount();
            tvDiscount.setText(discount);
            // An empty discount hides the view, so no blank badge is left showing.
            tvDiscount.setVisibility(TextUtils.isEmpty(discount) ? View.GONE : View.VISIBLE);
        }
        if (ivTuijian != null) {
            ivTuijian.setVisibility(game.isTuijian() ? View.VISIBLE : View.GONE);
        }
        // The instanceof check also rejects null; a view that is not an ImageView is left as it
        // is.
        if (ivTag instanceof ImageView) {
            BeanGame.AppTagBean ranking = game.getRankingTag();
            if (ranking == null || TextUtils.isEmpty(ranking.getIcon())) {
                ivTag.setVisibility(View.GONE);
            } else {
                ivTag.setVisibility(View.VISIBLE);
                ImageLoader.load(activity, ranking.getIcon(), (ImageView) ivTag);
            }
        }
    }

    /** Size and players, e.g. "512M  1.2万人在玩"; either part is left out when unknown. */
    private static String otherInfo(Activity activity, BeanGame game) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(game.getSizeA())) {
            sb.append(game.getSizeA());
        }
        if (!TextUtils.isEmpty(game.getTotaldown())) {
            // The two spaces go in only when a size was written first, e.g. size "512M" plus
            // players gives "512M  " followed by the formatted players text.
            if (sb.length() > 0) {
                sb.append("  ");
            }
            sb.append(String.format(activity.getString(R.string.playing_people_num),
                    FormatUtils.formatWanString(game.getTotaldown())));
        }
        return sb.toString();
    }

    /** The game's app tags (own colours) or, without them, its type names. */
    private static void bindTags(Activity activity, LinearLayout layout, BeanGame game, int maxTags) {
        // Clearing first keeps tags from an earlier bind of the same layout from piling up.
        layout.removeAllViews();
        List<String> names = new ArrayList<>();
        List<String> colors = new ArrayList<>();
        // The names and colors lists are filled in step, so index i matches in both; type names
        // get a null colour, which parseColor turns into grey.
        if (game.getAppTag() != null && !game.getAppTag().isEmpty()) {
            for (BeanGame.AppTagBean tag : game.getAppTag()) {
                names.add(tag.getName());
                colors.add(tag.getColor());
            }
        } else if (game.getType() != null) {
            for (String type : game.getType()) {
                names.add(type);
                colors.add(null);
            }
        }
        // This is 3dp in pixels, rounded: at density 2.75 that is round(8.25) = 8 px, used as the
        // side padding and the gap.
        int pad = Math.round(3 * activity.getResources().getDisplayMetrics().density);
        int count = 0;
        // Empty names are skipped and not counted, so with maxTags 3 and names "", A, B, C, D the
        // row shows A, B and C.
        for (int i = 0; i < names.size() && count < maxTags; i++) {
            if (TextUtils.isEmpty(names.get(i))) {
                continue;
            }
            TextView tv = new TextView(activity);
            tv.setText(names.get(i));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            tv.setTextColor(parseColor(colors.get(i)));
            tv.setPadding(pad, 0, pad, 0);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = pad;
            layout.addView(tv, lp);
            count++;
        }
        // A row with no tag shown is hidden rather than left as an empty strip.
        layout.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }

    private static int parseColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            try {
                // A missing leading # is added, so "FF6600" and "#FF6600" both parse; a malformed
                // value falls through to grey.
                return Color.parseColor(color.startsWith("#") ? color : "#" + color);
            } catch (IllegalArgumentException ignored) {
            }
        }
        return Color.GRAY;
    }
}
