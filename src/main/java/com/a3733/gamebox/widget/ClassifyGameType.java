package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.a3733.gamebox.bean.BeanIdTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * The game-type picker of the classify page: the types as a grid over a dimmed background; a tap
 * reports the type and its position, a touch on the background reports (-1, null).
 */
public class ClassifyGameType extends DropPanelLayout {

    public interface OnTypeSelectListener {
        void onTypeSelected(int position, BeanIdTitle idTitle);
    }

    private List<BeanIdTitle> mTypes = new ArrayList<>();
    private OnTypeSelectListener mListener;

    public ClassifyGameType(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rebuilds the grid with four types a row. The mSelected from before carries over: it stays
     * marked if still in range, otherwise no cell is marked.
     */
    public void initXiaoHaoGameType(Activity activity, final List<BeanIdTitle> types,
                                    OnTypeSelectListener listener) {
        mListener = listener;
        // Keeps the caller's list, with null taken as empty.
        mTypes = types == null ? new ArrayList<BeanIdTitle>() : types;
        List<String> titles = new ArrayList<>();
        for (BeanIdTitle type : mTypes) {
            titles.add(type.getTitle());
        }
        setOptions(titles, 4, mSelected, new OptionClick() {
            @Override
            public void onClick(int position) {
                markSelected(position);
                if (mListener != null) {
                    // Position indexes mTypes, because the titles were built from it in the same
                    // order.
                    mListener.onTypeSelected(position, mTypes.get(position));
                }
            }
        });
    }

    /** Marks the type with this title as the chosen one. */
    public void refreshStatus(String title) {
        // No matching title, including a null one, marks no type.
        int index = -1;
        for (int i = 0; i < mTypes.size(); i++) {
            if (mTypes.get(i).getTitle() != null && mTypes.get(i).getTitle().equals(title)) {
                index = i;
                break;
            }
        }
        markSelected(index);
    }

    /**
     * The panel's background colour; on a grey panel (grey = true) the options are white, else
     * light grey.
     */
    public void setBg(int colorRes, boolean grey) {
        mPanel.setBackgroundResource(colorRes);
        // Cell backgrounds are only built in markSelected, so it runs again to repaint with the
        // new colour.
        mCellColor = grey ? Color.WHITE : 0xFFF5F5F6;
        markSelected(mSelected);
    }

    @Override
    protected void onBackgroundTouched() {
        // Reports (-1, null) and leaves closing the panel to the screen.
        if (mListener != null) {
            mListener.onTypeSelected(-1, null);
        }
    }
}
