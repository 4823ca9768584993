/*
 * Lists trial-play tasks: each row shows the game icon, name, reward and task time, plus a button
 * whose text, enabled state and tag image follow the task's trial status. onBind maps the six
 * status codes defined here to those three properties. Tapping anywhere on a row opens the detail
 * screen for that task's id, using the HMBaseActivity kept by the adapter.
 */
package com.a3733.gamebox.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseActivity;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.trial_play.JBeanTrialPlayList;
import com.a3733.gamebox.ui.trial_play.TrialPlayDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import image.ImageLoader;

public class TrialPlayListAdapter extends HMBaseAdapter<JBeanTrialPlayList.TrialPlayBean> {

    /**
     * The same activity given to super, held here with its HMBaseActivity type for image loading
     * and for starting the detail screen.
     */
    public HMBaseActivity activity;

    /**
     * Status codes returned by getTrialStatus; onBind enables the button only for STATUS_UNCLAIMED
     * and STATUS_CAN_GET.
     */
    public static final int STATUS_UNCLAIMED = 0; // 未领取
    public static final int STATUS_UNDERWAY = 1; // 进行中
    public static final int STATUS_FINISH = 2; // 已完成
    public static final int STATUS_FULL = 3; // 人数已满
    public static final int STATUS_CAN_GET = 4; // 可领取
    public static final int STATUS_END = 5; // 已结束

    public TrialPlayListAdapter(HMBaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(inflate(viewGroup, R.layout.item_trial_play));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvAward)
        TextView tvAward;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.btn)
        TextView btn;
        @BindView(R.id.ivTag)
        ImageView ivTag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            JBeanTrialPlayList.TrialPlayBean trialPlay = getItem(position);
            if (trialPlay != null) {
                // The icon is drawn with 8px-radius corners via loadRounded, and the placeholder
                // shape shows until the image arrives.
                ImageLoader.loadRounded(activity, trialPlay.getTitlepic(), ivGameIcon, 8.0F, R.drawable.shape_place_holder);

                tvGameName.setText(trialPlay.getGameTitle());
                // The reward is wrapped in a font tag, so only the reward value is drawn in
                // #FF4D00 after the plain label.
                tvAward.setText(Html.fromHtml("奖励：<font color=#FF4D00>" + trialPlay.getTaskReward() + "</font>"));
                tvTime.setText(trialPlay.getTaskTime());
                // For example status 4 shows "领取奖励" with the button enabled and the in-progress
                // tag; status 3 reuses the unclaimed tag but disables the button. A value outside
                // 0 to 5 matches no case, so button and tag keep what the row showed before.
                switch (trialPlay.getTrialStatus()) {
                    case STATUS_UNCLAIMED:
                        btn.setText("立即试玩>>");
                        btn.setEnabled(true);
                        ivTag.setImageResource(R.mipmap.ic_trial_play_unclaimed);
                        break;
                    case STATUS_UNDERWAY:
                        btn.setText("进行中");
                        btn.setEnabled(false);
                        ivTag.setImageResource(R.mipmap.ic_trial_play_doing);
                        break;
                    case STATUS_FINISH:
                        btn.setText("已完成");
                        btn.setEnabled(false);
                        ivTag.setImageResource(R.mipmap.ic_trial_play_finish);
                        break;
                    case STATUS_FULL:
                        btn.setText("人数已满");
                        btn.setEnabled(false);
                        ivTag.setImageResource(R.mipmap.ic_trial_play_unclaimed);
                        break;
                    case STATUS_CAN_GET:
                        btn.setText("领取奖励");
                        btn.setEnabled(true);
                        ivTag.setImageResource(R.mipmap.ic_trial_play_doing);
                        break;
                    case STATUS_END:
                        btn.setText("已结束");
                        btn.setEnabled(false);
                        ivTag.setImageResource(R.mipmap.ic_trial_play_end);
                        break;
                }

                // The listener is on the whole row, not on btn, so a row opens its detail screen
                // whatever its status; throttleFirst drops further clicks for 500ms after one
                // passes.
                RxView.clicks(itemView)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // trialPlay is the item captured at this bind, so the id comes
                                // from the task that was shown when the listener was attached.
                                TrialPlayDetailActivity.start(activity, trialPlay.getId());
                            }
                        });
            }
        }
    }

}
