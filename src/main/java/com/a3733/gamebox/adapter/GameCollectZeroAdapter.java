/*
 * Shows BeanGame items in a compact row with an icon, title, subtitle, tags, other info, brief
 * content, a discount and a download button, and no media area. Each bind hands every view to
 * GameItemBinder, sets the title and subtitle through GameTextBinder, sets up the download button
 * and makes a click on the game block open the game details. ButterKnife binds the views in the
 * holder constructor, so they are set before any onBind.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import app.common.GameItemBinder;
import app.common.GameTextBinder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GameCollectZeroAdapter extends HMBaseAdapter<BeanGame> {

    public GameCollectZeroAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new GameCollectHolder(inflate(parent, R.layout.item_game_collect_zero));
    }

    public class GameCollectHolder extends HMBaseViewHolder {

        @BindView(R.id.rlGameLayout)
        RelativeLayout rlGameLayout;
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;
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

        public GameCollectHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; onBind reads those fields, so this binding
            // must come first.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanGame game = getItem(position);
            // A null item returns early and leaves the row as the last bind set it.
            if (game == null)
                return;

            // Unlike GameCollectAdapter, every view slot is given a real view here.
            GameItemBinder.bind(activity, game, ivGameIcon, tvTitle, ivIconTag,
                    tvBriefContent, layoutTag, tvOtherInfo, tvDiscount, ivTuijian, ivTag);

            // Runs after GameItemBinder, so if both set tvTitle, the value from this call is the
            // one that shows.
            GameTextBinder.bindTitle(tvTitle, tvSubTitle, game);

            downloadButton.init(activity, game);

            // throttleFirst lets one click through and drops any others for the next 500 ms, so
            // the game details are not opened twice.
            RxView.clicks(rlGameLayout)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(activity, game,
                                    ivGameIcon, null, null);
                        }
                    });
        }

    }

}
