package com.a3733.gamebox.ui.user;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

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
 * 每日签到：累计签到天数、金币，签到按钮（今天签过后不可再点）；签到成功时显示获得的金币
 */
public class ClockInActivity extends BaseActivity {

    public TextView tvClockDays;
    public TextView tvGold;
    public Button btnClockIn;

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
        RxView.clicks(btnClockIn).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!UserManager2.getInstance().isLoggedIn()) {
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
        refreshViews();
    }

    public final void refreshViews() {
        BeanUser user = UserManager2.getInstance().getCurrentUser();
        if (user == null) {
            tvClockDays.setText("登录后签到");
            tvGold.setText("");
            btnClockIn.setEnabled(true);
            btnClockIn.setText("签到");
            return;
        }
        tvClockDays.setText("已累计签到 " + user.getTotalClockDays() + " 天");
        tvGold.setText("金币：" + user.getGold());
        btnClockIn.setEnabled(!user.getClockedIn());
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
                int gold = data == null ? 0 : data.getGold();
                UserManager2.getInstance().clockIn(gold);
                refreshViews();
                if (isFinishing()) {
                    return;
                }
                ClockInSuccessDialog dialog = new ClockInSuccessDialog(activity);
                CharSequence msg = pointsList != null && !pointsList.isEmpty()
                        ? ApiCallback.formatPointsRules(pointsList) : "获得 " + gold + " 金币";
                dialog.setMsg(msg, data != null && data.isSvip());
                dialog.show();
            }

            @Override
            public void onError(int code, String msg) {
                refreshViews();
            }
        });
    }
}
