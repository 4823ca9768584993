package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Arrays;
import java.util.List;

/**
 * The put-on order chooser of the trade lists (newest, cheapest, ...) over a dimmed background.
 * The choices are numbered from 1; a touch on the background reports 0 (close only).
 */
public class XiaoHaoTradeChooseType extends DropPanelLayout {

    /** The pick-up list: position of the choice (from 1) and its text. */
    public interface OnChooseItemListener {
        void onItemSelected(int pos, String name);
    }

    /** The trade list: the chosen type (from 1) and its text. */
    public interface OnChooseListener {
        void onChoose(int rgType, String text);
    }

    /**
     * The trade list is the first three pick-up entries, so types 1 to 3 mean the same in both
     * lists.
     */
    private static final List<String> TRADE_TYPES = Arrays.asList("最新发布", "价格最低", "价格最高");
    private static final List<String> PICK_UP_TYPES = Arrays.asList(
            "最新发布", "价格最低", "价格最高", "累充最高", "累充最低", "最早发布");

    /**
     * The trade choices are used until a setUserChooseDataType call.
     */
    private List<String> mTypes = TRADE_TYPES;
    private OnChooseItemListener mItemListener;
    private OnChooseListener mChooseListener;

    public XiaoHaoTradeChooseType(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The pick-up choices (pickUp = true) or the trade ones, reported with their position. */
    public void setUserChooseDataType(boolean pickUp, OnChooseItemListener listener) {
        mItemListener = listener;
        // Each overload clears the other listener, so a pick is reported to one listener only.
        mChooseListener = null;
        fill(pickUp ? PICK_UP_TYPES : TRADE_TYPES);
    }

    /** The trade choices, reported with their type. */
    public void setUserChooseDataType(OnChooseListener listener) {
        mChooseListener = listener;
        mItemListener = null;
        fill(TRADE_TYPES);
    }

    private void fill(List<String> types) {
        // Kept so the click handler reads text from the list that is shown.
        mTypes = types;
        setOptions(types, 3, 0, new OptionClick() {
            @Override
            public void onClick(int position) {
                markSelected(position);
                // Positions start at 0 but are reported from 1, which leaves 0 for a background
                // touch.
                report(position + 1, mTypes.get(position));
            }
        });
    }

    private void report(int type, String text) {
        if (mItemListener != null) {
            mItemListener.onItemSelected(type, text);
        }
        if (mChooseListener != null) {
            mChooseListener.onChoose(type, text);
        }
    }

    /** Back to the first choice (filters reset). */
    public void setRgType() {
        // Only the mark moves. No listener is told.
        markSelected(0);
    }

    @Override
    protected void onBackgroundTouched() {
        // Type 0 with null text, sent to whichever listener is set.
        report(0, null);
    }
}
