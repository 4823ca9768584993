/*
 * Shows a home page block of game accounts for sale: a header with an optional subtitle and a
 * total count, a TagGroup of sale tiles four to a row, and a more row. initViews inflates and
 * binds the layout and fixes itemWidth from the screen width and the tag group's padding. initData
 * validates its input, fills the header, installs an adapter that builds tiles through
 * createRoleItemView, and wires more to the account trading screen. setVisibility is overridden so
 * that hiding the block also shrinks its layout params to zero.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.xiaohao.AccountSaleDetailActivity;
import com.a3733.gamebox.ui.xiaohao.trade.AccountTransactionActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;
import util.ActivityNavigator;

public class HomePageRoleTradingLayout extends LinearLayout {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.tvSum)
    TextView tvSum;
    @BindView(R.id.llMore)
    View llMore;
    @BindView(R.id.tagGroup)
    TagGroup tagGroup;
    @BindView(R.id.rvRoot)
    RelativeLayout rvRoot;

    /**
     * View.inflate with this as the root returns this layout, so rootView refers to this object.
     */
    public View rootView;

    /**
     * Pixel width of one sale tile; example: widthPixels 1080 and 40 px of padding give (1080 - 40
     * - 1) / 4 = 259.
     */
    public int itemWidth;

    public HomePageRoleTradingLayout(Context context) {
        super(context);
        initViews();
    }

    public HomePageRoleTradingLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public HomePageRoleTradingLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 网游角色交易子项
     */
    public final View createRoleItemView(final Activity activity, final BeanGame beanGame) {
        // Inflates a detached tile, tags it with its game, loads the icon, fills the title,
        // subtitle and price, and fixes its width to itemWidth.
        View view = View.inflate(getContext(), R.layout.item_game_list_role_trading_child, null);
        view.setTag(beanGame);

        ImageView ivGameIcon = view.findViewById(R.id.ivGameIcon);
        MarqueeTextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvSubTitle = view.findViewById(R.id.tvSubTitle);
        TextView tvMoney = view.findViewById(R.id.tvMoney);

        ImageLoader.load(activity, beanGame.getTitlepic(), ivGameIcon);

        // Without a main title, the name is shown and the subtitle is collapsed. With a main
        // title, a missing subtitle is only made INVISIBLE, so it still keeps its space in the
        // tile.
        if (TextUtils.isEmpty(beanGame.getMainTitle())) {
            tvTitle.setText(beanGame.getName());
            tvSubTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(beanGame.getMainTitle());
            if (TextUtils.isEmpty(beanGame.getSubtitle())) {
                tvSubTitle.setVisibility(View.INVISIBLE);
            } else {
                tvSubTitle.setVisibility(VISIBLE);
                tvSubTitle.setText(beanGame.getSubtitle());
            }
        }

        // The marquee depends on the name being non-empty, even when the title shows the main
        // title instead.
        if (!TextUtils.isEmpty(beanGame.getName())) {
            tvTitle.startScroll();
        }else {
            tvTitle.stopScroll();
        }

        // The price string is shown exactly as the bean supplies it.
        tvMoney.setText(beanGame.getPrice());

        view.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        RxView.clicks(view)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The trade id is parsed when the tile is tapped; a null or non-numeric id
                        // throws NumberFormatException inside this handler.
                        AccountSaleDetailActivity.startByTradeId(activity, Integer.parseInt(beanGame.getTradeId()));
                    }
                });

        return view;
    }

    public final void initViews() {
        View view = View.inflate(getContext(), R.layout.item_game_list_role_trading, this);
        rootView = view;
        ButterKnife.bind(this, view);

        int padding = tagGroup.getPaddingLeft() + tagGroup.getPaddingRight();
        // The one-pixel subtraction keeps four tile widths strictly below the space left after the
        // tag group's padding.
        itemWidth = (getResources().getDisplayMetrics().widthPixels - padding - 1) / 4;
    }

    public void initData(final Activity activity, BeanCommon common) {
        // A null or finishing activity, or a null bean, hides the block; the overridden
        // setVisibility also collapses its size.
        if (activity == null || activity.isFinishing() || common == null) {
            setVisibility(GONE);
            return;
        }

        final List<BeanGame> games = common.getGameList();
        // A null or empty game list hides the block, and the previous adapter is left in place.
        if (games == null || games.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        
        setVisibility(VISIBLE);
        tvTitle.setText(common.getHeaderTitle());
        if (!TextUtils.isEmpty(common.getSubTitle())) {
            tvSubTitle.setVisibility(VISIBLE);
            tvSubTitle.setText(common.getSubTitle());
        } else {
            tvSubTitle.setVisibility(GONE);
        }
        // The total shown comes from the bean's own count, not from games.size(). For example, a
        // count of 12 is shown even when only 4 tiles are listed.
        int count = common.getCount();
        tvSum.setText(String.format(activity.getString(R.string.string_number), count));

        // Each call installs a fresh adapter over the captured games list, building tile pos from
        // games.get(pos).
        tagGroup.setTagAdapter(new TagGroup.TagAdapter2() {
            @Override
            public View getView(String data, int pos) {
                return createRoleItemView(activity, games.get(pos));
            }

            @Override
            public int getCount() {
                return games.size() ;
            }
        });

        // Taps on more open AccountTransactionActivity, at most once per second.
        RxView.clicks(llMore)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityNavigator.start(activity, AccountTransactionActivity.class);
                    }
                });
    }

    @Override
    public void setVisibility(int visibility) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Before the view has layout params, only the plain visibility changes.
        if (layoutParams != null) {
            if (visibility == GONE) {
                layoutParams.width = 0;
                layoutParams.height = 0;
            } else {
                layoutParams.width = LayoutParams.MATCH_PARENT;
                layoutParams.height = LayoutParams.WRAP_CONTENT;
            }
            setLayoutParams(layoutParams);
        }
        // The size change is applied first and the normal visibility change follows, so both take
        // effect on every call.
        super.setVisibility(visibility);
    }

}
