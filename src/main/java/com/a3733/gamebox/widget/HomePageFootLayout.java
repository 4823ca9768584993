/*
 * Builds the home page footer: one section per non-null BeanHomeFoot, each with a title, a "more"
 * row and a TagGroup of game tiles sized three to a row. initViews inflates the container and
 * fixes the tile width once, during construction. initData then stores the activity in a field,
 * clears rootLayout and adds one section per entry. Each section's adapter calls
 * createGameItemView, which reads that stored activity and itemWidth, so tiles are only built
 * correctly after initData has run.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.homepage.BeanHomeFoot;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;
import util.DensityUtils;

public class HomePageFootLayout extends LinearLayout {

    /**
     * Container that initData empties and refills with section views; ButterKnife.bind in
     * initViews assigns it.
     */
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;

    /**
     * Pixel width of one game tile, computed in initViews from the screen width at construction
     * time.
     */
    public int itemWidth;

    /**
     * Set by initData; createGameItemView uses it both for image loading and for opening the game
     * detail screen.
     */
    public Activity activity;

    public HomePageFootLayout(Context context) {
        super(context);
        initViews();
    }

    public HomePageFootLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public HomePageFootLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 游戏子项
     */
    public final View createGameItemView(BeanGame game) {
        // Inflates a detached tile and tags it with its game. It then shows the title, hides the
        // tag label and loads the rounded icon into a box that is itemWidth wide with wrapped
        // height.
        View view = View.inflate(getContext(), R.layout.item_home_page_game_foot, null);
        view.setTag(game);

        ImageView ivGameIcon = view.findViewById(R.id.ivGameIcon);
        TextView tvGameTag = view.findViewById(R.id.tvGameTag);
        TextView tvGameTitle = view.findViewById(R.id.tvGameTitle);

        tvGameTitle.setText(game.getTitle());
        game.getTagName();
        // The tag label stays hidden for every tile.
        tvGameTag.setVisibility(GONE);

        ImageLoader.loadRounded(activity, game.getTitlepic(), ivGameIcon, 10.0F, R.drawable.shape_place_holder);

        view.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        // throttleFirst passes the first tap and drops further taps for 500 ms, so a quick double
        // tap opens the detail screen once; the icon view is handed to GameDetailActivity.start.
        RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameDetailActivity.start(activity, game, ivGameIcon, null, null, null);
                    }
                });

        return view;
    }

    /**
     * Builds one section from a title, an always-visible more row and a TagGroup. The TagGroup's
     * adapter creates the tile for position pos from games and takes its count from games.size().
     */
    public final View createSectionView(final Activity activity, final String classId, String title, final List<BeanGame> games) {
        View view = View.inflate(getContext(), R.layout.item_home_page_foot_data, null);
        final LinearLayout llMore = view.findViewById(R.id.llMore);
        TextView tvTitle = view.findViewById(R.id.tvTitle);

        TagGroup tagGroup = view.findViewById(R.id.tagGroup);

        llMore.setVisibility(View.VISIBLE);

        RxView.clicks(llMore)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Taps on the more row only act inside MainActivity, where they pass
                        // classId to setGameHallFragmentClassIndex; in any other activity they do
                        // nothing.
                        if (activity instanceof MainActivity) {
                            ((MainActivity)activity).setGameHallFragmentClassIndex(classId);
                        }
                    }
                });
        tvTitle.setText(title);

        tagGroup.setTagAdapter(new TagGroup.TagAdapter2() {
            @Override
            public View getView(String data, int pos) {
                return createGameItemView(games.get(pos));
            }

            @Override
            public int getCount() {
                return games.size();
            }
        });

        return view;
    }

    public final void initViews() {
        View view = View.inflate(getContext(), R.layout.item_home_page_foot, this);
        ButterKnife.bind(this, view);

        // three items per row
        int paddingLeftRightDp = 30 + 1;
        // Example: widthPixels 1080 and dp2px(31) returning 93 give (1080 - 93) / 3 = 329 px per
        // tile; integer division drops any remainder.
        itemWidth = (getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(paddingLeftRightDp)) / 3;
    }

    public void initData(Activity activity, List<BeanHomeFoot> foots) {
        // A null or finishing activity, or a null or empty list, hides the whole footer and leaves
        // the existing sections and the activity field as they were.
        if (activity == null || activity.isFinishing() || foots == null || foots.isEmpty()) {
            setVisibility(GONE);
            return;
        }

        this.activity = activity;
        setVisibility(VISIBLE);

        // Clearing first keeps repeated initData calls from stacking duplicate sections.
        rootLayout.removeAllViews();
        for (BeanHomeFoot foot : foots) {
            // Null entries are skipped and leave no gap.
            if (foot == null) {
                continue;
            }
            View gameFootItem = createSectionView(activity, foot.getClassId(), foot.getTitle(), foot.getGames());
            rootLayout.addView(gameFootItem);
        }
    }
}
