/*
 * Search-page panel that shows hot games, hot keywords and the user's search history as tag
 * groups. show must run first: it stores the activity and listeners, fills hot games from
 * UserManager, requests hot keywords through HotCateCallback and builds the history record tags.
 * History comes from a local DAO table through queryHistoryList. Both history sections can delete
 * entries there and then rebuild each other. Every tap is throttled to the first click in each 500
 * ms.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.widget.RecyclerViewHeader;
import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.adapter.GameGridAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.local.LBeanSearchHistory;
import com.a3733.gamebox.bean.local.LBeanSearchHistoryDao;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import api.ApiClient;

import app.common.GameTextBinder;
import app.service.DaoManager;
import service.UserManager;

import image.ImageLoader;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import util.DensityUtils;
import util.DialogUtils;

public class SearchTagLayout extends LinearLayout {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.header)
    RecyclerViewHeader header;
    @BindView(R.id.tagHot)
    TagGroup tagHot;
    @BindView(R.id.layoutHot)
    LinearLayout layoutHot;
    @BindView(R.id.btnClearHistory)
    ImageView btnClearHistory;
    @BindView(R.id.tagHistory)
    TagGroup tagHistory;
    @BindView(R.id.layoutHistory)
    LinearLayout layoutHistory;

    @BindView(R.id.layoutHotGame)
    LinearLayout layoutHotGame;
    @BindView(R.id.tagHotGame)
    TagGroup tagHotGame;

    @BindView(R.id.layoutSearchLike)
    View layoutSearchLike;

    @BindView(R.id.layoutHistoryRecord)
    LinearLayout layoutHistoryRecord;
    @BindView(R.id.tagHistoryRecord)
    TagGroup tagHistoryRecord;
    @BindView(R.id.btnClearHistoryRecord)
    ImageView btnClearHistoryRecord;

    /**
     * Released by release when it has been set from outside.
     */
    public GameGridAdapter gameAdapter;
    /**
     * Set by show; createHotGameItem, loadCateNav and both clear dialogs read it, so they must run
     * after show.
     */
    public Activity activity;
    public LBeanSearchHistoryDao historyDao;
    /**
     * Stored by show; loadCateNav receives the same listener as an argument.
     */
    public TagGroup.OnTagClickListener hotTagListener;
    /**
     * Used by both history sections for taps on a saved search key.
     */
    public TagGroup.OnTagClickListener historyTagListener;

    /**
     * Largest height seen in onLayout; it only ever grows.
     */
    public int maxLayoutHeight;

    public SearchTagLayout(Context context) {
        this(context, null);
    }

    public SearchTagLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchTagLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public final void initViews() {
        // With this as root, inflate attaches the layout and returns this view, so the bind call
        // fills this object's @BindView fields.
        View contentView = inflate(getContext(), R.layout.view_search_tag, this);
        ButterKnife.bind(contentView);
        // The DAO is fetched once here and shared by every query and delete below.
        historyDao = DaoManager.getInstance().getDaoSession().getLBeanSearchHistoryDao();
    }

    public final void loadCateNav(TagGroup.OnTagClickListener listener) {
        // The request is tied to the stored activity, so activity must already be set; the
        // callback shows or hides layoutHot.
        ApiClient.getInstance().getHotKeywords(activity, new HotCateCallback(this, listener));
    }

    public final void populateHotGames() {
        List<BeanGame> games = UserManager.getInstance().getHotGames();
        // With no hot games the section is hidden and the tag group is left untouched.
        if (games.isEmpty()) {
            layoutHotGame.setVisibility(GONE);
            return;
        }
        // Each item view is built on demand by createHotGameItem with its index, which drives the
        // rank number.
        tagHotGame.setTagAdapter(new TagGroup.TagAdapter2() {
            @Override
            public int getCount() {
                return games.size();
            }

            @Override
            public View getView(String s, int i) {
                return createHotGameItem(games.get(i), i);
            }
        });

    }

    /**
     * Inflates one ranked hot-game row without attaching it, loads the icon and titles, and opens
     * the game detail page on tap.
     */
    public final View createHotGameItem(BeanGame game, int position) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_game_hot_search, this, false);
        TextView tvOrder = inflate.findViewById(R.id.tv_order);
        TextView tvTitle = inflate.findViewById(R.id.tvTitle);
        TextView tvSubTitle = inflate.findViewById(R.id.tvSubTitle);
        ImageView ivIcon = inflate.findViewById(R.id.ivIcon);

        // 设置数据
        ImageLoader.load(activity, game.getTitlepic(), ivIcon);
        GameTextBinder.bindTitle(tvTitle, tvSubTitle, game);
        // Ranks start at 1: position 0 shows "1".
        tvOrder.setText(String.valueOf(position + 1));

        // Only the first three ranks get a color here; later ranks keep whatever color the row
        // layout sets.
        if (position == 0) {
            tvOrder.setTextColor(activity.getResources().getColor(R.color.color_ff4614));
        } else if (position == 1) {
            tvOrder.setTextColor(activity.getResources().getColor(R.color.color_fb7e24));
        } else if (position == 2) {
            tvOrder.setTextColor(activity.getResources().getColor(R.color.color_ffc03f));
        }
        RxView.clicks(inflate)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The icon view is passed to the detail page starter together with the
                        // game.
                        GameDetailActivity.start(activity, game, ivIcon);
                    }
                });
        return inflate;
    }

    /**
     * Builds a pill-shaped tag for the history record group: 11 dp horizontal and 7 dp vertical
     * padding, 16 dp radius, text size 14 and a gray stroke background.
     */
    public final View createHistoryRecordTag(TagGroup.OnTagClickListener listener, LBeanSearchHistory history) {
        int padding = DensityUtils.dp2px(7.0F);
        int padding11 = DensityUtils.dp2px(11.0F);
        int color = getResources().getColor(R.color.text_555);
        RadiusTextView radiusTextView = new RadiusTextView(getContext());
        radiusTextView.setPadding(padding11, padding, padding11, padding);
        radiusTextView.setRadius(DensityUtils.dp2px(16.0F));
        radiusTextView.setTextSize(14);
        radiusTextView.setText(history.getSearchKey());
        radiusTextView.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_radius16_stroke));
        radiusTextView.setTextColor(color);
        RxView.clicks(radiusTextView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A null listener makes the tag inert.
                        if (listener != null) {
                            listener.onTagClick(radiusTextView, history.getSearchKey());
                        }
                    }
                });
        return radiusTextView;
    }

    /**
     * Rebuilds the history tag group from the newest ten entries; with none it hides the section
     * and its clear button and removes the old tags.
     */
    public final void refreshHistory() {
        List<LBeanSearchHistory> historyList = queryHistoryList();
        if (historyList.isEmpty()) {
            layoutHistory.setVisibility(GONE);
            btnClearHistory.setVisibility(GONE);
            tagHistory.removeAllViews();
        } else {
            layoutHistory.setVisibility(VISIBLE);
            btnClearHistory.setVisibility(VISIBLE);
            int size = historyList.size();
            // The adapter reports one extra slot: with 3 entries getCount is 4, indices 0 to 2
            // yield history tags and index 3 yields the footer.
            tagHistory.setTagAdapter(new TagGroup.TagAdapter2() {
                @Override
                public int getCount() {
                    // 末尾多一个清空按钮
                    return size + 1;
                }

                @Override
                public View getView(String s, int i) {
                    if (i == size) {
                        return getHistoryFooterView();
                    } else {
                        return createHistoryTag(historyTagListener, historyList.get(i));
                    }
                }
            });

            // Clearing asks for confirmation, then deletes every stored entry and rebuilds the
            // record group, which hides itself once the table is empty.
            RxView.clicks(btnClearHistory)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            DialogUtils.showConfirm(activity, "清空历史搜索", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    historyDao.deleteAll();
                                    tagHistory.removeAllViews();
                                    refreshHistoryRecord();
                                }
                            });
                        }
                    });
        }
    }

    /**
     * The footer has no action of its own; a tap replays a click on btnClearHistory, so it goes
     * through the same confirmation.
     */
    private View getHistoryFooterView() {
        View inflate = inflate(getContext(), R.layout.item_search_history_footer, null);

        RxView.clicks(inflate)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        btnClearHistory.performClick();
                    }
                });
        return inflate;
    }

    /**
     * Builds one history row: tapping the row reports its key to the listener, and its delete
     * button removes only that entry.
     */
    public final View createHistoryTag(TagGroup.OnTagClickListener listener, LBeanSearchHistory history) {
        View inflate = inflate(getContext(), R.layout.item_search_history_new, null);
        TextView tvHistory = inflate.findViewById(R.id.tvHistory);
        tvHistory.setText(history.getSearchKey());

        RxView.clicks(inflate)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (listener != null) {
                            listener.onTagClick(inflate, history.getSearchKey());
                        }
                    }
                });

        View btnDel = inflate.findViewById(R.id.btnDel);
        RxView.clicks(btnDel)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Only tagHistory is rebuilt after a single delete; the record group keeps
                        // its current tags.
                        historyDao.delete(history);
                        refreshHistory();
                    }
                });
        return inflate;
    }

    /**
     * Runs the same query as refreshHistory but shows the result in the record group without a
     * footer; an empty result hides the section.
     */
    public final void refreshHistoryRecord() {
        List<LBeanSearchHistory> historyList = queryHistoryList();
        if (historyList.isEmpty()) {
            layoutHistoryRecord.setVisibility(GONE);
            tagHistoryRecord.removeAllViews();
        } else {
            layoutHistoryRecord.setVisibility(VISIBLE);
            tagHistoryRecord.setTagAdapter(new TagGroup.TagAdapter2() {
                @Override
                public int getCount() {
                    return historyList.size();
                }

                @Override
                public View getView(String s, int i) {
                    return createHistoryRecordTag(historyTagListener, historyList.get(i));
                }
            });

            RxView.clicks(btnClearHistoryRecord)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            DialogUtils.showConfirm(activity, "清空历史搜索", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // After deleting everything, this section is hidden at once,
                                    // and refreshHistory then finds no rows and hides the other
                                    // section as well.
                                    historyDao.deleteAll();
                                    tagHistoryRecord.removeAllViews();
                                    layoutHistoryRecord.setVisibility(GONE);
                                    refreshHistory();
                                }
                            });
                        }
                    });

        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // b - t is the height given by the parent in this layout pass.
        int layoutHeight = b - t;
        if (layoutHeight > maxLayoutHeight) {
            // 记录最大布局高度
            maxLayoutHeight = layoutHeight;
        }
    }


    public List<LBeanSearchHistory> queryHistoryList() {
        // Returns at most 10 rows, newest first by UpdatedAt; both history sections use this, so
        // they show the same entries.
        return historyDao.queryBuilder().orderDesc(LBeanSearchHistoryDao.Properties.UpdatedAt).limit(10).list();
    }

    /**
     * Passes release on to the game adapter when one has been set.
     */
    public void release() {
        if (gameAdapter != null) {
            gameAdapter.release();
        }
    }


    public void show(Activity activity, TagGroup.OnTagClickListener listener, TagGroup.OnTagClickListener hisTagListener) {
        this.activity = activity;
        this.hotTagListener = listener;
        this.historyTagListener = hisTagListener;
        // Order matters: activity and listeners are set before any builder runs, since
        // createHotGameItem and loadCateNav read activity.
        setVisibility(VISIBLE);
        populateHotGames();
        loadCateNav(listener);
        refreshHistoryRecord();
    }
}
