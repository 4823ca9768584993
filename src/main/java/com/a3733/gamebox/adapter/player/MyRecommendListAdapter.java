/*
 * Fills the rows of a recommendation list. Each row shows the emoji-parsed text, a review-status
 * icon with an optional red rejection reason, the creation time, a grey game card and two click
 * routes. onCreate inflates one row layout and wraps it in Holder, whose constructor binds the
 * view fields. onBind then reads the item at its position through getItem and writes every view
 * from it, with the status constants choosing which status widgets show.
 */
package com.a3733.gamebox.adapter.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.JBeanPlayerRecommendList;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.player.RecommendDetailActivity;
import com.a3733.gamebox.widget.EmojiTextView;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import emoji.EmojiUtils;

import app.common.GameItemBinder;

import util.DateUtils;

/**
 * 我的-推荐列表
 */
public class MyRecommendListAdapter extends HMBaseAdapter<JBeanPlayerRecommendList.DataBean.DataList> {

    /**
     * These are the values of item.getStatus() matched in onBind. A status outside 1 to 3 hits no
     * case, so ivStatus, llError and tvError keep whatever they showed before.
     */
    public static final int RECOMMEND_TYPE_NONE = 1; //审核中
    public static final int RECOMMEND_TYPE_SUSS = 2; //已通过
    public static final int RECOMMEND_TYPE_FAIL = 3; //未通过

    public MyRecommendListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout and Holder.
        return new Holder(inflate(parent, R.layout.item_my_recommend_list));
    }

    public class Holder extends HMBaseViewHolder {

        @BindView(R.id.rlItem)
        RelativeLayout rlItem;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvContent)
        EmojiTextView tvContent;
        @BindView(R.id.layoutItem)
        FrameLayout layoutItem;
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.ivTuijian)
        ImageView ivTuijian;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;
        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;
        @BindView(R.id.tvOtherInfo)
        TextView tvOtherInfo;
        @BindView(R.id.tvBriefContent)
        TextView tvBriefContent;
        @BindView(R.id.layoutBtn)
        LinearLayout layoutBtn;
        @BindView(R.id.downloadButton)
        DownloadButton downloadButton;
        @BindView(R.id.llError)
        LinearLayout llError;
        @BindView(R.id.tvError)
        TextView tvError;

        public Holder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView. It must run here because onBind uses the
            // fields without null checks.
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBind(int position) {
            JBeanPlayerRecommendList.DataBean.DataList item = getItem(position);
            // A null item returns before any view is touched, leaving the row as it was.
            if (item == null) {
                return;
            }
            tvContent.setText(EmojiUtils.parseEmoji(MyRecommendListAdapter.this.activity, item.getContent()));
            //获取审核状态
            int status = item.getStatus();
            switch (status) {
                case RECOMMEND_TYPE_NONE: //审核中
                    ivStatus.setVisibility(View.VISIBLE);
                    ivStatus.setBackgroundResource(R.mipmap.ic_recommend_none);
                    llError.setVisibility(View.GONE);
                    break;
                case RECOMMEND_TYPE_SUSS://已通过
                    ivStatus.setVisibility(View.GONE);
                    llError.setVisibility(View.GONE);
                    break;
                case RECOMMEND_TYPE_FAIL: //未通过
                    ivStatus.setVisibility(View.VISIBLE);
                    ivStatus.setBackgroundResource(R.mipmap.ic_recommend_fail);
                    llError.setVisibility(View.VISIBLE);
                    // For a reason of "spam", this builds the reason label, a full-width colon and
                    // <font color=#FF2C2C>spam</font>, which Html.fromHtml shows in red. The
                    // reason is inserted without escaping, and a null reason prints as "null".
                    String reason = MyRecommendListAdapter.this.activity.getString(R.string.reason) + "：<font color=#FF2C2C>" + item.getReason() + "</font>";
                    tvError.setText(Html.fromHtml(reason));
                    break;
            }
            // The creation time is formatted with DateUtils' default pattern.
            tvTime.setText(DateUtils.formatTime(item.getCreate_time(), DateUtils.DEFAULT_PATTERN));
            layoutItem.setVisibility(View.VISIBLE);
            // Hands the row's game and its card views to GameItemBinder. The two null arguments
            // leave those slots without a view.
            GameItemBinder.bind(MyRecommendListAdapter.this.activity, item.getGame(), ivGameIcon,
                    tvTitle, null, tvBriefContent, layoutTag, tvOtherInfo,
                    tvDiscount, ivTuijian, null);

            // The background is set on every bind, so it does not depend on the row's earlier
            // state.
            layoutItem.setBackgroundResource(R.drawable.shape_fuli_fanli_bg_grey);

            //下载安装管理
            downloadButton.init(MyRecommendListAdapter.this.activity, item.getGame());
            // The download button is initialised with the game, but its container stays hidden in
            // this list.
            layoutBtn.setVisibility(View.GONE);


            //跳转到游戏详情数据页
            RxView.clicks(layoutItem).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(MyRecommendListAdapter.this.activity, item.getGame(), ivGameIcon);
                        }
                    });

            //跳转到详情
            RxView.clicks(rlItem).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Opens the recommendation detail with the item's id, author and game.
                            // The whole row, rlItem, leads here, while layoutItem leads to the
                            // game page.
                            RecommendDetailActivity.start(MyRecommendListAdapter.this.activity, item.getId(), item.getUser(), item.getGame());
                        }
                    });
        }

    }
}
