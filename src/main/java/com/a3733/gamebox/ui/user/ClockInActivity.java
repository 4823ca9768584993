/*
 * Daily check-in screen. Each resume first fills the views from the cached user in UserManager2.
 * For a logged-in user it then asks activeSign for the streak, this month's days and the box list,
 * and overwrites the views with those. The button sends a logged-out user to login and otherwise
 * calls requestClockIn; on success that updates the cached user, redraws from both sources and
 * opens a dialog showing the reward.
 */
package com.a3733.gamebox.ui.user;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.adapter.ClockInAdapter;

import com.a3733.gamebox.bean.BeanPoints;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanClockIn;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.widget.dialog.ClockInSuccessDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.service.UserManager2;

/**
 * 每日签到：连签与累计天数、本月签到的日子、金币、连签宝箱，签到按钮（今天签过后再点由服务器拒绝）；
 * 签到成功时显示获得的金币
 */
public class ClockInActivity extends BaseActivity {

    public TextView tvClockDays;
    public TextView tvGold;
    public Button btnClockIn;
    public TextView tvDays;
    public RecyclerView rvBox;
    /**
     * Horizontal list of streak boxes, replaced as a whole each time server data arrives.
     */
    public ClockInAdapter boxAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_clock_in;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("每日签到");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvClockDays = findViewById(R.id.tvClockDays);
        tvGold = findViewById(R.id.tvGold);
        btnClockIn = findViewById(R.id.btnClockIn);
        tvDays = findViewById(R.id.tvDays);
        rvBox = findViewById(R.id.rvBox);
        rvBox.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        boxAdapter = new ClockInAdapter(activity);
        rvBox.setAdapter(boxAdapter);
        // throttleFirst lets one tap through per second, so a double tap sends a single check-in
        // request.
        RxView.clicks(btnClockIn).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!UserManager2.getInstance().isLoggedIn()) {
                            // Started for a result. onResume runs again on return and reloads the
                            // state for the newly logged-in user.
                            LoginActivity.startForResult(activity);
                            return;
                        }
                        requestClockIn();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cached values are shown first so the screen is filled before the server replies. Errors
        // from activeSign are ignored, which leaves these cached values in place.
        refreshViews();
        if (UserManager2.getInstance().isLoggedIn()) {
            ApiClient.getInstance().activeSign(activity, new ApiCallback<JBeanClockIn>() {
                @Override
                public void onSuccess(JBeanClockIn result) {
                    showClockIn(result.getData());
                }

                @Override
                public void onError(int code, String msg) {
                }
            });
        }
    }

    /** The server's state of the clock-in: streak, days of this month, gold boxes. */
    public final void showClockIn(JBeanClockIn.DataBean data) {
        // Callbacks can arrive after the screen is closing; the isFinishing check stops them from
        // touching the views.
        if (data == null || isFinishing()) {
            return;
        }
        tvClockDays.setText("已连续签到 " + data.getStreak() + " 天，累计 " + data.getTotalDays() + " 天");
        StringBuilder days = new StringBuilder("本月已签到：");
        if (data.getDays() != null) {
            for (String day : data.getDays()) {
                // Takes the characters from index 8 onwards and parses them as an integer, so a
                // tail of "07" shows as "7日". Each day gets a trailing space, and the last one is
                // trimmed below.
                days.append(Integer.parseInt(day.substring(8))).append("日 ");
            }
        }
        tvDays.setText(days.toString().trim());
        btnClockIn.setText(data.isClockedIn() ? "今日已签到" : "签到");
        if (data.getBoxList() != null) {
            // true replaces the previous boxes instead of appending, the same flag the paging
            // screens pass for their first page.
            boxAdapter.addItems(data.getBoxList(), true);
        }
    }

    /**
     * Fills the views from the cached user alone. With no user it shows the logged-out texts and
     * clears the gold and days.
     */
    public final void refreshViews() {
        BeanUser user = UserManager2.getInstance().getCurrentUser();
        if (user == null) {
            tvClockDays.setText("登录后签到");
            tvGold.setText("");
            tvDays.setText("");
            btnClockIn.setText("签到");
            return;
        }
        tvClockDays.setText("已累计签到 " + user.getTotalClockDays() + " 天");
        tvGold.setText("金币：" + user.getGold());
        btnClockIn.setText(user.getClockedIn() ? "今日已签到" : "签到");
    }

    public final void requestClockIn() {
        ApiClient.getInstance().clockIn(activity, new ApiCallback<JBeanClockIn>() {

            // 签到所得的积分规则先于 onSuccess 到达，并进签到成功框里
            public List<BeanPoints> pointsList;

            @Override
            public void showPointsDialog(Activity activity, List<BeanPoints> points) {
                pointsList = points;
            }

            @Override
            public void onSuccess(JBeanClockIn result) {
                JBeanClockIn.DataBean data = result.getData();
                // Missing data counts as 0 gold, which is still passed to the cached user and used
                // in the dialog text.
                int gold = data == null ? 0 : data.getGold();
                UserManager2.getInstance().clockIn(gold);
                // refreshViews runs before showClockIn so that the server's streak text replaces
                // the cached total-days text in tvClockDays.
                refreshViews();
                showClockIn(data);
                if (isFinishing()) {
                    return;
                }
                ClockInSuccessDialog dialog = new ClockInSuccessDialog(activity);
                // Points rules, when any arrived, replace the plain gold text. With no rules and
                // 20 gold the message is "获得 20 金币".
                CharSequence msg = pointsList != null && !pointsList.isEmpty()
                        ? ApiCallback.formatPointsRules(pointsList) : "获得 " + gold + " 金币";
                dialog.setMsg(msg, data != null && data.isSvip());
                dialog.show();
            }

            @Override
            public void onError(int code, String msg) {
                // 服务器的拒绝（如今天已签到）已由 toast 显示
            }
        });
    }
}
