/*
 * Renders a titled grid of game category chips, four to a row, where each chip opens a filtered
 * game list when tapped. initViews inflates the layout into this view, binds tvTitle and tagGroup,
 * and derives itemWidth from the screen width minus the tag group's horizontal padding. initData
 * hides the view unless it gets a live activity and a non-empty category list. It then hands that
 * list to a TagGroup adapter that builds each chip through createCateItemView. setPaddingBottom
 * changes the padding of the inflated root.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.bean.BeanGameCate;
import com.a3733.gamebox.bean.homepage.BeanHomeGameCate;
import com.a3733.gamebox.ui.index.BtnBtGameListActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import util.DensityUtils;

public class HomePageGameCateLayout extends LinearLayout {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tagGroup)
    TagGroup tagGroup;

    /**
     * View.inflate with this as the root returns this layout itself, so rootView is the same
     * object as this.
     */
    public View rootView;

    public int itemWidth;

    public HomePageGameCateLayout(Context context) {
        super(context);
        initViews();
    }

    public HomePageGameCateLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public HomePageGameCateLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 分类子项
     */
    public final View createCateItemView(final Activity activity, final BeanGameCate beanGameCate) {
        View view = View.inflate(getContext(), R.layout.item_home_page_game_cate_child, null);
        view.setTag(beanGameCate);

        final RadiusTextView tvGameCate = view.findViewById(R.id.tvGameCate);

        // These values are captured here so the click handler below can use them later.
        final String cateId = String.valueOf(beanGameCate.getId());
        final int cateType = beanGameCate.getType();
        final String title = beanGameCate.getTitle();
        tvGameCate.setText(title);
        // The chip keeps its layout background unless the bean supplies a colour string; a
        // non-empty string that Color.parseColor cannot read throws IllegalArgumentException.
        String bgColorStr = beanGameCate.getBgColor();
        if (!TextUtils.isEmpty(bgColorStr)) {
            int bgColor = Color.parseColor(bgColorStr);
            tvGameCate.setBackgroundColor(bgColor);
        }

        view.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        RxView.clicks(view)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Type 1 opens the list by category id and title; any other type passes
                        // "0" as the id together with the whole bean.
                        if (cateType == 1) {
                            BtnBtGameListActivity.start(activity, cateId, title);
                        } else {
                            BtnBtGameListActivity.start(activity, "0", title, beanGameCate);
                        }
                    }
                });
        return view;
    }

    public final void initViews() {
        View view = View.inflate(getContext(), R.layout.item_home_page_game_cate, this);
        rootView = view;
        ButterKnife.bind(this, view);

        int padding = tagGroup.getPaddingLeft() + tagGroup.getPaddingRight();
        // Example: widthPixels 1080 and 40 px of padding give (1080 - 40 - 1) / 4 = 259. The
        // one-pixel subtraction keeps the four widths together (1036) strictly below the padded
        // width.
        itemWidth = (getResources().getDisplayMetrics().widthPixels - padding - 1) / 4;
    }

    public void initData(final Activity activity, BeanHomeGameCate cate) {
        if (activity == null || activity.isFinishing() || cate == null) {
            setVisibility(GONE);
            return;
        }

        // A null or empty list hides the view, just as a missing activity or bean does.
        final List<BeanGameCate> list = cate.getList();
        if (list == null || list.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        tvTitle.setText(cate.getTitle());

        // Each call installs a new adapter over the captured list, and the chips are built from it
        // through createCateItemView.
        tagGroup.setTagAdapter(new TagGroup.TagAdapter2() {
            @Override
            public View getView(String data, int pos) {
                return createCateItemView(activity, list.get(pos));
            }

            @Override
            public int getCount() {
                return list.size() ;
            }
        });
    }

    /**
     * true gives the root 138 dp of bottom padding. false sets all four paddings to zero, which
     * drops any left, top or right padding the layout had.
     */
    public void setPaddingBottom(boolean paddingBottom) {
        if (paddingBottom) {
            rootView.setPadding(0, 0, 0, DensityUtils.dp2px(138));
        } else {
            rootView.setPadding(0, 0, 0, 0);
        }
    }
}
