/*
 * Shows game category rows in a list, with an optional header row of tappable action tiles above
 * them. getItemViewType turns an item with an empty nav title into view type 101 once tab actions
 * are set, and onCreate builds a HeaderViewHolder for that type; every other type gets a
 * TabCategoryItem view filled from its item. The header reads tabActions in its constructor, so
 * setTabAction must run before the header row is created. Tapping a tile hands that tile's action
 * to ActionDispatcher.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.JBeanGameCateNav;
import com.a3733.gamebox.widget.TabCategoryItem;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.ActionDispatcher;
import image.ImageLoader;
import util.DensityUtils;

public class TabCategoryAdapter extends HMBaseAdapter<JBeanGameCateNav.GameCateBean> {

    /**
     * 10dp converted to pixels, used both as the tile's top and bottom padding and as every corner
     * radius of the icon background.
     */
    public int itemPadding;

    /**
     * Screen width in pixels, read once at construction; each tile width is a fraction of it.
     */
    public int screenWidth;

    public List<BeanAction> tabActions;

    public TabCategoryAdapter(Activity activity) {
        super(activity);
        openLoadAnimation = false;
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        itemPadding = DensityUtils.dp2px(10.0F);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 101:
                return new HeaderViewHolder(inflate(viewGroup, R.layout.item_category_header));
            default:
                return new TabItemViewHolder(new TabCategoryItem(activity));
        }
    }

    @Override
    public int getItemViewType(int position, JBeanGameCateNav.GameCateBean item) {
        // Both tests are needed: while tabActions is still null, an empty-title item keeps the
        // base view type, because the header constructor iterates tabActions.
        if (isEmpty(item.getNavTitle()) && tabActions != null) { // 判断是否是header
            return 101;
        }
        return super.getItemViewType(position, item);
    }

    public class HeaderViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tagGroup)
        TagGroup tagGroup;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The titles list only supplies the tag count and is filled once here; tiles are built
            // from tabActions by the same index, so the two lists line up.
            final List<String> titles = new ArrayList<>();
            for (BeanAction tabAction : tabActions) {
                titles.add(tabAction.getText1());
            }

            tagGroup.setTagAdapter(new TagGroup.TagAdapter2() {
                @Override
                public int getCount() {
                    return titles.size();
                }

                @Override
                public View getView(String s, int position) {
                    return createTagView(tabActions.get(position));
                }
            });
        }

        @Override
        public void onBind(int position) {

        }

        /**
         * Builds one tile from an action: the action rides on the view's tag, style 2 gets a wide
         * tile showing the background image, other styles show the icon, and the icon area gets a
         * rounded fill in the action's background colour.
         */
        public final View createTagView(BeanAction action) {
            View view = View.inflate(activity, R.layout.view_action_tab, null);
            view.setTag(action);

            view.setPadding(0, itemPadding, 0, itemPadding);
            ImageView iv = view.findViewById(R.id.imageView);
            TextView tv = view.findViewById(R.id.textView);

            // A quarter-ish width so about four tiles fit a row, e.g. a 1080px screen gives
            // (int)(1080 / 4.1) = 263px; style 2 instead takes half, 540px, with a 142dp image and
            // no image padding.
            int width = (int) (screenWidth / 4.1d);
            if (action.getStyle() == 2) {
                width = screenWidth / 2;
                iv.getLayoutParams().width = DensityUtils.dp2px(142.0F);
                iv.setPadding(0, 0, 0, 0);
                ImageLoader.load(activity, action.getBgImgUrl(), iv);
            } else {
                ImageLoader.load(activity, action.getIconUrl(), iv);
            }

            view.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

            // RoundRectShape takes eight radii, an x and y pair for each corner, so all four
            // corners are rounded by itemPadding.
            float[] outerR = new float[]{itemPadding, itemPadding, itemPadding, itemPadding,
                    itemPadding, itemPadding, itemPadding, itemPadding};
            RoundRectShape rr = new RoundRectShape(outerR, null, null);
            ShapeDrawable drawable = new ShapeDrawable(rr);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // the background colour must be in a form it accepts, such as "#RRGGBB".
            drawable.getPaint().setColor(Color.parseColor(action.getBgColor()));
            iv.setBackgroundDrawable(drawable);

            tv.setText(action.getText1());

            // throttleFirst lets the first click through and drops the rest for 500ms, so a double
            // tap dispatches the action only once.
            RxView.clicks(view)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            ActionDispatcher.dispatch(activity, (BeanAction) view.getTag());
                        }
                    });

            return view;
        }

    }

    public class TabItemViewHolder extends HMBaseViewHolder {

        public TabCategoryItem item;

        public TabItemViewHolder(TabCategoryItem item) {
            super(item);
            this.item = item;
        }

        @Override
        public void onBind(int position) {
            // Each category row is drawn by TabCategoryItem itself from the activity and this
            // position's item.
            item.init(activity, getItem(position));
        }

    }

    /**
     * Must be called before the header is created; it also decides whether empty-title items are
     * treated as the header at all.
     */
    public void setTabAction(List<BeanAction> tabActions) {
        this.tabActions = tabActions;
    }

}
