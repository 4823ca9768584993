/*
 * Feeds server openings into a list that uses either a grid or a row layout, chosen by listType.
 * addItems sends grid data through addGroupedItems, which keeps every server received, inserts
 * blank rows so each upcoming time group and the open block start at even positions, and hands the
 * whole list to the base adapter. onCreate picks the holder for the layout, and each holder's
 * onBind fills the icon, name, tags, discount and time, and opens game details on a throttled tap.
 * serverTimeMillis splits upcoming servers from open ones in both the padding and the binding, so
 * it needs setting before items arrive.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.BasicActivity;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import app.common.GameBoxHelper;
import app.common.GameTextBinder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.RemindMeButton;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.DateUtils;
import util.DensityUtils;
import util.FormatUtils;
import util.ToastUtil;

/**
 * 开服列表适配器
 */
public class ServerListAdapter extends HMBaseAdapter<BeanServer> {

    /**
     * When false, list rows hide the download button and get no tap handler. Grid cells ignore
     * this flag.
     */
    public boolean showDownloadButton = true;
    /**
     * Read on every bind as well as on creation: besides picking the layout, 2 hides the list
     * row's download button and 3 hides its remind button.
     */
    public int listType; // 1：网格布局，其他：列表
    /**
     * Every server received so far in grid mode, kept so the padding can be recomputed over the
     * whole list. Only addGroupedItems uses it.
     */
    public List<BeanServer> servers;
    /**
     * Set only when the context is a BasicActivity. While it is null, countdown redraws are never
     * skipped for dragging.
     */
    public BasicActivity basicActivity;

    public ServerListAdapter(Activity context, int listType) {
        super(context);
        servers = new ArrayList<>();
        this.listType = listType;
        if (context instanceof BasicActivity) {
            basicActivity = (BasicActivity) context;
        }
    }

    @Override
    public int getItemViewType(int position, BeanServer item) {
        return super.getItemViewType(position, item);
    }

    /**
     * Appends items to the cache (after emptying it when clear is set), copies and pads the copy,
     * then replaces the base adapter's contents with the result. Example: upcoming times A,A,A,B,B
     * followed by an open server. The count reaches 3 at the switch to B, which is odd, so a blank
     * goes in at 3. At the open server, 1 blank plus index 5 gives 6, which is even, so none is
     * added. The result is A,A,A,blank,B,B,open.
     */
    public final void addGroupedItems(List<BeanServer> items, boolean clear) {
        if (clear) {
            servers.clear();  // 清除缓存数据
        }
        servers.addAll(items);  // 添加新的数据

        long nextServerTimeMillis = 0;
        // headIndexes records positions where placeholder rows are inserted into beans before the
        // list is passed on below.
        List<BeanServer> beans = new ArrayList<>(servers);
        int allCount = beans.size();
        int sameTimeCount = 0;   // 相同时段的服个数，用于补位
        List<Integer> headIndexes = new ArrayList<>();  // 先保存对应的标题位置
        // Only the leading run of upcoming servers is examined. If every server is upcoming, the
        // loop ends without a final check and the last time group is never padded.
        for (int i = 0; i < allCount; i++) {
            if (beans.get(i).getNewstime() > serverTimeMillis) { // 还未开的服
                long thisTime = beans.get(i).getNewstime();
                if (i != 0) {
                    if (nextServerTimeMillis == thisTime) {
                        sameTimeCount++; //相同时间的个数叠加
                    } else { // 不是第一个并且时间改变后：判断之前相同时间的个数，是否最后占一行
                        // An odd-sized group would end on an unpaired position, so a blank is
                        // added. Adding headIndexes.size() turns the raw index into the position
                        // it has once the earlier blanks are in.
                        if (sameTimeCount % 2 != 0) {
                            headIndexes.add(i + headIndexes.size());
                        }
                        // 重置相同时间个数
                        sameTimeCount = 1;
                    }
                } else { // 第一个数据记录个数
                    sameTimeCount = 1;
                }
                nextServerTimeMillis = thisTime;
            } else { // 遇到已开的服即结束
                // At i == 0 no server is upcoming and no padding is needed. Otherwise the earlier
                // groups are already even, so the parity of the padded position alone tells
                // whether the open block would start mid-pair.
                if (i != 0) {
                    if ((headIndexes.size() + i) % 2 != 0) {
                        headIndexes.add(i + headIndexes.size());
                    }
                }
                break;
            }
        }

        // The indexes rise and each one already counts the blanks before it, so inserting in list
        // order puts every blank where it was computed.
        for (int index : headIndexes) {
            beans.add(index, new BeanServer());
        }

        // clear is always true here because beans is the full padded list, not just the new items.
        super.addItems(beans, true);
    }

    @Override
    public void addItems(List<BeanServer> items, boolean clear) {
        // Grid mode must go through the padding path. List mode passes items to the base adapter
        // unchanged.
        if (listType == 1) {
            addGroupedItems(items, clear);
        } else {
            super.addItems(items, clear);
        }
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // The view type is ignored; listType alone decides the layout for every row.
        return listType == 1 ? new GridViewHolder(inflate(parent, R.layout.item_server_gride)) :
                new ViewHolder(inflate(parent, R.layout.item_server_list));
    }

