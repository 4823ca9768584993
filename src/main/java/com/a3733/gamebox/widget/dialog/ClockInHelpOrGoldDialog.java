/*
 * Shows a clock-in reward dialog whose content and main button depend on two flags in the data
 * bean: SVIP status, and whether the box has already been obtained. updateView lays out one of
 * three variants from those flags. onClick reads the same flags from the stored bean, so the share
 * button does what its label says: invite friends while help is still needed, or claim the gold.
 * The host receives those actions through HelpOrGoldListener.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a3733.gamebox.bean.BeanClockIn;
import com.a3733.gamebox.bean.JBeanClockInHelpOrGold;
import com.a3733.gamebox.widget.HelpShareUserList;
import com.xyzx.zxsq.R;

import app.common.ActionDispatcher;
import app.common.TextHighlighter;
import util.ClickUtils;

/**
 * 点击好友助力，分享获得金币
 */
public class ClockInHelpOrGoldDialog extends Dialog {

    @BindView(R.id.tvTop)
    TextView tvTop;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvHelpTip)
    TextView tvHelpTip;
    @BindView(R.id.tvHelpTip2)
    TextView tvHelpTip2;
    @BindView(R.id.helpShareUserList)
    HelpShareUserList helpShareUserList;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.tvSVip)
    TextView tvSVip;
    @BindView(R.id.tvSVipGold)
    TextView tvSVipGold;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    public Activity activity;
    /**
     * This is the bean passed to the constructor, kept so onClick can branch on the same flags
     * that updateView used.
     */
    public JBeanClockInHelpOrGold.DataBean data;
    /**
     * The host sets this listener with setOnHelpOrGoldListener; while it is null, the share button
     * does nothing.
     */
    public HelpOrGoldListener helpOrGoldListener;

    public ClockInHelpOrGoldDialog(@NonNull Activity context, BeanClockIn beanClockIn, JBeanClockInHelpOrGold.DataBean bean) {
        super(context);
        activity = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_clock_in_help_share, null);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(view);

        ButterKnife.bind(this, view);
        // The dialog is not cancelable, so the back key does not close it; only the close icon,
        // the share button or the SVIP button can.
        setCancelable(false);

        data = bean;
        updateView(beanClockIn, bean);
    }

    /**
     * A null bean returns early and leaves the layout as inflated. The reward from beanClockIn is
     * formatted into the title in every variant.
     */
    public final void updateView(BeanClockIn beanClockIn, JBeanClockInHelpOrGold.DataBean bean) {
        if (bean == null) {
            return;
        }

        // SVIP variant: the gold can be claimed without help, so the help tips, the title and the
        // helper list are hidden, and the reward is shown in tvSVipGold instead.
        if(bean.isIs_svip()){
            tvShare.setBackgroundResource(R.drawable.shape_orange_radius5);
            tvShare.setTextColor(Color.WHITE);
            tvHelpTip2.setVisibility(View.GONE);
            tvTop.setTextColor(0xFFFF763A);
            String gold = String.format(activity.getString(R.string.get_gold_coins_1),beanClockIn.getReward());
            tvTitle.setText(gold);
            tvTitle.setTextColor(activity.getResources().getColor(R.color.color_ff641d));
            tvTitle.setTextSize(26);
            tvTitle.setVisibility(View.GONE);
            tvHelpTip.setText(R.string.you_can_get_it_without_the_help_of_friends);
            tvHelpTip.setTextColor(activity.getResources().getColor(R.color.text_333));
            tvHelpTip.setTextSize(20);
            tvShare.setText(R.string.i_got_it);
            helpShareUserList.setVisibility(View.GONE);

            tvSVip.setVisibility(View.GONE);
            tvSVipGold.setVisibility(View.VISIBLE);
            tvSVipGold.setText(String.format(activity.getString(R.string.gold_coins_unit),beanClockIn.getReward()));
        }else {
            // Help still needed: only the reward inside the title is highlighted, the bean's own
            // text explains the task, and the button invites friends.
            if(!bean.isGet_box()){
                tvTop.setTextColor(activity.getResources().getColor(R.color.text_333));
                String gold = String.format(activity.getString(R.string.about_to_obtain_gold_coins),beanClockIn.getReward());
                tvTitle.setTextColor(activity.getResources().getColor(R.color.black));
                TextHighlighter.highlight(tvTitle,gold, beanClockIn.getReward(), R.color.color_ff641d);
                tvTitle.setTextSize(23);
                tvHelpTip.setText(bean.getShow_text());
                tvHelpTip.setTextColor(0xFFFF8549);
                tvShare.setText(R.string.invite_now);
            }else{
                tvShare.setBackgroundResource(R.drawable.shape_orange_radius5);
                tvShare.setTextColor(Color.WHITE);
                tvHelpTip2.setVisibility(View.GONE);
                tvTop.setTextColor(0xFFFF763A);
                String gold = String.format(activity.getString(R.string.get_gold_coins_1),beanClockIn.getReward());
                tvTitle.setText(gold);
                tvTitle.setTextColor(activity.getResources().getColor(R.color.color_ff641d));
                tvTitle.setTextSize(26);

                tvHelpTip.setText(R.string.help_friends);
                tvHelpTip.setTextColor(activity.getResources().getColor(R.color.text_333));
                tvShare.setText(R.string.i_got_it);
                tvSVip.setVisibility(View.GONE);
            }

            // The helper list is filled only for non-SVIP users and only when the bean supplies a
            // list, together with the total help count.
            if (bean.getList() != null) {
                helpShareUserList.initData(activity, bean.getList(), bean.getTotal_help_count());
            }
        }
    }

    @OnClick({R.id.ivClose, R.id.tvShare,R.id.tvSVip})
    public void onClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvShare:
                // The dialog is dismissed before the listener runs, and only when a listener is
                // set, so the host can open a follow-up screen without this dialog on top.
                if(data.isIs_svip()){
                    if (helpOrGoldListener != null) {
                        dismiss();
                        helpOrGoldListener.onGetGoldClick();
                    }
                }else {
                    // An invite tap leaves the dialog open, so the user can return to it after
                    // sharing.
                    if(!data.isGet_box()){
                        if (helpOrGoldListener != null) {
                            helpOrGoldListener.onInviteClick();
                        }
                    }else{
                        if (helpOrGoldListener != null) {
                            dismiss();
                            helpOrGoldListener.onGetGoldClick();
                        }
                    }
                }

                break;
            case R.id.tvSVip:
                dismiss();
                // Opens the SVIP page with the code 101 after closing this dialog.
                ActionDispatcher.openSvip(activity, 101);
                break;
        }
    }

    public void setOnHelpOrGoldListener(HelpOrGoldListener listener) {
        helpOrGoldListener = listener;
    }

    /**
     * The host implements this interface to handle inviting helpers and claiming the gold, which
     * this dialog does not do itself.
     */
    public interface HelpOrGoldListener {
        void onInviteClick();

        void onGetGoldClick();
    }

}
