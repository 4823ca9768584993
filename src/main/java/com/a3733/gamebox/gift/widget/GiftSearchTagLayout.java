/*
 * Builds the pre-search tag panel in code: a hot section filled from getHotKeywords and a history
 * section read from the local search history table. show resets the released flag, shows the
 * panel, reloads history at once and starts the keyword request; each section stays hidden while
 * it has no tags. The clear button deletes the stored history and redraws. release should be
 * called when the page goes away, so a late keyword reply leaves the views alone.
 */
package com.a3733.gamebox.gift.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.JBeanGameCateNav;
import com.a3733.gamebox.bean.local.LBeanSearchHistory;
import com.a3733.gamebox.bean.local.LBeanSearchHistoryDao;
import com.xyzx.zxsq.R;

import java.util.ArrayList;
import java.util.List;

import api.ApiCallback;
import api.ApiClient;
import app.service.DaoManager;
import cn.melsavio.libraries.widget.TagGroup;

/**
 * The search page of the gift app before a search: the hot keywords from the server and the ten
 * latest searches (with a button to clear them), as tags. A tap on a tag goes to the listener of
 * its section.
 */
public class GiftSearchTagLayout extends LinearLayout {

    private final LinearLayout mLayoutHot;
    private final TagGroup mTagHot;
    private final LinearLayout mLayoutHistory;
    private final TagGroup mTagHistory;

    /**
     * Read when each history tag view is built, so tags made after release get no listener, while
     * tags already built keep the one they captured.
     */
    private TagGroup.OnTagClickListener mHistoryListener;
    /** Set by release: a reply that comes after it is dropped. */
    private boolean mReleased;

    public GiftSearchTagLayout(Context context) {
        this(context, null);
    }

    public GiftSearchTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setPadding(dp(15), dp(10), dp(15), dp(10));

        mLayoutHot = new LinearLayout(context);
        mLayoutHot.setOrientation(VERTICAL);
        mLayoutHot.addView(newHeader("热门搜索"));
        mTagHot = new TagGroup(context);
        mLayoutHot.addView(mTagHot);
        mLayoutHot.setVisibility(GONE);
        addView(mLayoutHot);

        mLayoutHistory = new LinearLayout(context);
        mLayoutHistory.setOrientation(VERTICAL);
        LinearLayout historyHeader = new LinearLayout(context);
        historyHeader.setOrientation(HORIZONTAL);
        historyHeader.setGravity(Gravity.CENTER_VERTICAL);
        // Zero width with weight 1 lets the title take the free space and pushes the clear button
        // to the end.
        historyHeader.addView(newHeader("历史搜索"), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        TextView tvClear = new TextView(context);
        tvClear.setText("清空");
        tvClear.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvClear.setTextColor(getResources().getColor(R.color.text_999));
        tvClear.setPadding(dp(8), dp(4), 0, dp(4));
        tvClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes every stored search, not just the ten shown, then redraws so the section
                // hides.
                historyDao().deleteAll();
                refreshHistory();
            }
        });
        historyHeader.addView(tvClear);
        mLayoutHistory.addView(historyHeader);
        mTagHistory = new TagGroup(context);
        mLayoutHistory.addView(mTagHistory);
        mLayoutHistory.setVisibility(GONE);
        addView(mLayoutHistory);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private TextView newHeader(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(getResources().getColor(R.color.text_333));
        tv.setPadding(0, dp(10), 0, dp(8));
        return tv;
    }

    private TextView newTag(final String text, final TagGroup.OnTagClickListener listener) {
        final TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setTextColor(getResources().getColor(R.color.text_555));
        tv.setPadding(dp(11), dp(6), dp(11), dp(6));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFF5F5F6);
        bg.setCornerRadius(dp(16));
        tv.setBackground(bg);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener leaves the tag inert instead of failing.
                if (listener != null) {
                    listener.onTagClick(tv, text);
                }
            }
        });
        return tv;
    }

    private LBeanSearchHistoryDao historyDao() {
        return DaoManager.getInstance().getDaoSession().getLBeanSearchHistoryDao();
    }

    /** Shows the tags: hot keywords go to hotListener, past searches to historyListener. */
    public void show(Activity activity, final TagGroup.OnTagClickListener hotListener,
                     TagGroup.OnTagClickListener historyListener) {
        // Stored before refreshHistory so the history tags built there carry the new listener.
        mHistoryListener = historyListener;
        // Reset so a page that calls show again after release accepts replies once more.
        mReleased = false;
        setVisibility(VISIBLE);
        refreshHistory();
        ApiClient.getInstance().getHotKeywords(activity, new ApiCallback<JBeanGameCateNav>() {
            @Override
            public void onSuccess(JBeanGameCateNav result) {
                // The request is not cancelled by release; this early return is what keeps a
                // closed page's views untouched.
                if (mReleased) {
                    return;
                }
                // A reply without data is treated like an empty keyword list and hides the
                // section.
                final List<JBeanGameCateNav.CateThemeBean> keys = result.getData() == null
                        ? null : result.getData().getKeyList();
                if (keys == null || keys.isEmpty()) {
                    mLayoutHot.setVisibility(GONE);
                    return;
                }
                mLayoutHot.setVisibility(VISIBLE);
                mTagHot.setTagAdapter(new TagGroup.TagAdapter2() {
                    @Override
                    public int getCount() {
                        return keys.size();
                    }

                    @Override
                    public View getView(String tag, int position) {
                        // Each tag shows the title of the keyword at that position and sends taps
                        // to hotListener.
                        return newTag(keys.get(position).getTitle(), hotListener);
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                if (!mReleased) {
                    // An error hides the section; keywords from an earlier show stay attached but
                    // out of sight.
                    mLayoutHot.setVisibility(GONE);
                }
            }
        });
    }

    private void refreshHistory() {
        List<LBeanSearchHistory> list = historyDao().queryBuilder()
                .orderDesc(LBeanSearchHistoryDao.Properties.UpdatedAt).limit(10).list();
        final List<String> keys = new ArrayList<>();
        for (LBeanSearchHistory history : list) {
            keys.add(history.getSearchKey());
        }
        if (keys.isEmpty()) {
            mLayoutHistory.setVisibility(GONE);
            // Old tag views are removed as well as the section hidden, so cleared history leaves
            // nothing behind.
            mTagHistory.removeAllViews();
            return;
        }
        mLayoutHistory.setVisibility(VISIBLE);
        mTagHistory.setTagAdapter(new TagGroup.TagAdapter2() {
            @Override
            public int getCount() {
                return keys.size();
            }

            @Override
            public View getView(String tag, int position) {
                return newTag(keys.get(position), mHistoryListener);
            }
        });
    }

    /** The page is going away: drops the listeners and any late reply. */
    public void release() {
        mReleased = true;
        mHistoryListener = null;
    }
}