    /**
     * Row for list mode. It binds the game's data, or the server's own title when there is no
     * game, plus the server state, the start time with countdown, and the download and remind
     * buttons.
     */
    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvInfo1)
        TextView tvInfo1;
        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;
        @BindView(R.id.tvOtherInfo)
        TextView tvOtherInfo;
        @BindView(R.id.tvInfo2)
        TextView tvInfo2;
        @BindView(R.id.downloadButton)
        DownloadButton downloadButton;
        @BindView(R.id.btnRemindMe)
        RemindMeButton btnRemindMe;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanServer server = getItem(position);
            BeanGame game = server.getGame();
            // Holders are reused, so the other-info visibility and the tag container are reset
            // before either branch fills them. Otherwise old tags would stack up.
            tvOtherInfo.setVisibility(View.GONE);
            layoutTag.removeAllViews();
            if (game != null) {
                tvGameName.setText(game.getTitle());
                ImageLoader.load(activity, game.getTitlepic(), ivGameIcon);

                tvOtherInfo.setText(String.format(activity.getString(R.string.playing_people_num), FormatUtils.formatWanString(game.getTotaldown())));
                List<BeanGame.AppTagBean> appTag = game.getAppTag();
                if (appTag != null && appTag.size() > 0) {
                    layoutTag.addView(GameBoxHelper.createTagRecyclerView(activity, appTag, 10));
                }

                String discount = game.getDiscount();
                if (isEmpty(discount)) {
                    // INVISIBLE rather than GONE keeps the discount's space in the layout.
                    tvDiscount.setVisibility(View.INVISIBLE);
                } else {
                    tvDiscount.setVisibility(View.VISIBLE);
                    tvDiscount.setText(discount);
                }

            } else {
                tvDiscount.setVisibility(View.INVISIBLE);
                tvGameName.setText(server.getTitle());
                ImageLoader.load(activity, "", ivGameIcon);
                tvOtherInfo.setText("");
            }

            tvInfo1.setText(server.getState());

            // The countdown is drawn once here and redrawn later from the remind button's
            // callback.
            updateTimeText(server, server.getRealCountdownSecond());

            // The button is shown only when the flag is set, there is a game to download, and
            // listType is not 2.
            if (showDownloadButton && game != null && listType != 2) {
                downloadButton.setVisibility(View.VISIBLE);
                downloadButton.init(activity, game);
                downloadButton.setMode(3);
            } else {
                downloadButton.setVisibility(View.GONE);
            }

            btnRemindMe.setVisibility(listType == 3 ? View.GONE : View.VISIBLE);
            // The listener captures this bind's server, so each countdown change redraws tvInfo2
            // with the current remaining seconds. Changes are skipped while basicActivity reports
            // a drag.
            btnRemindMe.init(activity, server, new RemindMeButton.RemindListener() {
                @Override
                public void onCountdownChanged() {
                    if (basicActivity != null && basicActivity.isDragging()) return;
                    updateTimeText(server, server.getRealCountdownSecond());
                }
            });

            // Taps are wired only when showDownloadButton is true. throttleFirst passes the first
            // tap and drops further taps for 500 ms.
            if (showDownloadButton) {
                RxView.clicks(itemView)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // Rows without a game do nothing on tap. A game with an empty id
                                // shows a toast instead of opening details.
                                if (game == null) return;
                                String id = game.getId();
                                if (TextUtils.isEmpty(id)) {
                                    ToastUtil.show(activity, activity.getString(R.string.the_correct_game_id_was_not_obtained));
                                    return;
                                }

                                // A fresh BeanGame carrying only the id, icon URL and title is
                                // handed over, along with the icon view and, when it is visible,
                                // the discount view.
                                BeanGame bean = new BeanGame();
                                bean.setId(id);
                                bean.setTitlepic(game.getTitlepic());
                                bean.setTitle(game.getTitle());
                                GameDetailActivity.start(activity, bean, ivGameIcon, null,
                                        tvDiscount.isShown() ? tvDiscount : null, null);
                            }
                        });
            }
        }

        /**
         * Produces the start time in the list format followed by the countdown in parentheses.
         * Callers pass the remaining seconds, so the remind callback can reuse this method.
         */
        public final void updateTimeText(BeanServer server, long countdownSecond) {
            String timeStr = DateUtils.formatTime(server.getNewstime(),
                    DateUtils.LIST_TIME_FORMAT) +
                    " (" + DateUtils.formatCountdown(activity, countdownSecond) + ")";
            tvInfo2.setText(timeStr);
        }

    }


    /**
     * Cell for grid mode. It hides blank rows, shows the game title or the server title, and shows
     * a time heading only on the first cell of each time group or of the open block.
     */
    public class GridViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;
        @BindView(R.id.tvServerName)
        TextView tvServerName;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;

        public Drawable timeIcon;

        public GridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Loaded once per holder. setCompoundDrawables draws using the drawable's own bounds,
            // so an 18dp square is set here.
            timeIcon = activity.getResources().getDrawable(R.mipmap.ic_time);
            timeIcon.setBounds(0, 0, DensityUtils.dp2px(18), DensityUtils.dp2px(18));
        }

        @Override
        public void onBind(int position) {
            BeanServer server = getItem(position);
            BeanGame game = server.getGame();
            // Rows with an empty title and no game are treated as blanks: the whole cell is hidden
            // and nothing else is bound, including the tap handler.
            boolean isDateHead = isEmpty(server.getTitle()) && game == null;
            if (isDateHead) {
                tvTime.setVisibility(View.GONE);
                itemView.setVisibility(View.GONE);
                return;
            } else {
                itemView.setVisibility(View.VISIBLE);
                layoutTag.removeAllViews();

                if (game != null) {
                    tvGameName.setText(game.getTitle());
                    GameTextBinder.bindTitle(tvGameName, tvSubTitle, game);
                    ImageLoader.load(activity, game.getTitlepic(), ivGameIcon);

                    List<BeanGame.AppTagBean> appTag = game.getAppTag();
                    if (appTag != null && appTag.size() > 0) {
                        layoutTag.addView(GameBoxHelper.createTagRecyclerView(activity, appTag, 10));
                    }

                    String discount = game.getDiscount();
                    if (isEmpty(discount)) {
                        tvDiscount.setVisibility(View.INVISIBLE);
                    } else {
                        tvDiscount.setVisibility(View.VISIBLE);
                        tvDiscount.setText(discount);
                    }
                } else {
                    tvDiscount.setVisibility(View.INVISIBLE);
                    tvGameName.setText(server.getTitle());
                    ImageLoader.load(activity, "", ivGameIcon);
                }
            }

            // Servers at or before serverTimeMillis count as open and get the open-today label
            // with no icon. The others get the clock icon and their time in grid format.
            final boolean opened = server.getNewstime() <= serverTimeMillis;

            if (opened) {
                tvTime.setCompoundDrawables(null, null, null, null);
                tvTime.setText(R.string.it_is_open_today);
            } else {
                tvTime.setCompoundDrawables(timeIcon, null, null, null);
                String timeStr = DateUtils.formatTime(server.getNewstime(), DateUtils.GRID_TIME_FORMAT);
                tvTime.setText(timeStr);
            }

            // The first cell always shows its heading. An open cell shows it only when the
            // previous cell is upcoming, so only the first open cell does. An upcoming cell shows
            // it only when its time differs from the previous cell's.
            if (position == 0) {
                tvTime.setVisibility(View.VISIBLE);
            } else {
                if (opened) {
                    Log.d("opened >>> ", "opened");
                    BeanServer previous = getItem(position - 1);
                    if (previous.getNewstime() <= serverTimeMillis) {
                        if (position % 2 == 0) {
                            Log.d("position >>> ", "position");
                            tvTime.setVisibility(View.GONE);
                        } else {
                            if (position == 1) {
                                tvTime.setVisibility(View.GONE);
                            } else {
                                BeanServer previous2 = getItem(position - 2);
                                if (previous2.getNewstime() <= serverTimeMillis) {
                                    tvTime.setVisibility(View.GONE);
                                } else {
                                    tvTime.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else {
                        tvTime.setVisibility(View.VISIBLE);
                    }

                } else {
                    BeanServer previous = getItem(position - 1);
                    long previousTime = previous.getNewstime();
                    long thisTime = server.getNewstime();
                    tvTime.setVisibility(thisTime == previousTime ? View.GONE : View.VISIBLE);
                }
            }

            tvServerName.setText(server.getState());

            // Unlike list rows, grid cells get the throttled tap handler regardless of
            // showDownloadButton.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (game == null) return;
                            String id = game.getId();
                            if (TextUtils.isEmpty(id)) {
                                ToastUtil.show(activity, activity.getString(R.string.the_correct_game_id_was_not_obtained));
                                return;
                            }

                            BeanGame bean = new BeanGame();
                            bean.setId(id);
                            bean.setTitlepic(game.getTitlepic());
                            bean.setTitle(game.getTitle());
                            GameDetailActivity.start(activity, bean, ivGameIcon, null,
                                    tvDiscount.isShown() ? tvDiscount : null, null);
                        }
                    });
        }
    }

    /**
     * Needs to be set before items are added and bound: addGroupedItems and GridViewHolder both
     * compare server times against it, and it stays 0 until set.
     */
    public void setServerTimeMillis(long serverTimeMillis) {
        this.serverTimeMillis = serverTimeMillis;
    }

    /**
     * Compared directly with each server's getNewstime().
     */
    public long serverTimeMillis;

    /**
     * Takes effect on rows bound afterwards; rows already bound keep their current state until
     * they are rebound.
     */
    public void setShowDownloadButton(boolean showDownloadButton) {
        this.showDownloadButton = showDownloadButton;
    }

}
