/*
 * Lists BeanGame items and picks a holder per row from each item's own view type: a plain divider,
 * a strip of recently played games, or the full game row. The game row fills icon, titles, tags
 * and discount through GameItemBinder and GameTextBinder. It then uses adapter-wide flags:
 * showAddDate adds date headers and sticky tags, type chooses between a download button and a GM
 * web entry, action reveals a button bar, and mod selects how the detail page opens. Each bind
 * reads these flags, so a setter affects rows bound after it is called.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.etc.GMWebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import app.common.GameItemBinder;
import app.common.GameTextBinder;
import app.service.AnalyticsManager;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import task.DownloadTask;
import util.AppInfoUtil;

public class GameAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * Value of action that makes every game row show its layoutBtn bar.
     */
    public static final int ACTION_PLAYING = 1;
    /**
     * View type that onCreate turns into a RecentlyPlayHolder; items supply it through
     * getViewType.
     */
    public static final int VIEW_TYPE_RECENTLY_PLAY = 1112;
    public int action;

    /**
     * Tags written on a game row's itemView in onBind while showAddDate is set: the first row, a
     * row starting a new date group, or a row continuing the previous group.
     */
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;
    /**
     * When true, tapping a game row opens the detail page through startByMod instead of start.
     */
    public boolean mod;
    public GameAdapter(Activity context) {
        super(context);
    }

    public void setMod(boolean mod) {
        this.mod = mod;
    }

    public GameAdapter(Activity context, int action) {
        super(context);
        this.action = action;
    }

    @Override
    public int getItemViewType(int position, BeanGame item) {
        // The row kind comes from the item itself, so one list can mix dividers, recently played
        // strips and games.
        return item.getViewType();
    }

    public boolean showAddDate;
    public void setShowAddDate(boolean showAddDate) {
        this.showAddDate = showAddDate;
    }

    public int type;
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Values for type: GM_HELPER rows always show the GM entry and open it on tap; GM_GAME rows
     * show it only when the game is installed and has a GM URL; any other type shows the download
     * button.
     */
    public final static int TYPE_GM_GAME = 101;
    public final static int TYPE_GM_HELPER = 102;

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.layoutItem)
        View layoutItem;
        @BindView(R.id.layoutAddDate)
        View layoutAddDate;
        @BindView(R.id.tvAddDate)
        TextView tvAddDate;
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.ivTuijian)
        ImageView ivTuijian;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.ivTag)
        ImageView ivTag;
        @BindView(R.id.ivIconTag)
        ImageView ivIconTag;
        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;
        @BindView(R.id.tvOtherInfo)
        TextView tvOtherInfo;
        @BindView(R.id.tvBriefContent)
        TextView tvBriefContent;
        @BindView(R.id.downloadButton)
        DownloadButton downloadButton;
        @BindView(R.id.btnGmUrl)
        View btnGmUrl;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;
        @BindView(R.id.layoutBtn)
        LinearLayout layoutBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // darkMode is read once, when the holder is created, so a reused holder keeps the
            // colors it was built with.
            if (darkMode) {
                layoutItem.setBackgroundColor(Color.TRANSPARENT);
                tvTitle.setTextColor(Color.WHITE);
                tvOtherInfo.setTextColor(Color.WHITE);
                tvBriefContent.setTextColor(Color.WHITE);
            }
        }

        @Override
        public void onBind(int position) {
            BeanGame game = getItem(position);

            // The date header compares each row with the one above it, and getNewstime must be
            // non-null because equals is called on it. Example: dates A, A, B at positions 0 to 2
            // give the tags FIRST, NONE and HAS, with headers shown on rows 0 and 2.
            if (showAddDate) {
                String info = game.getNewstime();
                itemView.setContentDescription(info);
                if (position == 0) {// 第一个
                    tvAddDate.setText(info);
                    layoutAddDate.setVisibility(View.VISIBLE);
                    itemView.setTag(FIRST_STICKY_VIEW);
                } else {
                    String preInfo = getItem(position - 1).getNewstime();
                    if (!info.equals(preInfo)) {
                        tvAddDate.setText(info);
                        layoutAddDate.setVisibility(View.VISIBLE);
                        itemView.setTag(HAS_STICKY_VIEW);
                    } else {
                        layoutAddDate.setVisibility(View.GONE);
                        itemView.setTag(NONE_STICKY_VIEW);
                    }
                }
            } else {
                // Hidden explicitly because holders are reused and may still show a header from an
                // earlier bind.
                layoutAddDate.setVisibility(View.GONE);
            }

            GameItemBinder.bind(activity,
                    game, ivGameIcon, tvTitle, ivIconTag, tvBriefContent, layoutTag, tvOtherInfo,
                    tvDiscount, ivTuijian, ivTag);

            GameTextBinder.bindTitle(tvTitle, tvSubTitle, game);

            // 广盟判断
            switch (type) {
                // Both show methods hide the other control, so exactly one of downloadButton and
                // btnGmUrl ends up visible.
                case TYPE_GM_HELPER:
                    showGmEntry(game);
                    break;
                case TYPE_GM_GAME:
                    String gmUrl = game.getGmUrl();
                    // Falls back to the download button when the package is not installed or the
                    // GM URL is empty, so a GM_GAME row without a URL behaves like an ordinary
                    // game.
                    if (checkInstalled(game) && !isEmpty(gmUrl)) {
                        showGmEntry(game);
                    } else {
                        showDownloadButton(game);
                    }
                    break;
                default:
                    showDownloadButton(game);
                    break;
            }

            if (action == ACTION_PLAYING) {
                layoutBtn.setVisibility(View.VISIBLE);
            } else {
                layoutBtn.setVisibility(View.GONE);
            }

            // throttleFirst passes the first tap and drops further taps for 500 ms, so a quick
            // double tap opens only one page.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (type == TYPE_GM_HELPER) {
                                GMWebViewActivity.start3733(activity, game.getGmUrl());
                                AnalyticsManager.getInstance().onEvent(activity, "into_gm_form_list");
                            } else {
                                if (mod) {
                                    GameDetailActivity.startByMod(activity, game, ivGameIcon, true);
                                } else {
                                    // The discount view is passed only while it is shown;
                                    // otherwise null is passed.
                                    GameDetailActivity.start(activity, game, ivGameIcon,
                                            null, tvDiscount.isShown() ? tvDiscount : null,
                                            null);
                                }

                            }
                        }
                    });
        }

        /**
         * Returns false for a null game or an empty package name without querying installed apps;
         * otherwise the answer comes from AppInfoUtil.
         */
        private boolean checkInstalled(BeanGame game) {
            boolean result = false;
            if (game != null) {
                String packageName = game.getPackageName();
                if (!TextUtils.isEmpty(packageName)) {
                    result = AppInfoUtil.isInstalled(activity, packageName);
                }
            }
            return result;
        }

        /**
         * Shows and initialises the download button for this game and listens for task updates.
         * When a task reports status 5 and the game is by then installed with a GM URL, the row
         * switches to the GM entry in place.
         */
        private void showDownloadButton(final BeanGame game) {
            btnGmUrl.setVisibility(View.GONE);
            downloadButton.setVisibility(View.VISIBLE);
            downloadButton.init(activity, game);
            downloadButton.setExternalListener(new DownloadButton.OnDownloadInfoListener() {
                @Override
                public void onDownloadInfoChanged(DownloadTask task) {
                    if (5 == task.getStatus()) {
                        if (checkInstalled(game) && !isEmpty(game.getGmUrl())) {
                            showGmEntry(game); // 显示Gm入口
                        }
                    }
                }
            });
        }

        /**
         * Hides the download button and makes btnGmUrl open the game's GM URL in
         * GMWebViewActivity, logging the into_gm_form_list event, with the same 500 ms tap
         * throttle as the row.
         */
        private void showGmEntry(final BeanGame game) {
            downloadButton.setVisibility(View.GONE);
            btnGmUrl.setVisibility(View.VISIBLE);
            RxView.clicks(btnGmUrl)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GMWebViewActivity.start3733(activity, game.getGmUrl());
                            AnalyticsManager.getInstance().onEvent(activity, "into_gm_form_list");
                        }
                    });
        }
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Type 1111 yields an empty divider row, VIEW_TYPE_RECENTLY_PLAY yields the recently
        // played strip, and every other value yields the standard game row.
        switch (viewType) {
            case 1111:
                return new DividerHolder(inflate(parent, R.layout.item_line_gray_10dp));
            case VIEW_TYPE_RECENTLY_PLAY:
                return new RecentlyPlayHolder(inflate(parent, R.layout.layout_recently_play));
            default:
                return new ViewHolder(inflate(parent, R.layout.item_game));

        }
    }

    public class DividerHolder extends HMBaseViewHolder {
        public DividerHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
        }
    }

    /**
     * Shows one item's nested game list as child rows in a LinearLayout, using RecentlyPlayAdapter
     * only to create and bind those rows.
     */
    public class RecentlyPlayHolder extends HMBaseViewHolder {

        @BindView(R.id.container)
        LinearLayout container;

        public RecentlyPlayAdapter adapter;

        public RecentlyPlayHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            adapter = new RecentlyPlayAdapter(activity);
        }

        @Override
        public void onBind(int position) {
            BeanGame item = getItem(position);
            adapter.setItems(item.getGameList());
            int itemCount = adapter.getItemCount();
            // Children are removed first because a reused holder may still contain rows from
            // another item.
            container.removeAllViews();
            for (int i = 0, len = itemCount - 1; i < len; i++) {
                // Each row is created through the inner adapter's onCreateViewHolder with view
                // type 0 and bound by index, so it reads its game from the list set just above.
                RecentlyPlayAdapter.ViewHolder holder = (RecentlyPlayAdapter.ViewHolder) adapter.onCreateViewHolder(container, 0);
                container.addView(holder.itemView);
                holder.onBind(i);
            }
        }
    }
}
