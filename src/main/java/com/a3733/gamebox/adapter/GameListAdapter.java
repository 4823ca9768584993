/*
 * Turns a list of BeanGame items into rows: gray divider rows for items whose view type is
 * VIEW_TYPE_LINE, and game rows for the rest. A game row fills its icon, title, tags and text
 * through GameItemBinder. When showAddDate is on, it shows a date header if its news time differs
 * from the previous item's, and tags itself so sticky-header code can tell the first date, a new
 * date and a repeated date apart. The type field decides whether the row ends in a download button
 * or a GM entry button. The row can switch from download to GM once the download reports status 5.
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

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import app.service.AnalyticsManager;
import app.common.GameItemBinder;
import task.DownloadTask;
import util.AppInfoUtil;

public class GameListAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * An item returns this from getViewType to get a divider row; onCreate picks the layout from
     * it.
     */
    public static final int VIEW_TYPE_LINE = 1111;

    /**
     * Tags set on itemView only while showAddDate is on: the first row, a row starting a new date,
     * or a row sharing the previous row's date.
     */
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;

    /**
     * When false, onBind hides the date header and sets no sticky tag.
     */
    public boolean showAddDate;

    /**
     * Both onBind and each row click read this. Any value other than TYPE_GM_GAME or
     * TYPE_GM_HELPER gives the download button.
     */
    public int type;

    public static final int TYPE_GM_GAME = 101;    // 已安装且有GM地址时显示GM入口
    public static final int TYPE_GM_HELPER = 102;  // 始终显示GM入口

    public GameListAdapter(Activity activity) {
        super(activity);
    }

    public void setShowAddDate(boolean showAddDate) {
        this.showAddDate = showAddDate;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemViewType(int position, BeanGame item) {
        // Each item chooses its own view type, so one list can mix game rows and divider rows.
        return item.getViewType();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LINE) {
            return new LineViewHolder(inflate(parent, R.layout.item_line_gray_10dp));
        } else {
            return new ViewHolder(inflate(parent, R.layout.item_game_list));
        }
    }

    public class LineViewHolder extends HMBaseViewHolder {

        public LineViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Divider rows show only the inflated layout and have nothing to bind.
         */
        @Override
        public void onBind(int position) {
        }
    }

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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The colors are applied once, when the holder is created, so a holder keeps the mode
            // it was built with.
            if (darkMode) {
                layoutItem.setBackgroundColor(Color.TRANSPARENT);
                tvTitle.setTextColor(Color.WHITE);
                tvOtherInfo.setTextColor(Color.WHITE);
                tvBriefContent.setTextColor(Color.WHITE);
            }
        }

        @Override
        public void onBind(int position) {
            BeanGame item = getItem(position);

            // Example with news times A, A, B: row 0 shows header A and gets FIRST_STICKY_VIEW;
            // row 1 matches row 0, so its header is hidden and it gets NONE_STICKY_VIEW; row 2
            // differs from row 1, so it shows header B and gets HAS_STICKY_VIEW.
            if (showAddDate) {
                String newsTime = item.getNewstime();
                // Stores the row's date on the view itself, next to the sticky tag.
                itemView.setContentDescription(newsTime);
                // 标签标记吸顶日期头的类型
                if (position == 0) {
                    tvAddDate.setText(newsTime);
                    layoutAddDate.setVisibility(View.VISIBLE);
                    itemView.setTag(FIRST_STICKY_VIEW);
                } else if (!newsTime.equals(getItem(position - 1).getNewstime())) {
                    tvAddDate.setText(newsTime);
                    layoutAddDate.setVisibility(View.VISIBLE);
                    itemView.setTag(HAS_STICKY_VIEW);
                } else {
                    layoutAddDate.setVisibility(View.GONE);
                    itemView.setTag(NONE_STICKY_VIEW);
                }
            } else {
                layoutAddDate.setVisibility(View.GONE);
            }

            // Null is passed for the views this row layout does not have.
            GameItemBinder.bind(activity, item, ivGameIcon, tvTitle,
                    null, tvBriefContent, layoutTag, tvOtherInfo, null, ivTuijian, null);

            BeanGame game = item;
            // TYPE_GM_GAME shows the GM button only if the game is installed and has a GM URL,
            // otherwise the download button. TYPE_GM_HELPER always shows the GM button. Other
            // types always show the download button.
            switch (type) {
                case TYPE_GM_GAME: {
                    if (isInstalled(game) && !isEmpty(game.getGmUrl())) {
                        bindGmButton(game);
                    } else {
                        bindDownloadButton(game);
                    }
                    break;
                }
                case TYPE_GM_HELPER: {
                    bindGmButton(game);
                    break;
                }
                default: {
                    bindDownloadButton(game);
                    break;
                }
            }

            // throttleFirst lets one click through per 500 ms and drops the rest. GM helper rows
            // open the game's GM URL and log an event; all other rows open the game detail,
            // passing the icon view.
            RxView.clicks(itemView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (type == TYPE_GM_HELPER) {
                        GMWebViewActivity.start3733(activity, game.getGmUrl());
                        AnalyticsManager.getInstance().onEvent(activity, "into_gm_form_list");
                    } else {
                        GameDetailActivity.start(activity, game, ivGameIcon);
                    }
                }
            });
        }

        /**
         * Returns false for a null game or an empty package name, so AppInfoUtil is only asked
         * about a real package.
         */
        public final boolean isInstalled(BeanGame game) {
            if (game == null) {
                return false;
            }
            String packageName = game.getPackageName();
            if (TextUtils.isEmpty(packageName)) {
                return false;
            }
            return AppInfoUtil.isInstalled(activity, game.getPackageName());
        }

        public final void bindDownloadButton(BeanGame game) {
            // Hiding the GM button first keeps a reused row that was in GM mode from showing both
            // buttons.
            btnGmUrl.setVisibility(View.GONE);
            downloadButton.setVisibility(View.VISIBLE);
            downloadButton.init(activity, game);
            // Status 5 switches this row to the GM button only if the game is now installed and
            // has a GM URL; any other update leaves the download button in place.
            downloadButton.setExternalListener(new DownloadButton.OnDownloadInfoListener() {
                @Override
                public void onDownloadInfoChanged(DownloadTask task) {
                    // 状态5时若已安装则切换为GM入口
                    if (5 == task.getStatus()
                            && isInstalled(game)
                            && !isEmpty(game.getGmUrl())) {
                        bindGmButton(game);
                    }
                }
            });
        }

        public final void bindGmButton(final BeanGame game) {
            // The visibility swap is posted to the button's queue, so it runs later on the UI
            // thread instead of at once.
            downloadButton.post(new Runnable() {
                @Override
                public void run() {
                    downloadButton.setVisibility(View.GONE);
                    btnGmUrl.setVisibility(View.VISIBLE);
                }
            });
            // Clicks are throttled to one per 500 ms. Each click opens the game's GM URL and logs
            // the same event as a GM helper row click.
            RxView.clicks(btnGmUrl).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    GMWebViewActivity.start3733(activity, game.getGmUrl());
                    AnalyticsManager.getInstance().onEvent(activity, "into_gm_form_list");
                }
            });
        }
    }
}
