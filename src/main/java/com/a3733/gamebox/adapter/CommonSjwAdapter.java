/*
 * Turns a list of BeanCommon items into rows of three kinds: banner, horizontal grid or plain game
 * row. getItemViewType picks the kind from each item's own view type and raises type 0 to 2 when
 * the item's game has a thumbnail. onCreate maps that number to a holder. The visible count set
 * through setGridVisibleItemNum is read only when a grid holder is built, so it should be set
 * before those rows are created. Grid and game holders send their more-button callbacks back into
 * this adapter's handlers.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.adapter.viewholder.GameBannerHolder;
import com.a3733.gamebox.adapter.viewholder.GameHolder;
import com.a3733.gamebox.adapter.viewholder.HorizontalGridHolder;
import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.BeanGame;

public class CommonSjwAdapter extends HMBaseAdapter<BeanCommon> {

    /**
     * Number of grid cells handed to each new HorizontalGridHolder, 4 by default; as a float it
     * also accepts fractional counts such as 4.5.
     */
    private float visibleItemNum = 4;

    public interface OnCommonAdapterListener {
    }

    public CommonSjwAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Only grid holders created after this call get the new count; holders already built keep the
     * count they were given.
     */
    public void setGridVisibleItemNum(float visibleItemNum) {
        this.visibleItemNum = visibleItemNum;
    }

    public void setOnCommonAdapterListener(OnCommonAdapterListener onCommonAdapterListener) {
    }

    @Override
    public int getItemViewType(int position, BeanCommon item) {
        // Type 0 with a game whose thumb is non-empty becomes 2. For example, viewType 0 with a
        // thumb gives 2, viewType 0 with an empty thumb stays 0, and viewType 10 passes through
        // unchanged.
        int type = item.getViewType();
        if (type == 0) {
            BeanGame game = item.getGame();
            if (game != null) {
                // a game with a thumbnail is shown as a banner
                if (!isEmpty(game.getThumb())) {
                    return 2;
                }
            }
        }
        return type;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int itemType) {
        // Types 2 and 10 get their own holders; every other number, including 0, falls through to
        // the plain game holder.
        switch (itemType) {
            case 2:
                return new GameBannerHolder(activity, this, parent);
            case 10:
                return createHorizontalGridHolder(parent);
            default:
                return createGameHolder(parent);
        }
    }

    private void handleBtnMoreClicked(BeanCommon item, View v) {

    }

    private HMBaseViewHolder createHorizontalGridHolder(ViewGroup parent) {
        // The anonymous subclass routes the holder's more-button hooks back to this adapter, the
        // same way createGameHolder does.
        HorizontalGridHolder vh = new HorizontalGridHolder(activity, this, parent) {
            @Override
            public void onBtnMoreClicked(BeanCommon item, View v) {
                handleBtnMoreClicked(item, v);
            }

            @Override
            public void onInitBtnMore(BeanCommon item, TextView tvMore) {
                handleInitBtnMore(item, tvMore);
            }
        };
        vh.setVisibleItemNum(visibleItemNum);
        return vh;
    }

    private void handleInitBtnMore(BeanCommon item, View view) {

    }

    private HMBaseViewHolder createGameHolder(ViewGroup parent) {
        return new GameHolder(activity, this, parent) {

            @Override
            public void onBtnMoreClicked(BeanCommon item, View v) {
                handleBtnMoreClicked(item, v);
            }

            @Override
            public void onInitBtnMore(BeanCommon item, TextView tvMore) {
                handleInitBtnMore(item, tvMore);
            }
        };
    }
}
