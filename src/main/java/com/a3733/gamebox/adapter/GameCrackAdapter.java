/*
 * Shows a list of games in two kinds of rows. A wide banner row is used for items whose classid is
 * "1" or "49" and that have a title image; every other item gets a normal row. A normal row shows
 * either a download button or a GM button, chosen by the type set through setType and by whether
 * the game's package is installed and has a GM url. A finished download can also switch a row to
 * the GM button. Tapping a row opens the game detail screen, or the GM web page when type is
 * TYPE_GM_HELPER.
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

import app.common.GameItemBinder;
import app.common.GameTextBinder;

import image.ImageLoader;

import util.AppInfoUtil;
import util.DensityUtils;

import app.service.AnalyticsManager;

import task.DownloadTask;

/**
 * 折扣、GM
 */
public class GameCrackAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * Values for type; any other value, including the default 0, shows download buttons only.
     */
    public static final int TYPE_GM_GAME = 101;
    public static final int TYPE_GM_HELPER = 102;

    /**
     * Width-to-height ratio for banner thumbnails. It is replaced by the last nonzero scale seen
     * in getItemViewType, and it is read only when a banner holder is created.
     */
    public double ratio = 2.66;
    /**
     * Screen size filled once by the constructor; sizes[0] is divided by ratio to give the banner
     * thumbnail height.
     */
    public final int[] sizes;
    public int type;

    public static final int VIEW_TYPE_NORMAL = 1;
    public static final int VIEW_TYPE_BANNER = 2;

    @Override
    public int getItemViewType(int position, BeanGame game) {
        // Any item with a nonzero scale overwrites the shared ratio, even items that end up in
        // normal rows. For example, a scale of 2.0 makes the next banner holder's thumbnail half
        // as high as sizes[0].
        double ratio = game.getScale();
        if (ratio != 0) {
            this.ratio = ratio;
        }
        // Both conditions are needed: an item with classid "1" but an empty title image still gets
        // a normal row.
        if ("1".equals(game.getClassid()) || "49".equals(game.getClassid())) {
            if (!isEmpty(game.getTitleimg())) {
                return VIEW_TYPE_BANNER;
            }
        }
        return VIEW_TYPE_NORMAL;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_NORMAL is treated as a banner.
        if (viewType == VIEW_TYPE_NORMAL) {
            return new ViewHolder(inflate(parent, R.layout.item_game));
        } else {
            return new BannerViewHolder(inflate(parent, R.layout.item_game_banner));
        }
    }

    public class BannerViewHolder extends HMBaseViewHolder {

        @BindView(R.id.layoutItem)
        View layoutItem;

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.ivIconTag)
        ImageView ivIconTag;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;
        @BindView(R.id.ivThumb)
        ImageView ivThumb;
        @BindView(R.id.ivIcon)
        ImageView ivIcon;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The height is fixed once per holder, so recycled banner rows keep it. For example,
            // sizes[0] = 1080 with ratio 2.66 gives (int)406.0 = 406 px.
            DensityUtils.setHeight(ivThumb, (int) (sizes[0] / ratio));
        }

        @Override
        public void onBind(int position) {
            final BeanGame item = getItem(position);
            ImageLoader.load(activity, item.getTitlepic(), ivIcon);

            ImageLoader.load(activity, item.getTitleimg(), ivThumb);
            GameTextBinder.bindTitle(tvTitle, ivIconTag, item);

            String discount = item.getDiscount();
            if (isEmpty(discount)) {
                // INVISIBLE rather than GONE keeps the discount's space in the layout.
                tvDiscount.setVisibility(View.INVISIBLE);
            } else {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(discount);
            }

            // A new click subscription is made on every bind. throttleFirst passes the first tap
            // and then drops further taps for 500 ms.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The discount view is passed only while it is shown on screen;
                            // otherwise null is passed.
                            GameDetailActivity.start(activity, item, ivIcon, ivThumb,
                                    tvDiscount.isShown() ? tvDiscount : null, item.getTitleimg());
                        }
                    });
        }
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.layoutItem)
        View layoutItem;

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;
        @BindView(R.id.ivIconTag)
        ImageView ivIconTag;
        @BindView(R.id.tvBriefContent)
        TextView tvBriefContent;
        @BindView(R.id.tvOtherInfo)
        TextView tvOtherInfo;
        @BindView(R.id.ivTuijian)
        ImageView ivTuijian;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;
        @BindView(R.id.ivTag)
        ImageView ivTag;
        @BindView(R.id.layoutAddDate)
        View layoutAddDate;

        @BindView(R.id.downloadButton)
        DownloadButton downloadButton;
        @BindView(R.id.btnGmUrl)
        View btnGmUrl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // darkMode is checked only here, so a change to it affects only holders created after
            // the change.
            if (darkMode) {
                layoutItem.setBackgroundColor(Color.TRANSPARENT);
                tvTitle.setTextColor(Color.WHITE);
                tvOtherInfo.setTextColor(Color.WHITE);
                tvBriefContent.setTextColor(Color.WHITE);
            }
        }

        @Override
        public void onBind(int position) {
            final BeanGame item = getItem(position);
            // The add-date area is always hidden in this adapter.
            layoutAddDate.setVisibility(View.GONE);
            GameItemBinder.bind(activity, item,
                    ivGameIcon, tvTitle,
                    ivIconTag, tvBriefContent,
                    layoutTag, tvOtherInfo,
                    tvDiscount, ivTuijian,
                    ivTag);

            switch (type) {
                case TYPE_GM_GAME:
                    // A GM game gets the GM button only when its package is installed and it has a
                    // nonempty GM url; otherwise it falls back to the download button.
                    if (isPackageInstalled(item) && !isEmpty(item.getGmUrl())) {
                        showGmButton(item);
                    } else {
                        showDownloadButton(item);
                    }
                    break;
                case TYPE_GM_HELPER:
                    showGmButton(item);
                    break;
                default:
                    showDownloadButton(item);
                    break;
            }

            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // type is read when the tap happens, not at bind time, so a setType
                            // call made after binding changes where the tap goes.
                            if (type == TYPE_GM_HELPER) {
                                GMWebViewActivity.start3733(activity, item.getGmUrl());
                                AnalyticsManager.getInstance().onEvent(activity, "into_gm_form_list");
                            } else {
                                // Normal rows pass null for both the thumbnail and the title
                                // image.
                                GameDetailActivity.start(activity, item, ivGameIcon, null,
                                        tvDiscount.isShown() ? tvDiscount : null, null);
                            }
                        }
                    });
        }

        public final boolean isPackageInstalled(BeanGame game) {
            // Returns false for a null game or an empty package name without querying the
            // installed apps.
            return game != null && !TextUtils.isEmpty(game.getPackageName())
                    && AppInfoUtil.isInstalled(activity, game.getPackageName());
        }

        /**
         * Hides the GM button, then sets up the download button for this item. It works for every
         * type, so even in the default type a finished download can turn the row into a GM button.
         */
        public final void showDownloadButton(final BeanGame item) {
            btnGmUrl.setVisibility(View.GONE);
            downloadButton.setVisibility(View.VISIBLE);
            downloadButton.init(activity, item);
            downloadButton.setExternalListener(new DownloadButton.OnDownloadInfoListener() {
                @Override
                public void onDownloadInfoChanged(DownloadTask task) {
                    // 下载状态为5且已安装时切换为GM按钮
                    if (task.getStatus() == DownloadTask.FINISHED) {
                        if (isPackageInstalled(item) && !isEmpty(item.getGmUrl())) {
                            showGmButton(item);
                        }
                    }
                }
            });
        }

        /**
         * Swaps the download button for the GM button. Every call adds one more click subscription
         * to btnGmUrl.
         */
        public final void showGmButton(final BeanGame item) {
            downloadButton.setVisibility(View.GONE);
            btnGmUrl.setVisibility(View.VISIBLE);
            RxView.clicks(btnGmUrl).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GMWebViewActivity.start3733(activity, item.getGmUrl());
                            AnalyticsManager.getInstance().onEvent(activity, "into_gm_form_list");
                        }
                    });
        }
    }

    /**
     * Does not refresh the list; the new type applies to rows bound after this call and to taps
     * made after it.
     */
    public void setType(int type) {
        this.type = type;
    }

    public GameCrackAdapter(Activity activity) {
        super(activity);
        // The screen size is read once here and is not updated later.
        sizes = DensityUtils.getScreenSize(this.activity);
    }
}
