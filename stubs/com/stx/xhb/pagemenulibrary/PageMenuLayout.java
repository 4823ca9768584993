// Stand-in for xiaohaibin's PageMenuLayout (not served): a menu that lays its items out in pages of
// rows x columns (2 x 5) and pages them with a ViewPager; the items come from the holder creator.
package com.stx.xhb.pagemenulibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.pagemenulibrary.holder.AbstractHolder;
import com.stx.xhb.pagemenulibrary.holder.PageMenuViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

public class PageMenuLayout<T> extends RelativeLayout {
    private static final int DEFAULT_ROW_COUNT = 2;
    private static final int DEFAULT_SPAN_COUNT = 5;

    private final WrapViewPager mViewPager;
    private int mRowCount = DEFAULT_ROW_COUNT;
    private int mSpanCount = DEFAULT_SPAN_COUNT;
    private List<T> mDatas = new ArrayList<>();
    private PageMenuViewHolderCreator mCreator;
    private ViewPager.OnPageChangeListener mPageListener;

    public PageMenuLayout(Context context) {
        this(context, null);
    }

    public PageMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The AttributeSet goes only to RelativeLayout here, so XML never sets the row or span count
     * in this stub; the library reads both counts from its own XML attributes.
     */
    public PageMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new WrapViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRowCount(int rowCount) {
        mRowCount = rowCount;
    }

    public void setSpanCount(int spanCount) {
        mSpanCount = spanCount;
    }

    public void setPageDatas(List<T> datas, PageMenuViewHolderCreator creator) {
        mDatas = datas == null ? new ArrayList<T>() : datas;
        mCreator = creator;
        mViewPager.setAdapter(new PageAdapter());
    }

    public void setOnPageListener(ViewPager.OnPageChangeListener listener) {
        if (mPageListener != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mPageListener = listener;
        if (listener != null) {
            mViewPager.addOnPageChangeListener(listener);
        }
    }

    public int getPageCount() {
        int perPage = mRowCount * mSpanCount;
        return (mDatas.size() + perPage - 1) / perPage;
    }

    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    public void setCurrentItem(int page) {
        mViewPager.setCurrentItem(page);
    }

    private class PageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return getPageCount();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int page) {
            RecyclerView rv = new RecyclerView(getContext());
            rv.setLayoutManager(new GridLayoutManager(getContext(), mSpanCount));
            rv.setOverScrollMode(OVER_SCROLL_NEVER);
            rv.setNestedScrollingEnabled(false);
            int perPage = mRowCount * mSpanCount;
            int from = page * perPage;
            rv.setAdapter(new ItemAdapter(mDatas.subList(from, Math.min(from + perPage, mDatas.size())), from));
            container.addView(rv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return rv;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    private class ItemAdapter extends RecyclerView.Adapter<AbstractHolder> {
        private final List<T> mItems;
        private final int mOffset;

        ItemAdapter(List<T> items, int offset) {
            mItems = items;
            mOffset = offset;
        }

        @NonNull
        @Override
        public AbstractHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(mCreator.getLayoutId(), parent, false);
            return mCreator.createHolder(view);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull AbstractHolder holder, int position) {
            holder.bindView(holder, mItems.get(position), mOffset + position);
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }

    /** A ViewPager as tall as its tallest page, so the menu can wrap its content. */
    private static class WrapViewPager extends ViewPager {
        WrapViewPager(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                int height = 0;
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    height = Math.max(height, child.getMeasuredHeight());
                }
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
