package com.a3733.gamebox.gift.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.a3733.gamebox.bean.BeanGame;

import java.util.List;

/**
 * A sideways row of games on the gift home page. The page makes each game's view (setOnCallBack);
 * four and a half fit the width, which shows the row scrolls.
 */
public class GiftHomeGameTabLayout extends HorizontalScrollView {

    /** Makes the view of one game. */
    public interface OnCallBack {
        View createItemView(BeanGame item);
    }

    private final LinearLayout mContainer;
    private OnCallBack mCallBack;

    public GiftHomeGameTabLayout(Context context) {
        this(context, null);
    }

    public GiftHomeGameTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        // This 5dp on each side is the dp(10) taken off the width in init.
        int pad = dp(5);
        mContainer.setPadding(pad, 0, pad, 0);
        addView(mContainer);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public void setOnCallBack(OnCallBack callBack) {
        mCallBack = callBack;
    }

    /** Shows the games, back at the start of the row. */
    public void init(Activity activity, List<BeanGame> games) {
        mContainer.removeAllViews();
        // Cleared and scrolled back first, so a reused row keeps no old games or offset. Null
        // games or no callback leave the row empty.
        scrollTo(0, 0);
        if (games == null || mCallBack == null) {
            return;
        }
        int available = activity.getResources().getDisplayMetrics().widthPixels - dp(10);
        // Example: a 1080px screen at density 3 gives 1050 / 4.5 = 233px per game, so the fifth
        // game shows half cut.
        int itemWidth = (int) (available / 4.5f);
        for (BeanGame game : games) {
            View item = mCallBack.createItemView(game);
            // Games for which the callback returns null are skipped.
            if (item != null) {
                mContainer.addView(item, new LinearLayout.LayoutParams(itemWidth,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
    }
}
