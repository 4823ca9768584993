/*
 * Drives the gold-coin screen: it shows the user's coin total and check-in streak, shows red dots
 * on three task entries, and opens a separate screen for each entry. Each time the fragment is
 * shown, refreshGoldInfo reloads the user by token and then requests task status, while
 * requestClockIn checks the user in if they have not yet done so. The task URLs and red-dot states
 * come from refreshRedPoints and are stored in fields that the click handlers read later; until a
 * response arrives, the handlers fall back to the fixed H5Urls defaults. Views are injected
 * through ButterKnife, so the view fields are only usable while bound.
 */
package com.a3733.gamebox.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.a3733.gamebox.bean.BeanPoints;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanClockIn;
import com.a3733.gamebox.bean.JBeanReadPointStatus;
import com.a3733.gamebox.ui.etc.GoldTurnTableActivity;
import com.a3733.gamebox.ui.etc.LimitTimeWelfareActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.index.BtnMakeGoldActivity;
import com.a3733.gamebox.ui.user.ClockInActivity;
import com.a3733.gamebox.ui.user.InviteFriendsActivity;
import com.a3733.gamebox.widget.dialog.ClockInSuccessDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;
import api.FloatBoxUrls;
import api.H5Urls;

import app.common.TextHighlighter;

import app.service.AppSettings;
import service.UserManager;
import app.service.UserManager2;

