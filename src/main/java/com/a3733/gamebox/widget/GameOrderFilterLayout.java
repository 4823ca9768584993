package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.a3733.gamebox.bean.BeanIdTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down order picker: the orders as a grid over a dimmed background. A tap chooses an order
 * and closes the picker; a touch on the background closes it. The listener hears opening,
 * closing and the chosen order.
 */
public class GameOrderFilterLayout extends DropPanelLayout {

    public interface OnOrderSelectedListener {
        void onShow();

        void onHide();

        void onItemSelected(BeanIdTitle orderBean);
    }

    private OnOrderSelectedListener mListener;

    public GameOrderFilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnOrderSelectedListener(OnOrderSelectedListener listener) {
        mListener = listener;
    }

    /** The orders, cols a row; the first one starts chosen. */
    public void setOrderList(final List<BeanIdTitle> orders, int cols) {
        // Option positions follow list positions, so the click position indexes orders directly.
        List<String> titles = new ArrayList<>();
        for (BeanIdTitle order : orders) {
            titles.add(order.getTitle());
        }
        // An empty list starts with nothing chosen (-1).
        setOptions(titles, cols, orders.isEmpty() ? -1 : 0, new OptionClick() {
            @Override
            public void onClick(int position) {
                // The mark moves before the listener hears the choice, and hide() comes last.
                markSelected(position);
                if (mListener != null) {
                    mListener.onItemSelected(orders.get(position));
                }
                hide();
            }
        });
    }

    @Override
    protected void onShow() {
        if (mListener != null) {
            mListener.onShow();
        }
    }

    @Override
    protected void onHide() {
        if (mListener != null) {
            mListener.onHide();
        }
    }

    @Override
    protected void onBackgroundTouched() {
        hide();
    }
}
