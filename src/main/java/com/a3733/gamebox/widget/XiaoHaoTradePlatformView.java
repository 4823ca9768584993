package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.a3733.gamebox.bean.BeanIdTitle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The platform picker of a trade list: all, Android (11) or iOS (12) over a dimmed background;
 * a tap reports the platform, a touch on the background reports null.
 */
public class XiaoHaoTradePlatformView extends DropPanelLayout {

    public interface OnPlatformSelectListener {
        void onItemSelected(BeanIdTitle bean);
    }

    /**
     * Ids are strings and are matched against platformId by their text.
     */
    private final List<BeanIdTitle> mPlatforms = Arrays.asList(
            new BeanIdTitle("0", "全部"), new BeanIdTitle("11", "安卓"), new BeanIdTitle("12", "iOS"));
    private OnPlatformSelectListener mListener;

    public XiaoHaoTradePlatformView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the platforms with the one of this id chosen. */
    public void initXiaoHaoTradePlatform(int platformId, OnPlatformSelectListener listener) {
        mListener = listener;
        List<String> titles = new ArrayList<>();
        int selected = -1;
        for (int i = 0; i < mPlatforms.size(); i++) {
            titles.add(mPlatforms.get(i).getTitle());
            // platformId is compared as decimal text, so 11 matches "11". An id not in the list
            // leaves selected at -1.
            if (String.valueOf(platformId).equals(mPlatforms.get(i).getId())) {
                selected = i;
            }
        }
        setOptions(titles, 3, selected, new OptionClick() {
            @Override
            public void onClick(int position) {
                markSelected(position);
                if (mListener != null) {
                    // The listener gets the fixed bean at that position, with its id and title.
                    mListener.onItemSelected(mPlatforms.get(position));
                }
            }
        });
    }

    @Override
    protected void onBackgroundTouched() {
        if (mListener != null) {
            // Null means the background was touched and no platform was picked.
            mListener.onItemSelected(null);
        }
    }
}