import util.ActivityNavigator;
import util.DensityUtils;
import util.LoadingDialog;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainGoldFragment extends BaseFragment {

    @BindView(R.id.tvGoldNum)
    TextView tvGoldNum; // 金币数量
    @BindView(R.id.ivFirstReceiveCoupon)
    ImageView ivFirstReceiveCoupon; // 第一次领取代金券

    @BindView(R.id.rlClockIn)
    RelativeLayout rlClockIn;
    @BindView(R.id.tvClockIn)
    TextView tvClockIn;
    @BindView(R.id.tvClockInReward)
    TextView tvClockInReward;

    @BindView(R.id.rlPtbLayout)
    View rlPtbLayout;
    @BindView(R.id.llInviteFriend)
    View llInviteFriend; // 邀请好友
    @BindView(R.id.llLimitTimeWelfare)
    View llLimitTimeWelfare; // 限时福利
    @BindView(R.id.llDownLoadTask)
    View llDownLoadTask; // 下载任务赚金币
    @BindView(R.id.llGoldTurnTable)
    View llGoldTurnTable; // 金币转盘
    @BindView(R.id.llEveryDayMission)
    View llEveryDayMission; // 每日必做
    @BindView(R.id.llNewPeopleMission)
    View llNewPeopleMission; // 新人任务
    @BindView(R.id.llSuccessMission)
    View llSuccessMission; // 成就任务
    @BindView(R.id.rlTopLayout)
    View rlTopLayout;

    @BindView(R.id.redPointEveryDay)
    View redPointEveryDay; // 每日必做
    @BindView(R.id.redPointNewPeople)
    View redPointNewPeople; // 新人任务
    @BindView(R.id.redPointSuccess)
    View redPointSuccess; // 成就任务

    /**
     * Task page URLs filled in by refreshRedPoints from the server response. They stay null until
     * the first successful response, and in that case the click handlers use the H5Urls defaults.
     */
    public String dailyUrl; // 日常任务网址
    public String newcomerUrl; // 新人任务网址
    public String achievementUrl; // 成就任务网址

    public boolean transStatusBar;

    /**
     * This is the factory to use. It stores the flag under the key that readArguments reads back,
     * and it survives recreation because fragment arguments are restored by the framework.
     */
    public static MainGoldFragment newInstance(boolean transStatusBar) {
        MainGoldFragment fragment = new MainGoldFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_gold;
    }

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        // A missing key yields false. This expects the arguments bundle to have been set through
        // newInstance.
        transStatusBar = bundle.getBoolean("trans_status_bar", false);
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        // On KitKat and later, the top bar is padded down by the status-bar height so its content
        // starts below the status bar. Posting defers this until the view is attached, and
        // requestLayout applies the new padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rlTopLayout.post(new Runnable() {
                @Override
                public void run() {
                    int barH = DensityUtils.getStatusBarHeight(getResources());
                    rlTopLayout.setPadding(0, barH, 0, 0);
                    rlTopLayout.requestLayout();
                }
            });
        }

        bindClickListeners();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 re-runs the automatic check-in when the started screen returns,
        // whatever the result code or data.
        if (requestCode == 101) {
            requestClockIn();
        }
    }

    @Override
    public void onShownChanged(boolean shown, boolean fromUser) {
        super.onShownChanged(shown, fromUser);
        // Only the shown transition refreshes; hiding does nothing. Both calls are asynchronous
        // and independent, so their UI updates can arrive in either order.
        if (shown) {
            refreshGoldInfo();
            requestClockIn();
        }
    }

    /**
     * Calls the server check-in only when a current user exists and is not yet marked clocked in.
     * On success the local user is flagged, so later calls from onShownChanged or onActivityResult
     * skip the request. On error only the loading dialog closes and the flag stays false, so the
     * next show tries again.
     */
    public final void requestClockIn() {
        BeanUser user = UserManager2.getInstance().getCurrentUser();
        if (user != null && !user.getClockedIn()) {
            LoadingDialog.showLoading(activity);
            ApiClient.getInstance().clockIn(activity, new ApiCallback<JBeanClockIn>() {

                // Captured by showPointsDialog instead of showing a dialog there. onSuccess reads
                // it, so the reward dialog appears only if a non-empty list was stored before
                // onSuccess runs.
                public List<BeanPoints> pointsList;

                @Override
                public void onError(int code, String msg) {
                    LoadingDialog.dismissProgressDialog();
                }

                @Override
                public void showPointsDialog(Activity activity, List<BeanPoints> pointsList) {
                    this.pointsList = pointsList;
                }

                @Override
                public void onSuccess(JBeanClockIn jBeanClockIn) {
                    LoadingDialog.dismissProgressDialog();
                    // The server-reported gold is handed to UserManager2.clockIn, and the svip
                    // flag shown in the dialog also comes from this response.
                    int earnedGold = jBeanClockIn.getData().getGold();
                    UserManager2.getInstance().clockIn(earnedGold);
                    user.setClockedIn(true);

                    // With a null or empty points list, the check-in still counts but no dialog is
                    // shown.
                    if (pointsList != null && !pointsList.isEmpty()) {
                        ClockInSuccessDialog dialog = new ClockInSuccessDialog(MainGoldFragment.this.activity);
                        String msg = ApiCallback.formatPointsRules(pointsList).toString();
                        dialog.setMsg(msg, jBeanClockIn.getData().isSvip());
                        dialog.show();
                    }
                }
            });
        }
    }

    /**
     * Subscribes a click stream for each entry on the screen. throttleFirst passes the first click
     * and drops further clicks on the same view within one second. For example, taps at 0 ms and
     * 400 ms open one screen, and a tap at 1200 ms opens another.
     */
    public final void bindClickListeners() {
        // 金币明细
        RxView.clicks(rlPtbLayout).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                String url = AppSettings.getInstance().getGoldUrl();
                String menuTitle = getString(R.string.gold_coin_details);
                String shareUrl = FloatBoxUrls.goldcoinDetailUrl();
                WebViewActivity.start(activity, url, new WebViewActivity.MenuConfig(menuTitle, shareUrl), true);
                AppSettings.getInstance().setShowMakeGold(true);
            }
        });
        // 点击我签到
        RxView.clicks(rlClockIn).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ActivityNavigator.start(activity, ClockInActivity.class);
            }
        });
        // 邀请好友
        RxView.clicks(llInviteFriend).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ActivityNavigator.start(activity, InviteFriendsActivity.class);
            }
        });
        // 限时福利
        RxView.clicks(llLimitTimeWelfare).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ActivityNavigator.start(activity, LimitTimeWelfareActivity.class);
            }
        });
        // 下载任务赚金币
        RxView.clicks(llDownLoadTask).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ActivityNavigator.start(activity, BtnMakeGoldActivity.class);
            }
        });
        // 金币转盘
        RxView.clicks(llGoldTurnTable).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ActivityNavigator.start(activity, GoldTurnTableActivity.class);
            }
        });
        // 每日必做，服务端未下发网址时使用默认网址
        RxView.clicks(llEveryDayMission).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // dailyUrl is read at click time, so a tap after refreshRedPoints has returned
                // uses the server URL rather than the default.
                String url = isEmpty(dailyUrl) ? H5Urls.dailyMissionUrl() : dailyUrl;
                WebViewActivity.start(activity, url);
            }
        });
        // 新人任务
        RxView.clicks(llNewPeopleMission).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                String url = isEmpty(newcomerUrl) ? H5Urls.newcomerMissionUrl() : newcomerUrl;
                WebViewActivity.start(activity, url);
                // Setting this flag makes the next refreshGoldInfo hide ivFirstReceiveCoupon,
                // because that method shows the icon only while isShowMakeTask is false.
                AppSettings.getInstance().setShowMakeTask(true);
            }
        });
        // 成就任务
        RxView.clicks(llSuccessMission).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                String url = isEmpty(achievementUrl) ? H5Urls.achievementUrl() : achievementUrl;
                WebViewActivity.start(activity, url);
            }
        });
    }

    /**
     * Updates the coupon-icon and invite-entry visibility first. Then, only for a logged-in user,
     * it reloads the user by token and starts the task-status request. refreshRedPoints is issued
     * right after loginWithToken without waiting for it, so the two responses are independent. For
     * a logged-out user neither request runs, and the coin total, streak text and red dots keep
     * their previous values.
     */
    public final void refreshGoldInfo() {
        ivFirstReceiveCoupon.setVisibility(AppSettings.getInstance().isShowMakeTask() ? View.GONE : View.VISIBLE);
        llInviteFriend.setVisibility(UserManager.getInstance().isInviteFriendsEnabled() ? View.VISIBLE : View.GONE);

        if (UserManager2.getInstance().isLoggedIn()) {
            UserManager2.getInstance().loginWithToken(activity, UserManager2.getInstance().getToken(), new UserManager2.LoginListener() {
                @Override
                public void onSuccess(BeanUser user) {
                    if (user != null) {
                        int totalGold = user.getGold(); // 总金币数
                        int days =  user.getTotalClockDays(); // 累计签到天数
                        int extra = user.getExtraGetGold(); // 额外领取金币数
                        tvGoldNum.setText(String.valueOf(totalGold));
                        // With 5 total check-in days, the streak string is formatted with 5 and
                        // "5" is passed as the substring to highlight in color_ff303e.
                        String clockInText = String.format(getString(R.string.bonus_for_continuous_check_in_2), days);
                        TextHighlighter.highlight(tvClockIn, clockInText, String.valueOf(days), R.color.color_ff303e);
                        tvClockInReward.setText(String.format(getString(R.string.bonus_for_continuous_check_in), extra));
                    }
                }

                // A failed token login is ignored, and the displayed coin and streak texts stay as
                // they were.
                @Override
                public void onFailure(String msg) {
                }
            });
            refreshRedPoints();
        }
    }

    /**
     * Fetches per-task status. Each red dot is visible exactly when its flag is true, and all
     * three task URLs are replaced with the server values; if the server sends none, the click
     * handlers fall back to the defaults. Errors are ignored, so dots and URLs keep their previous
     * state.
     */
    public final void refreshRedPoints() {
        ApiClient.getInstance().getGoldTasks(activity, new ApiCallback<JBeanReadPointStatus>() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onSuccess(JBeanReadPointStatus jBeanReadPointStatus) {
                // A response without data leaves the dots and URLs unchanged.
                if (jBeanReadPointStatus.getData() == null) {
                    return;
                }

                JBeanReadPointStatus.DataBean data = jBeanReadPointStatus.getData();
                redPointEveryDay.setVisibility(data.isDailyTask() ? View.VISIBLE : View.GONE);
                redPointNewPeople.setVisibility(data.isNewcomerTask() ? View.VISIBLE : View.GONE);
                redPointSuccess.setVisibility(data.isAchievementTask() ? View.VISIBLE : View.GONE);
                dailyUrl = data.getDailyUrl();
                newcomerUrl = data.getNewcomerUrl();
                achievementUrl = data.getAchievementUrl();
            }
        });
    }
}
