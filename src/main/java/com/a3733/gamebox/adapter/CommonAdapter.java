/*
 * Feeds a mixed list in which each BeanCommon picks its row holder from a view-type number, and
 * plain game items with a thumb image are promoted to a long-image banner. Game, grid and
 * horizontal-grid holders forward their more-button setup and clicks to a single
 * CommonAdapterListener. The horizontal grid takes its visible item count from this adapter.
 * Separately, registered callbacks receive show/hide notices broadcast through onShownChanged.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.adapter.viewholder.AdBannerHolder;
import com.a3733.gamebox.adapter.viewholder.GameBannerHolder;
import com.a3733.gamebox.adapter.viewholder.GameHolder;
import com.a3733.gamebox.adapter.viewholder.GridViewHolder;
import com.a3733.gamebox.adapter.viewholder.HorizontalGridHolder;
import com.a3733.gamebox.adapter.viewholder.PagerCardHolder;
import com.a3733.gamebox.adapter.viewholder.TopicHolder;
import com.a3733.gamebox.adapter.viewholder.VideoBannerHolder;
import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.BeanGame;

import java.util.ArrayList;
import java.util.List;

public class CommonAdapter extends HMBaseAdapter<BeanCommon> {

    /**
     * Read only when a horizontal grid holder is created, so a change applies only to holders
     * created afterwards; the default shows four items.
     */
    public float gridVisibleItemNum  = 4f;
    public CommonAdapterListener listener;

    /**
     * Registration list for visibility notices; addCommonAdapterCallback keeps it free of nulls
     * and duplicates.
     */
    public List<CommonAdapterCallback> callbacks = new ArrayList<>();

    public CommonAdapter(Activity context) {
        super(context);
    }

    public void setOnCommonAdapterListener(CommonAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position, BeanCommon item) {
        // Type 0 with a game whose thumb is non-empty becomes 2, so a game item carrying a thumb
        // gets the banner holder. Type 0 without a game or thumb, and every other type, pass
        // through unchanged.
        int viewType = item.getViewType();
        if(viewType == 0) {
            BeanGame beanGame = item.getGame();
            if(beanGame != null) {
                if(isEmpty(beanGame.getThumb())) { // 游戏
                    return viewType;
                }
                else { // 游戏长图
                    return 2;
                }
            }
        }
        return viewType;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Types not listed here, including 0, fall through to the plain game holder.
        switch (viewType) {
            case 8:
                return new AdBannerHolder(activity, this, parent);
            case 17:
                return new VideoBannerHolder(activity, this, parent);
            case 18:
                return createGridHolder(parent);
            case 10:
                return createHorizontalGridHolder(parent);
            case 19:
                return new PagerCardHolder(activity, this, parent);
            case 16:
                return new TopicHolder(activity, this, parent);
            case 2: //游戏长图Banner
                return new GameBannerHolder(activity, this, parent);
            default: // 游戏
                return createGameHolder(parent);
        }
    }

    /**
     * Each holder builder subclasses its holder only to route the more-button hooks into this
     * adapter's handlers, which forward to the listener.
     */
    public final HMBaseViewHolder createGameHolder(ViewGroup parent) {
        return new GameHolder(activity, this, parent) {
            @Override
            public void onInitBtnMore(BeanCommon item, TextView btnMore) {
                handleInitBtnMore(item, btnMore);
            }

            @Override
            public void onBtnMoreClicked(BeanCommon item, View v) {
                handleBtnMoreClicked(item, v);
            }
        };
    }

    public final HMBaseViewHolder createHorizontalGridHolder(ViewGroup parent) {
        HorizontalGridHolder holder = new HorizontalGridHolder(activity, this, parent) {
            @Override
            public void onInitBtnMore(BeanCommon item, TextView btnMore) {
                handleInitBtnMore(item, btnMore);
            }

            @Override
            public void onBtnMoreClicked(BeanCommon item, View v) {
                handleBtnMoreClicked(item, v);
            }
        };
        // Applies the adapter-wide visible count at creation time.
        holder.setVisibleItemNum(gridVisibleItemNum);
        return holder;
    }

    public final HMBaseViewHolder createGridHolder(ViewGroup parent) {
        return new GridViewHolder(activity, this, parent) {
            @Override
            public void onInitBtnMore(BeanCommon item, TextView btnMore) {
                handleInitBtnMore(item, btnMore);
            }

            @Override
            public void onBtnMoreClicked(BeanCommon item, View v) {
                handleBtnMoreClicked(item, v);
            }
        };
    }

    public final void handleInitBtnMore(BeanCommon item, View btnMore) {
        // Nothing is forwarded when no listener is set or the view is not a TextView.
        if(listener != null && btnMore instanceof TextView) {
            listener.onInitBtnMore2(item, (TextView) btnMore);
        }
    }

    public final void handleBtnMoreClicked(BeanCommon item, View v) {
        if(listener != null) {
            listener.onBtnMoreClicked2(item, v);
        }
    }

    public interface CommonAdapterListener {
        void onInitBtnMore2(BeanCommon item, TextView btnMore);
        void onBtnMoreClicked2(BeanCommon item, View v);
    }

    public void setGridVisibleItemNum(float gridVisibleItemNum) {
        this.gridVisibleItemNum = gridVisibleItemNum;
    }

    public void addCommonAdapterCallback(CommonAdapterCallback callback){
        if(callback == null) return;
        // A callback already present is not added again, so each one is notified once per
        // broadcast.
        if(callbacks.contains(callback)) return;
        callbacks.add(callback);
    }

    public void removeCommentAdapterCallback(CommonAdapterCallback callback){
        if(callback == null) return;
        callbacks.remove(callback);
    }

    /**
     * Notifies callbacks in registration order, passing the same shown and isManual flags to each.
     */
    public void onShownChanged(boolean shown, boolean isManual){
        for (CommonAdapterCallback callback : callbacks) {
            callback.onShownChanged(shown, isManual);
        }
    }

    public interface CommonAdapterCallback{
        void onShownChanged(boolean shown, boolean isManual);
    }


}
