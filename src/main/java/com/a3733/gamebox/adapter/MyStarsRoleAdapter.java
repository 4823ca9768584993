/*
 * Lists BeanXiaoHaoTrade entries and picks a buy row, a bargain row or an empty placeholder from
 * each bean's own view type. Both data rows share the adapter's selection state: checkBoxVisible
 * switches rows into selection mode, checkedItems records checked positions, and each checkbox
 * change reports through CheckChangeListener whether every row is now checked. getSelectGameIds
 * turns the checked positions into the id strings of those items. Delete taps go to
 * DeleteClickListener with the row position, and plain taps outside selection mode open the
 * trade's detail screen.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPlatform;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.ui.xiaohao.AccountSaleDetailActivity;
import com.a3733.gamebox.widget.RadiusTextView;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.GameTextBinder;

import image.ImageLoader;

import util.DateUtils;
import util.DensityUtils;

public class MyStarsRoleAdapter extends HMBaseAdapter<BeanXiaoHaoTrade> {

    /**
     * View-type codes expected from getViewType() on the bean; onCreate treats any other code as a
     * bargain row.
     */
    public static final int TYPE_EMPTY = 0;
    public static final int TYPE_BUY = 1;
    public static final int TYPE_BARGIN = 2;

    /**
     * True while rows show their checkboxes; a row tap then toggles its checkbox instead of
     * opening details.
     */
    private boolean checkBoxVisible;
    /**
     * Checked flags keyed by adapter position, not by item id, so they apply to whatever item sits
     * at that position; a missing key reads as unchecked.
     */
    private SparseBooleanArray checkedItems = new SparseBooleanArray();
    /**
     * One list reused by getSelectGameIds, which clears and refills it on every call; a caller
     * holding the returned list sees it change on the next call.
     */
    private List<String> selectedGameIds = new ArrayList<>();
    private CheckChangeListener checkChangeListener;
    private DeleteClickListener deleteClickListener;

    public MyStarsRoleAdapter(Activity context) {
        super(context);
        // Marks one trailing footer row; isCheckedAll and setCheckAll subtract it from
        // getItemCount so the footer is never treated as a selectable item.
        showFooter = true;
    }

    @Override
    public int getItemViewType(int position, BeanXiaoHaoTrade bean) {
        return bean.getViewType();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        HMBaseViewHolder holder;
        switch (viewType) {
            case TYPE_EMPTY:
                holder = new EmptyViewHolder(inflate(parent, R.layout.layout_empty));
                break;
            case TYPE_BUY:
                holder = new BuyViewHolder(inflate(parent, R.layout.item_xiaohao_buy_new));
                break;
            case TYPE_BARGIN:
            default:
                holder = new BarginViewHolder(inflate(parent, R.layout.item_xiaohao_bargin));
                break;
        }
        return holder;
    }

    /**
     * Appends the style query only to URLs that contain the host string checked below and carry no
     * processing parameter yet, so repeated calls never stack suffixes; null, empty and other URLs
     * come back unchanged.
     */
    private String appendImageStyle(String src) {
        if (!TextUtils.isEmpty(src)) {
            if (src.contains("3733.com") && !src.contains("?x-oss-process=")) {
                src += "?x-oss-process=style/square_middle";
            }
        }
        return src;
    }

    @Override
    public void addItems(List<BeanXiaoHaoTrade> items, boolean noMore) {
        // New rows start unchecked, so after adding, the all-checked state is recomputed and
        // reported, and a "select all" control does not stay ticked.
        super.addItems(items, noMore);
        if (checkChangeListener != null) {
            checkChangeListener.onCheckAllChanged(isCheckedAll());
        }
    }

    @Override
    public void addItem(BeanXiaoHaoTrade item) {
        super.addItem(item);
        if (checkChangeListener != null) {
            checkChangeListener.onCheckAllChanged(isCheckedAll());
        }
    }

    /**
     * Walks only the keys stored in checkedItems and keeps those set to true. Keys at or beyond
     * the current item count, which can remain after the list shrinks, are skipped: with checks on
     * positions 1 and 7 and five items, only item 1's id is returned.
     */
    public List<String> getSelectGameIds() {
        int size = checkedItems.size();
        selectedGameIds.clear();
        for (int i = 0; i < size; i++) {
            if (checkedItems.valueAt(i)) {
                int key = checkedItems.keyAt(i);
                if (key < getItems().size())
                    selectedGameIds.add(String.valueOf(getItem(key).getId()));
            }
        }
        return selectedGameIds;
    }

    /**
     * Scans positions 0 to count-1 and stops at the first unchecked one; with showFooter set and
     * getItemCount() of 6, positions 0 to 4 are checked. With no rows the loop never runs and the
     * result is true.
     */
    public boolean isCheckedAll() {
        int count;
        if (showFooter) {
            count = getItemCount() - 1;
        } else {
            count = getItemCount();
        }

        for (int i = 0; i < count; i++) {
            if (!checkedItems.get(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes the same flag for every item position and redraws all rows; it does not call the
     * CheckChangeListener, so the caller updates its own "select all" state.
     */
    public void setCheckAll(boolean isCheck) {
        int count;
        if (showFooter) {
            count = getItemCount() - 1;
        } else {
            count = getItemCount();
        }

        for (int i = 0; i < count; i++) {
            checkedItems.put(i, isCheck);
        }
        notifyDataSetChanged();
    }

    public void setOnCheckChangeListener(CheckChangeListener checkChangeListener) {
        this.checkChangeListener = checkChangeListener;
    }

    public void setOnDeleteClickListener(DeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    public interface CheckChangeListener {
        void onCheckAllChanged(boolean isCheckedAll);
    }

    public interface DeleteClickListener {
        void onDeleteClick(View v, int position);
    }

    /**
     * Hiding the checkboxes clears every checked flag, so selection mode starts again with nothing
     * selected; the full redraw shows or hides the box in every bound row.
     */
    public void setShowCheckBox(boolean visible) {
        this.checkBoxVisible = visible;
        if (!checkBoxVisible) {
            checkedItems.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Placeholder row for TYPE_EMPTY; its text is set once at construction, so onBind has nothing
     * to update.
     */
    public class EmptyViewHolder extends HMBaseViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
            TextView tvEmpty = itemView.findViewById(R.id.tvEmpty);
            tvEmpty.setText(R.string.no_collection);
        }

        @Override
        public void onBind(int position) {

        }
    }

    /**
     * Row for TYPE_BUY, showing the listing title, game name, image, shelf date, price and
     * platforms, plus a label when the trade names a specific member.
     */
    public class BuyViewHolder extends HMBaseViewHolder {

        @BindView(R.id.cbCheck)
        CheckBox cbCheck;
        @BindView(R.id.ivImgPic)
        ImageView ivImgPic;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvShelfDate)
        TextView tvShelfDate;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.platformContainer)
        LinearLayout platformContainer;
        @BindView(R.id.tvGoldNum)
        RadiusTextView tvGoldNum;
        @BindView(R.id.rlVipGoldNum)
        RelativeLayout rlVipGoldNum;
        @BindView(R.id.tvVipGoldNum)
        TextView tvVipGoldNum;
        @BindView(R.id.tvDesignatedUser)
        TextView tvDesignatedUser;


        public BuyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanXiaoHaoTrade item = getItem(position);

            // The box state is restored from checkedItems on every bind, because the view may be
            // reused from another position.
            if (checkBoxVisible) {
                cbCheck.setVisibility(View.VISIBLE);
                cbCheck.setChecked(checkedItems.get(position));
                // throttleFirst drops further clicks within 500 ms of one that got through. The
                // handler reads isChecked after the tap has toggled the box, stores it under this
                // row's position and reports the new all-checked state.
                RxView.clicks(cbCheck)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object v) throws Exception {
                                boolean check = cbCheck.isChecked();
                                checkedItems.put(position, check);
                                if (checkChangeListener != null) {
                                    checkChangeListener.onCheckAllChanged(isCheckedAll());
                                }
                            }
                        });
            } else {
                cbCheck.setVisibility(View.GONE);
            }

            if (item != null) {
                String title = item.getTitle();
                long showTime = item.getShowTime();
                item.getShowDays();
                float price = item.getPrice();
                item.getGameArea(); //游戏大区
                item.getPaySum();
                String titlePic = null;
                BeanGame game = item.getGame();
                tvTitle.setText(title);
                if (game != null) {
                    String mainTitle = game.getTitle();
                    titlePic = game.getTitlepic();
                    String desc = game.getMainTitle();
                    // Shows the game's main title when it is non-empty, and otherwise falls back
                    // to getTitle().
                    if (TextUtils.isEmpty(desc)) {
                        tvGameName.setText(mainTitle);
                    } else {
                        tvGameName.setText(game.getMainTitle());
                    }
                }

                List<String> images = item.getImages();
                // Only the first detail image is used; with no images the game icon is shown
                // instead.
                String imgUrl = images.isEmpty() ? null : images.get(0);
                if (!isEmpty(imgUrl)) { //有详情图取第一张
                    // Both branches pass the URL through appendImageStyle first; a detail image is
                    // loaded with a corner radius of 3.0 and a placeholder drawable, while the
                    // game icon is loaded plainly.
                    imgUrl = appendImageStyle(imgUrl);
                    ImageLoader.loadRounded(MyStarsRoleAdapter.this.activity, imgUrl, ivImgPic, 3.0F, R.drawable.shape_place_holder);
                } else if (!isEmpty(titlePic)) { //无详情图，取游戏Icon
                    titlePic = appendImageStyle(titlePic);
                    ImageLoader.load(MyStarsRoleAdapter.this.activity, titlePic, ivImgPic);
                }

                tvShelfDate.setText(String.format(MyStarsRoleAdapter.this.activity.getString(R.string.shelf_time_placeholder), DateUtils.formatTime(showTime, DateUtils.SHELF_TIME_FORMAT)));
                tvPrice.setText(String.valueOf(price));
                List<BeanPlatform> platforms = item.getPlatforms();
                GameTextBinder.bindPlatforms(MyStarsRoleAdapter.this.activity, platformContainer, platforms);

                int goldNumNormal = item.getGoldNumNormal();
                int goldNumVip = item.getGoldNumVip();

                tvGoldNum.setText(String.format(MyStarsRoleAdapter.this.activity.getString(R.string.return_gold_coins), goldNumNormal));

                tvGoldNum.setVisibility(View.GONE);
                tvVipGoldNum.setText(String.format(MyStarsRoleAdapter.this.activity.getString(R.string.return_gold_coins), goldNumVip));
                if (goldNumVip != 0) {
                    item.getSpecifyMemId();
                }
                rlVipGoldNum.setVisibility(View.GONE);
                // The designated-user label is visible only when the trade's specify member id is
                // non-zero.
                tvDesignatedUser.setVisibility(item.getSpecifyMemId() != 0 ? View.VISIBLE : View.GONE);
            }

            // In selection mode a row tap clicks the checkbox, which toggles it and runs the
            // checkbox handler above; otherwise it opens the detail screen for this row's trade.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                            public void accept(Object v) throws Exception {
                            if (checkBoxVisible) {
                                cbCheck.performClick();
                            } else {
                                AccountSaleDetailActivity.startByTrade(MyStarsRoleAdapter.this.activity, item);
                            }
                        }
                    });

            // 删除
            tvDelete.setTag(position);
            // The position is stored in the tag on every bind, but the listener is attached only
            // once per view and reads the tag at click time, so a recycled row reports its current
            // position and not the one it had when first bound.
            if (!tvDelete.hasOnClickListeners()) {
                tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (deleteClickListener != null) {
                            deleteClickListener.onDeleteClick(v, (Integer) v.getTag());
                        }
                    }
                });
            }

        }

    }

    /**
     * Row for TYPE_BARGIN and any unknown type, showing game icon, name and subtitle, server area,
     * trade time, a price with a smaller currency sign, and platforms.
     */
    public class BarginViewHolder extends HMBaseViewHolder {

        @BindView(R.id.cbCheck)
        CheckBox cbCheck;
        @BindView(R.id.ivImgPic)
        ImageView ivImgPic;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.tvGameServer)
        TextView tvGameServer;
        @BindView(R.id.tvPutOnDays)
        TextView tvPutOnDays;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.ivRoleStatus)
        ImageView ivRoleStatus;
        @BindView(R.id.platformContainer)
        LinearLayout platformContainer;

        public BarginViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanXiaoHaoTrade item = getItem(position);

            if (checkBoxVisible) {
                cbCheck.setVisibility(View.VISIBLE);
                // Same selection handling as the buy row: restore this position's flag, then on a
                // tap store the toggled value and report the all-checked state.
                cbCheck.setChecked(checkedItems.get(position));
                RxView.clicks(cbCheck)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object v) throws Exception {
                                boolean check = cbCheck.isChecked();
                                checkedItems.put(position, check);
                                if (checkChangeListener != null) {
                                    checkChangeListener.onCheckAllChanged(isCheckedAll());
                                }
                            }
                        });
            } else {
                cbCheck.setVisibility(View.GONE);
            }

            if (item != null) {
                long payTime = item.getPayTime(); // 交易时间
                float price = item.getPrice();
                String gameArea = item.getGameArea(); //游戏大区
                String titlePic = null;
                BeanGame game = item.getGame();
                if (game != null) {
                    titlePic = game.getTitlepic();
                    // Name and subtitle both come from GameTextBinder.bindTitle; the icon is
                    // loaded only when the game has one, with a corner radius of 6.0.
                    GameTextBinder.bindTitle(tvGameName, tvSubTitle, game);

                    if (!isEmpty(titlePic)) { //Icon
                        titlePic = appendImageStyle(titlePic);
                        ImageLoader.loadRounded(MyStarsRoleAdapter.this.activity, titlePic, ivImgPic, 6.0F, R.drawable.shape_place_holder);
                    }
                }
                tvGameServer.setText(String.format(MyStarsRoleAdapter.this.activity.getString(R.string.regional_service), gameArea));

                String s = DateUtils.formatTime(payTime, DateUtils.TRADE_TIME_FORMAT);
                tvPutOnDays.setText(String.format(MyStarsRoleAdapter.this.activity.getString(R.string.transaction_time_placeholder), s));

                // The span covers index 0 to 1, only the currency sign, and sizes it to 12 dp in
                // pixels; a price of 25.0 gives "￥25.0" with just "￥" at that size.
                SpannableString ssPrice = new SpannableString("￥" + price);
                ssPrice.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(12.0F)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvPrice.setText(ssPrice);
                ivRoleStatus.setVisibility(View.VISIBLE);

                List<BeanPlatform> platforms = item.getPlatforms();
                GameTextBinder.bindPlatforms(MyStarsRoleAdapter.this.activity, platformContainer, platforms);
            }

            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object v) throws Exception {
                            if (checkBoxVisible) {
                                cbCheck.performClick();
                            } else {
                                AccountSaleDetailActivity.startByTrade(MyStarsRoleAdapter.this.activity, item);
                                // When this list sits inside a detail screen, that screen finishes
                                // after starting the new one, so a row tap replaces the current
                                // detail screen instead of stacking another on top of it.
                                if (MyStarsRoleAdapter.this.activity instanceof AccountSaleDetailActivity) {
                                    MyStarsRoleAdapter.this.activity.finish();
                                }
                            }
                        }
                    });

            // 删除
            tvDelete.setTag(position);
            // Same tag-based delete handling as the buy row: one listener per view, and the
            // position is read from the tag.
            if (!tvDelete.hasOnClickListeners()) {
                tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (deleteClickListener != null) {
                            deleteClickListener.onDeleteClick(v, (Integer) v.getTag());
                        }
                    }
                });
            }

        }

    }

}
