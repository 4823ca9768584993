package com.a3733.gamebox.ui.etc;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.BindPhoneActivity;
import com.a3733.gamebox.ui.account.CertificationActivity;
import com.a3733.gamebox.ui.account.ResetPasswordActivity;
import com.xyzx.zxsq.R;

import app.service.UserManager2;
import util.ActivityNavigator;

/**
 * 账号安全：绑定手机、修改密码、实名认证的入口，显示当前账号的状态
 */
public class AccountSafeActivity extends BaseActivity {

    public TextView tvPhone;
    public TextView tvAuth;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("账号安全");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvPhone = findViewById(R.id.tvPhone);
        tvAuth = findViewById(R.id.tvAuth);
        findViewById(R.id.itemBindPhone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.start(activity, BindPhoneActivity.class);
            }
        });
        findViewById(R.id.itemPassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BeanUser user = UserManager2.getInstance().getCurrentUser();
                ResetPasswordActivity.start(activity, user == null ? null : user.getMobile());
            }
        });
        findViewById(R.id.itemAuth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.start(activity, CertificationActivity.class);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // 绑定或认证后回到这里时刷新状态
        BeanUser user = UserManager2.getInstance().getCurrentUser();
        String mobile = user == null ? null : user.getMobile();
        tvPhone.setText(isEmpty(mobile) ? "未绑定" : mobile);
        int authStatus = user == null ? 0 : user.getAuthStatus();
        switch (authStatus) {
            case 1:
                tvAuth.setText(R.string.under_review);
                break;
            case 2:
                tvAuth.setText(R.string.certified);
                break;
            case 3:
                tvAuth.setText(R.string.authentication_failed);
                break;
            default:
                tvAuth.setText(R.string.not_certified);
                break;
        }
    }
}
