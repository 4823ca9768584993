package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.a3733.gamebox.bean.BeanIdTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * The game-category picker of the sub-account trade list: the categories as a grid over a dimmed
 * background; a tap reports the category, a touch on the background reports null.
 */
public class XiaoHaoGameType extends DropPanelLayout {

    public interface OnCateSelectListener {
        void onCateSelect(BeanIdTitle beanIdTitle);
    }

    private List<BeanIdTitle> mCates = new ArrayList<>();
    private OnCateSelectListener mListener;

    public XiaoHaoGameType(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initXiaoHaoGameType(Activity activity, List<BeanIdTitle> cates, OnCateSelectListener listener) {
        mListener = listener;
        // A null list becomes empty, so the click handler and refreshStatus can index it without
        // null checks.
        mCates = cates == null ? new ArrayList<BeanIdTitle>() : cates;
        List<String> titles = new ArrayList<>();
        // Titles keep the order of mCates, so an option's position is also its index in mCates.
        for (BeanIdTitle cate : mCates) {
            titles.add(cate.getTitle());
        }
        setOptions(titles, 4, mSelected, new OptionClick() {
            @Override
            public void onClick(int position) {
                markSelected(position);
                if (mListener != null) {
                    mListener.onCateSelect(mCates.get(position));
                }
            }
        });
    }

    /** Marks the category with this title as the chosen one. */
    public void refreshStatus(String title) {
        // Stays -1 when no category has this title, including a null title. -1 is passed to
        // markSelected as is.
        int index = -1;
        for (int i = 0; i < mCates.size(); i++) {
            // Categories without a title never match.
            if (mCates.get(i).getTitle() != null && mCates.get(i).getTitle().equals(title)) {
                index = i;
                break;
            }
        }
        markSelected(index);
    }

    @Override
    protected void onBackgroundTouched() {
        // Null means the background was touched and no category was picked.
        if (mListener != null) {
            mListener.onCateSelect(null);
        }
    }
}
