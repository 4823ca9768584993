/*
 * Trial-play detail screen: initData loads the trial for the id passed in the intent. showTrial
 * fills the icon, name, reward and time and sets the action button from the trial's status, and a
 * button tap runs onActionClick. That sends either take-task or take-reward depending on the
 * status, and on success it reloads the detail and posts a refresh message on RxBus. The cached
 * trial field is read by both the display and the click, and every successful load replaces it.
 */
package com.a3733.gamebox.ui.trial_play;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.TrialPlayListAdapter;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.trial_play.JBeanTrialPlayDetail;
import com.a3733.gamebox.bean.trial_play.JBeanTrialPlayList;
import com.a3733.gamebox.ui.BaseActivity;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;
import bus.RxBus;
import image.ImageLoader;
import util.ToastUtil;

/**
 * 试玩详情：游戏、奖励和时限；未领取时可领取任务，可领奖时可领取奖励，其他状态按钮不可点
 */
public class TrialPlayDetailActivity extends BaseActivity {

    public String trialId;
    public JBeanTrialPlayList.TrialPlayBean trial;
    public ImageView ivGameIcon;
    public TextView tvGameName;
    public TextView tvAward;
    public TextView tvTime;
    public TextView btnAction;

    public static void start(Activity activity, String trialId) {
        Intent intent = new Intent(activity, TrialPlayDetailActivity.class);
        intent.putExtra("trial_id", trialId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trial_play_detail;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        // With no intent, trialId stays null and loadDetail sends that null id.
        if (intent != null) {
            trialId = intent.getStringExtra("trial_id");
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("试玩详情");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ivGameIcon = findViewById(R.id.ivGameIcon);
        tvGameName = findViewById(R.id.tvGameName);
        tvAward = findViewById(R.id.tvAward);
        tvTime = findViewById(R.id.tvTime);
        btnAction = findViewById(R.id.btnAction);
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionClick();
            }
        });
    }

    @Override
    public void initData() {
        loadDetail();
    }

    private void loadDetail() {
        ApiClient.getInstance().getTrialPlayDetail(activity, trialId, new ApiCallback<JBeanTrialPlayDetail>() {
            @Override
            public void onSuccess(JBeanTrialPlayDetail result) {
                trial = result.getData();
                showTrial();
            }

            @Override
            public void onError(int code, String msg) {
                // A failed load disables the button, so no action can be sent for an unknown
                // status.
                btnAction.setEnabled(false);
            }
        });
    }

    private void showTrial() {
        // An empty data block also disables the button and leaves the views as they were.
        if (trial == null) {
            btnAction.setEnabled(false);
            return;
        }
        // The icon loads with a corner radius argument of 8 and a placeholder drawable.
        ImageLoader.loadRounded(activity, trial.getTitlepic(), ivGameIcon, 8.0F, R.drawable.shape_place_holder);
        tvGameName.setText(trial.getGameTitle());
        // The reward value is wrapped in an HTML font tag, so only the text after the label is
        // coloured.
        tvAward.setText(Html.fromHtml("奖励：<font color=#FF4D00>" + trial.getTaskReward() + "</font>"));
        tvTime.setText(trial.getTaskTime());
        // Only the unclaimed and can-claim statuses enable the button, matching the two requests
        // onActionClick can send; any other value, including unknown ones, shows the ended label.
        switch (trial.getTrialStatus()) {
            case TrialPlayListAdapter.STATUS_UNCLAIMED:
                btnAction.setText("立即试玩");
                btnAction.setEnabled(true);
                break;
            case TrialPlayListAdapter.STATUS_UNDERWAY:
                btnAction.setText("进行中");
                btnAction.setEnabled(false);
                break;
            case TrialPlayListAdapter.STATUS_FINISH:
                btnAction.setText("已完成");
                btnAction.setEnabled(false);
                break;
            case TrialPlayListAdapter.STATUS_FULL:
                btnAction.setText("人数已满");
                btnAction.setEnabled(false);
                break;
            case TrialPlayListAdapter.STATUS_CAN_GET:
                btnAction.setText("领取奖励");
                btnAction.setEnabled(true);
                break;
            default:
                btnAction.setText("已结束");
                btnAction.setEnabled(false);
                break;
        }
    }

    private void onActionClick() {
        // A tap before the detail has loaded does nothing.
        if (trial == null) {
            return;
        }
        ApiCallback<JBeanBase> callback = new ApiCallback<JBeanBase>() {
            @Override
            public void onSuccess(JBeanBase result) {
                if (!isEmpty(result.getMsg())) {
                    ToastUtil.show(activity, result.getMsg());
                }
                // Reloading the detail refreshes the status, so the button switches to the label
                // for the next state.
                loadDetail();
                // the list screen reloads on this message
                RxBus.getDefault().post("refresh_trial_play");
            }

            // Failures are ignored here: the button and the status stay as they were.
            @Override
            public void onError(int code, String msg) {
            }
        };
        // The status is read from the cached trial, so it reflects the last successful load; any
        // other status sends nothing.
        if (trial.getTrialStatus() == TrialPlayListAdapter.STATUS_UNCLAIMED) {
            ApiClient.getInstance().takeTrial(activity, trialId, callback);
        } else if (trial.getTrialStatus() == TrialPlayListAdapter.STATUS_CAN_GET) {
            ApiClient.getInstance().takeTrialReward(activity, trialId, callback);
        }
    }
}
