/*
 * Binds one home list row that can carry a section header and a game row below it. The header
 * appears when the item has a header title. Its colour comes from the item's header colour, and
 * the more-button hooks inherited from CommonBaseHolder set up and handle its button. The game row
 * appears only when the item has a game; it is filled by GameItemBinder, gets a download button,
 * and opens the game detail page on click. So the same holder serves as a header with a game, a
 * header alone, or a game alone.
 */
package com.a3733.gamebox.adapter.viewholder;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.IndexTagView;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import java.util.concurrent.TimeUnit;

import app.common.GameItemBinder;
import cn.melsavio.libraries.base.HMBaseAdapter;
import io.reactivex.functions.Consumer;

/**
 * 首页模块里的一个游戏（BeanCommon.getGame()），可带标题头和“更多”按钮
 */
public class GameHolder extends CommonBaseHolder {

    public View layoutHeader;
    public IndexTagView tvHeaderTag;
    public View line;
    public TextView tvHeaderTitle;
    public TextView btnMore;
    public View layoutItem;
    public ImageView ivGameIcon;
    public TextView tvTitle;
    public ImageView ivIconTag;
    public LinearLayout layoutTag;
    public TextView tvOtherInfo;
    public TextView tvBriefContent;
    public DownloadButton downloadButton;
    public ImageView ivTag;
    public TextView tvDiscount;

    /**
     * All views are looked up once here and reused on every bind of this recycled holder.
     */
    public GameHolder(Activity activity, HMBaseAdapter<BeanCommon> adapter, ViewGroup parent) {
        super(activity, adapter, LayoutInflater.from(activity).inflate(R.layout.item_index_game_new, parent, false));
        layoutHeader = itemView.findViewById(R.id.layoutHeader);
        tvHeaderTag = itemView.findViewById(R.id.tvHeaderTag);
        line = itemView.findViewById(R.id.line);
        tvHeaderTitle = itemView.findViewById(R.id.tvHeaderTitle);
        btnMore = itemView.findViewById(R.id.btnMore);
        layoutItem = itemView.findViewById(R.id.layoutItem);
        ivGameIcon = itemView.findViewById(R.id.ivGameIcon);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        ivIconTag = itemView.findViewById(R.id.ivIconTag);
        layoutTag = itemView.findViewById(R.id.layoutTag);
        tvOtherInfo = itemView.findViewById(R.id.tvOtherInfo);
        tvBriefContent = itemView.findViewById(R.id.tvBriefContent);
        downloadButton = itemView.findViewById(R.id.downloadButton);
        ivTag = itemView.findViewById(R.id.ivTag);
        tvDiscount = itemView.findViewById(R.id.tvDiscount);
    }

    @Override
    public void onBind(int position) {
        final BeanCommon item = adapter.getItem(position);
        final BeanGame game = item.getGame();

        // A null or empty header title hides the whole header block, including the more button.
        String title = item.getHeaderTitle();
        if (TextUtils.isEmpty(title)) {
            layoutHeader.setVisibility(View.GONE);
        } else {
            layoutHeader.setVisibility(View.VISIBLE);
            tvHeaderTag.setText(title);
            // The title text goes into the tag view; the separate header title view is always
            // hidden.
            tvHeaderTitle.setVisibility(View.GONE);
            // With no header colour, the tag falls back to black text in its normal style and the
            // divider line is hidden.
            if (TextUtils.isEmpty(item.getHeaderColor())) {
                line.setVisibility(View.GONE);
                tvHeaderTag.setTextColor(Color.BLACK);
                tvHeaderTag.setNormalStyle();
            } else {
                line.setVisibility(View.VISIBLE);
                // Color.parseColor accepts strings like "#RRGGBB" or "#AARRGGBB"; a string it
                // cannot parse throws IllegalArgumentException during the bind.
                tvHeaderTag.setColor(Color.parseColor(item.getHeaderColor()));
            }
            // The adapter's override decides how the more button looks for this item; by default
            // the layout's look stays.
            onInitBtnMore(item, btnMore);
            // Clicks are throttled to one per 500 ms before they reach onBtnMoreClicked.
            RxView.clicks(btnMore).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    onBtnMoreClicked(item, btnMore);
                }
            });
        }

        // The header is handled first, so an item with a header but no game still shows its header
        // while the game row is removed.
        if (game == null) {
            layoutItem.setVisibility(View.GONE);
            return;
        }
        layoutItem.setVisibility(View.VISIBLE);
        // Binds the common game fields; the null argument leaves that binder slot unused for this
        // row.
        GameItemBinder.bind(activity, game, ivGameIcon, tvTitle, ivIconTag, tvBriefContent, layoutTag, tvOtherInfo, tvDiscount, null, ivTag);
        downloadButton.init(activity, game);
        RxView.clicks(layoutItem).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Only the icon and the discount view, if shown, go to the detail page; there is
                // no cover view or cover URL here.
                GameDetailActivity.start(activity, game, ivGameIcon, null, tvDiscount.isShown() ? tvDiscount : null, null);
            }
        });
    }
}
