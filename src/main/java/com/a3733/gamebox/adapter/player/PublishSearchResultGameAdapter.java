package com.a3733.gamebox.adapter.player;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import java.util.concurrent.TimeUnit;

import app.common.GameItemBinder;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import io.reactivex.functions.Consumer;

import api.H5Urls;
import com.a3733.gamebox.ui.etc.WebViewActivity;

/**
 * 发布玩家推荐时搜索游戏的结果；点一个游戏打开该游戏的推荐编辑页。搜不到时底部提示许愿
 */
public class PublishSearchResultGameAdapter extends HMBaseAdapter<BeanGame> {

    public static final String WISH_TIP = "没有找到想要的游戏？去反馈许愿吧";

    /** 用户已有推荐草稿 */
    public boolean hasDraft;

    public PublishSearchResultGameAdapter(Activity activity, boolean hasDraft) {
        super(activity);
        this.hasDraft = hasDraft;
    }

    public void setShowWishFooter(boolean show) {
        setNoMoreTip(show ? WISH_TIP : null);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_game));
    }

    public class ViewHolder extends HMBaseViewHolder {

        public View layoutItem;
        public ImageView ivGameIcon;
        public TextView tvTitle;
        public TextView tvSubTitle;
        public ImageView ivIconTag;
        public ImageView ivTag;
        public LinearLayout layoutTag;
        public TextView tvOtherInfo;
        public TextView tvBriefContent;
        public TextView tvDiscount;
        public DownloadButton downloadButton;

        public ViewHolder(View itemView) {
            super(itemView);
            layoutItem = itemView.findViewById(R.id.layoutItem);
            ivGameIcon = itemView.findViewById(R.id.ivGameIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvSubTitle = itemView.findViewById(R.id.tvSubTitle);
            ivIconTag = itemView.findViewById(R.id.ivIconTag);
            ivTag = itemView.findViewById(R.id.ivTag);
            layoutTag = itemView.findViewById(R.id.layoutTag);
            tvOtherInfo = itemView.findViewById(R.id.tvOtherInfo);
            tvBriefContent = itemView.findViewById(R.id.tvBriefContent);
            tvDiscount = itemView.findViewById(R.id.tvDiscount);
            downloadButton = itemView.findViewById(R.id.downloadButton);
        }

        @Override
        public void onBind(int position) {
            final BeanGame game = getItem(position);
            if (game == null) {
                return;
            }
            GameItemBinder.bind(activity, game, ivGameIcon, tvTitle, ivIconTag, tvBriefContent, layoutTag,
                    tvOtherInfo, tvDiscount, null, ivTag);
            downloadButton.init(activity, game);
            RxView.clicks(layoutItem).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    WebViewActivity.startByPlayerRecommend(activity, H5Urls.gameRecommendUrl()
                            + "?game_id=" + game.getId(), -1, true, true);
                }
            });
        }
    }
}
