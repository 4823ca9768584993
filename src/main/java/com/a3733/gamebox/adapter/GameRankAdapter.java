/*
 * Shows a ranking list. On a fresh load in top mode, outside list mode and with at least three
 * games, the first three games are taken off the list and drawn on a podium by a header holder.
 * The remaining games are bound as numbered rows with a download button. addItems splits the list
 * only when clear is true, so later pages are appended unchanged and their rank numbers keep
 * counting after the podium. The setters only store values that TopHolder and ViewHolder read when
 * they bind, so they should be called before items are added.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.RankTopLayout;
import com.xyzx.zxsq.R;

import java.util.ArrayList;
import java.util.List;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import image.ImageLoader;

/**
 * 排行榜游戏列表。榜单为置顶模式（topMode）且不是纯列表模式时，前三名放在顶部领奖台（背景图/背景色），
 * 其余按名次逐行显示；从首页进入时底部提示去看更多游戏
 */
public class GameRankAdapter extends HMBaseAdapter<BeanGame> {

    public String order;
    public String rankName;
    public boolean listMode;
    public boolean topMode;
    public String topBgImg;
    public String topBgColor;
    /**
     * Podium games of the current first page; cleared on each clear load and used both to draw the
     * header and to offset the row ranks.
     */
    public List<BeanGame> topList = new ArrayList<>();

    public GameRankAdapter(Activity activity) {
        super(activity);
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public void setListMode(boolean listMode) {
        this.listMode = listMode;
    }

    public void setTopMode(boolean topMode) {
        this.topMode = topMode;
    }

    public void setTopBgImg(String topBgImg) {
        this.topBgImg = topBgImg;
    }

    public void setTopBgColor(String topBgColor) {
        this.topBgColor = topBgColor;
    }

    public void setMoreGameTip(boolean moreGameTip) {
        // true hands the rank_more_game_tip string to the base adapter as the end-of-list tip;
        // false passes null.
        setNoMoreTip(moreGameTip ? activity.getString(R.string.rank_more_game_tip) : null);
    }

    /**
     * 第一页时决定是否把前三名拿出来放到顶部
     */
    @Override
    public void addItems(List<BeanGame> list, boolean clear) {
        if (clear) {
            topList.clear();
            // Not top mode, list mode, a null list or fewer than three games all take the else
            // branch and get no podium. Example: 10 games in top mode give a topList of games 0 to
            // 2 and a list of the 7 others.
            if (topMode && !listMode && list != null && list.size() >= 3) {
                topList.addAll(list.subList(0, 3));
                // The tail is copied into a new ArrayList, so the list handed to super is not a
                // subList view over the caller's list.
                list = new ArrayList<>(list.subList(3, list.size()));
                // A new header holder is set on each clear load that builds a podium.
                setHeaderViewHolder(new TopHolder(inflate(null, R.layout.item_game_rank_top)));
            } else if (headerViewHolder != null) {
                // Drops a header left from an earlier load, so a load without a podium does not
                // keep old top games on screen.
                setHeaderViewHolder(null);
            }
        }
        super.addItems(list, clear);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_game_rank));
    }

    public class TopHolder extends HMBaseViewHolder {

        public ImageView ivBackground;
        public TextView tvRankName;
        public RankTopLayout rankTopLayout;

        public TopHolder(View itemView) {
            super(itemView);
            ivBackground = itemView.findViewById(R.id.ivBackground);
            tvRankName = itemView.findViewById(R.id.tvRankName);
            rankTopLayout = itemView.findViewById(R.id.rankTopLayout);
        }

        @Override
        public void onBind(int position) {
            // An empty colour leaves the background as it was; a string that Color.parseColor
            // cannot read throws IllegalArgumentException, and the background falls back to
            // transparent.
            if (!isEmpty(topBgColor)) {
                try {
                    itemView.setBackgroundColor(Color.parseColor(topBgColor));
                } catch (IllegalArgumentException e) {
                    itemView.setBackgroundColor(Color.TRANSPARENT);
                }
            }
            if (!isEmpty(topBgImg)) {
                ImageLoader.load(activity, topBgImg, ivBackground);
            }
            tvRankName.setText(rankName);
            tvRankName.setVisibility(isEmpty(rankName) ? View.GONE : View.VISIBLE);
            // rankTopLayout receives the three podium games taken off the first page.
            rankTopLayout.init(activity, topList);
        }
    }

    public class ViewHolder extends HMBaseViewHolder {

        public TextView tvRank;
        public ImageView ivGameIcon;
        public TextView tvTitle;
        public TextView tvInfo;
        public DownloadButton btnDownload;

        public ViewHolder(View itemView) {
            super(itemView);
            tvRank = itemView.findViewById(R.id.tvRank);
            ivGameIcon = itemView.findViewById(R.id.ivGameIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvInfo = itemView.findViewById(R.id.tvInfo);
            btnDownload = itemView.findViewById(R.id.btnDownload);
        }

        @Override
        public void onBind(int position) {
            final BeanGame game = getItem(position);
            if (game == null) {
                return;
            }
            // 名次接在顶部三名之后
            int rank = position - getHeaderCount() + 1 + topList.size();
            // Example: with one header and three podium games, adapter position 1 gives 1 - 1 + 1
            // + 3 = 4, the fourth game overall; with no podium and no header, position 0 gives
            // rank 1.
            tvRank.setText(String.valueOf(rank));
            ImageLoader.load(activity, game.getTitlepic(), ivGameIcon);
            tvTitle.setText(game.getTitle());
            tvInfo.setText(game.getYxftitle());
            // The download button is set up on every bind with this row's game, so a recycled
            // row's button follows the new game.
            btnDownload.init(activity, game);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameDetailActivity.start(activity, game);
                }
            });
        }
    }
}
