/*
 * Shows a row of clock-in reward boxes, each drawn from its state: not yet earned, ready to claim,
 * or already claimed. A tap acts on the state at tap time. It shows a hint, asks the server to
 * claim the box through requestClaim, or reports that the box is claimed. A claim result may open
 * the dialog built in showHelpOrGold for sharing or collecting gold. Either path can mark the box
 * claimed in memory and redraw all rows.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import cn.sharesdk.ShareInfo;

import com.a3733.gamebox.bean.BeanClockIn;
import com.a3733.gamebox.bean.JBeanClockInHelpOrGold;
import com.a3733.gamebox.widget.dialog.ClockInHelpOrGoldDialog;
import com.a3733.gamebox.widget.dialog.CopyUrlDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiClient;
import api.ApiCallback;

import java.util.concurrent.TimeUnit;

import app.common.ShareHelper;

import util.ToastUtil;
import util.SystemUtils;
import util.LoadingDialog;

import service.UserManager;

public class ClockInAdapter extends HMBaseAdapter<BeanClockIn> {
    /**
     * These values are compared with BeanClockIn.getState(). Any other value matches no case, so
     * the reward views keep what a reused row showed before, and taps do nothing.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_FINISH = 1;
    public static final int STATE_GOT = 2;

    /**
     * Row width in pixels. A value of 0 keeps the width the row layout declares.
     */
    public int itemWidth;
    public boolean newRole = false;

    /**
     * Call this before rows are created, because only the ViewHolder constructor reads itemWidth.
     * Holders built earlier keep their old width.
     */
    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    /**
     * When true, unfinished boxes show a locked icon, and tapping them does nothing instead of
     * showing the streak hint.
     */
    public void setisNewRole(boolean newRole) {
        this.newRole = newRole;
    }

    public ClockInAdapter(Activity context) {
        super(context);
        showFooter = false;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_clock_in));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvReward)
        TextView tvReward;
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The height stays wrap-content, so only the width is forced.
            if (itemWidth != 0) {
                RecyclerView.LayoutParams lp =
                        new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                itemView.setLayoutParams(lp);
            }
        }

        @Override
        public void onBind(int position) {
            final BeanClockIn clockIn = getItem(position);
            int state = clockIn.getState();
            switch (state) {
                case STATE_NONE: // 未完成
                    tvReward.setText(String.format(activity.getString(R.string.gold_coins_unit), clockIn.getReward()));
                    tvReward.setBackgroundResource(R.drawable.shape_reward_white);
                    tvReward.setTextColor(activity.getResources().getColor(R.color.color_FF6540));
                    // The icon depends on newRole only in the unfinished state. Ready and claimed
                    // boxes look the same either way.
                    if (newRole) {
                        ivIcon.setImageResource(R.mipmap.ic_treasure_box_locked);
                    } else {
                        ivIcon.setImageResource(R.mipmap.ic_treasure_box_enable);
                    }
                    break;
                case STATE_FINISH: // 待领取
                    tvReward.setText(R.string.available);
                    tvReward.setBackgroundResource(R.drawable.shape_reward_orange);
                    tvReward.setTextColor(activity.getResources().getColor(R.color.white));
                    ivIcon.setImageResource(R.mipmap.ic_treasure_box_enable);
                    break;
                case STATE_GOT:// 已领取
                    tvReward.setText(R.string.received);
                    tvReward.setBackgroundResource(R.drawable.shape_reward_gray);
                    tvReward.setTextColor(activity.getResources().getColor(R.color.color_FFF1D7));
                    ivIcon.setImageResource(R.mipmap.ic_treasure_box_opened);
                    break;
            }
            tvTitle.setText(clockIn.getTitle());

            // A click subscription is made on each bind. throttleFirst keeps the first tap and
            // drops any further taps within the next 500 ms.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The state is read again at tap time, so a box marked claimed after
                            // this row was bound answers as claimed.
                            int state = clockIn.getState();
                            switch (state) {
                                case STATE_NONE: // 未完成
                                    if (newRole) {
                                        return;
                                    }
                                    // The box id fills the day count in the hint text.
                                    ToastUtil.show(activity, String.format(activity.getString(R.string.get_it_after_checking_in_for_days_in_a_row), clockIn.getId()));
                                    break;
                                case STATE_FINISH: // 待领取
                                    requestClaim(clockIn);
                                    break;
                                case STATE_GOT:// 已领取
                                    ToastUtil.show(activity, activity.getString(R.string.received_reward));
                                    break;
                            }
                        }
                    });
        }

        /**
         * Opens the share-or-collect dialog for a claim result. data.getData() and its share info
         * must be non-null when the invite button is used.
         */
        public final void showHelpOrGold(BeanClockIn clockIn, JBeanClockInHelpOrGold data) {
            ClockInHelpOrGoldDialog dialog = new ClockInHelpOrGoldDialog(activity, clockIn, data.getData());
            dialog.setOnHelpOrGoldListener(new ClockInHelpOrGoldDialog.HelpOrGoldListener() {
                @Override
                public void onInviteClick() {
                    // With sharing off, the dialog closes, the share URL goes to the clipboard and
                    // a copied-link dialog opens. With sharing on, a ShareInfo built from the same
                    // share info is passed to ShareHelper.copyShareLink, and the first dialog
                    // stays open.
                    if(!UserManager.getInstance().isShareEnabled()){
                        dialog.dismiss();
                        SystemUtils.copyPlainText(activity, data.getData().getShare_info().getUrl());
                        CopyUrlDialog copyUrlDialog = new CopyUrlDialog(activity);
                        copyUrlDialog.show();
                    } else {
                        ShareInfo sharePoster = new ShareInfo();
                        sharePoster.setTitle(data.getData().getShare_info().getTitle());
                        sharePoster.setText(data.getData().getShare_info().getText());
                        sharePoster.setUrl(data.getData().getShare_info().getUrl());
                        sharePoster.setIcon(data.getData().getShare_info().getImage());
                        ShareHelper.copyShareLink(activity, sharePoster);
                    }

                }

                @Override
                public void onGetGoldClick() {
                    // Marks the box claimed only in memory and redraws every row. No request is
                    // sent here.
                    clockIn.setState(STATE_GOT);
                    notifyDataSetChanged();
                }
            });
            dialog.show();
        }

        /**
         * Shows a loading dialog and asks the server for the gold box by id. Both callbacks
         * dismiss the loading dialog.
         */
        public final void requestClaim(final BeanClockIn clockIn) {
            LoadingDialog.showLoading(activity);
            ApiClient.getInstance().getGoldBox(activity, clockIn.getId(), new ApiCallback<JBeanClockInHelpOrGold>() {
                @Override
                public void onError(int code, String msg) {
                    // On error the state stays ready, so a later tap on the box retries the claim.
                    LoadingDialog.dismissProgressDialog();
                }

                @Override
                public void onSuccess(JBeanClockInHelpOrGold ret) {
                    LoadingDialog.dismissProgressDialog();
                    // Example: with need_share false and neither flag set, the box is marked
                    // claimed with no dialog. With need_share true and neither flag set, the
                    // dialog opens but the box stays ready, so it becomes claimed only through the
                    // dialog's gold button or a later tap.
                    if (!ret.getData().getNeed_share()) {
                        if(ret.getData().isIs_svip() || ret.getData().isGet_box()){
                            showHelpOrGold(clockIn, ret);
                        }
                        clockIn.setState(STATE_GOT);
                        notifyDataSetChanged();
                    } else {
                        //如果需要分享
                        showHelpOrGold(clockIn, ret);
                        if(ret.getData().isIs_svip() || ret.getData().isGet_box()){
                            clockIn.setState(STATE_GOT);
                            notifyDataSetChanged();
                        }
                    }

                }
            });
        }
    }
}
