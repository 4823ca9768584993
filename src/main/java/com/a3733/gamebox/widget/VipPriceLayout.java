/*
 * Shows a VIP price table built in code: init clears the layout, then adds a fixed heading, the
 * VIP text if there is any, and one striped row for each price entry. The view starts hidden, and
 * only init makes it visible, which it does only for a non-empty price list. Every call replaces
 * the previous content.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;
import com.xyzx.zxsq.R;

import java.util.List;

/**
 * A game's VIP price table: the VIP text of the game, then one row per VIP level with the
 * recharge it needs. Shown only when there are prices.
 */
public class VipPriceLayout extends LinearLayout {

    public VipPriceLayout(Context context) {
        this(context, null);
    }

    public VipPriceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = dp(15);
        setPadding(pad, dp(10), pad, dp(10));
        // filled (and shown) by init
        setVisibility(GONE);
    }

    /**
     * Converts dp to whole pixels, dropping any fraction.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public void init(String vipContent, List<BeanGame.BeanVipPrice> prices) {
        // Old views are removed first, so even an empty call leaves nothing behind from the last
        // one.
        removeAllViews();
        if (prices == null || prices.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        TextView tvTitle = newText(15, getResources().getColor(R.color.text_333));
        tvTitle.setText("VIP价格表");
        addView(tvTitle);

        if (!TextUtils.isEmpty(vipContent)) {
            TextView tvContent = newText(13, getResources().getColor(R.color.text_999));
            tvContent.setText(vipContent);
            tvContent.setPadding(0, dp(4), 0, dp(4));
            addView(tvContent);
        }

        // An index loop is used because the stripe colour depends on the position.
        for (int i = 0; i < prices.size(); i++) {
            BeanGame.BeanVipPrice price = prices.get(i);
            // Null entries are skipped but still use up their index, so the stripes follow list
            // position rather than visible rows.
            if (price == null) {
                continue;
            }
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            row.setPadding(0, dp(6), 0, dp(6));
            // Even positions get light grey and odd positions white: entries 0, 1 and 2 come out
            // grey, white, grey.
            row.setBackgroundColor(i % 2 == 0 ? Color.parseColor("#F7F8FA") : Color.WHITE);

            TextView tvLevel = newText(13, getResources().getColor(R.color.text_333));
            tvLevel.setGravity(Gravity.CENTER);
            tvLevel.setText(price.getLevelTitle());
            // The level and recharge cells each have zero width and weight 1, so they share
            // equally the space left after the separator.
            row.addView(tvLevel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

            if (!TextUtils.isEmpty(price.getSeparator())) {
                TextView tvSeparator = newText(13, getResources().getColor(R.color.text_999));
                tvSeparator.setGravity(Gravity.CENTER);
                tvSeparator.setText(price.getSeparator());
                // The separator wraps its text between the two columns and is left out when it is
                // empty.
                row.addView(tvSeparator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }

            TextView tvRecharge = newText(13, getResources().getColor(R.color.text_333));
            tvRecharge.setGravity(Gravity.CENTER);
            tvRecharge.setText(price.getRecharge());
            row.addView(tvRecharge, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Creates a text view with a size in sp and the given colour; callers set the gravity, padding
     * and text.
     */
    private TextView newText(int sp, int color) {
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        return tv;
    }
}
