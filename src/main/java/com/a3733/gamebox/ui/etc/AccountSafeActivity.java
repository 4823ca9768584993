/*
 * Shows whether a phone is bound and the real-name status, and routes to binding, password reset,
 * certification and account closure. showUser draws the status from the locally saved user.
 * onResume calls it once straight away, then again after getUserInfo returns and the fresh user is
 * saved, so coming back from any sub-screen shows current values. Closing the account runs
 * cancelAccount with the dialog's code, then logout, and finally posts LogoutEvent on RxBus and
 * finishes.
 */
package com.a3733.gamebox.ui.etc;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.bean.rxbus.LogoutEvent;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.BindPhoneActivity;
import com.a3733.gamebox.ui.account.CertificationActivity;
import com.a3733.gamebox.ui.account.ResetPasswordActivity;
import com.a3733.gamebox.widget.dialog.CloseAccountDialog;
import com.a3733.gamebox.widget.dialog.UnBindPhoneTipDialog;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;
import app.service.UserManager2;
import bus.RxBus;
import util.ActivityNavigator;
import util.ToastUtil;

/**
 * 账号安全：绑定手机、修改密码、实名认证的入口，显示当前账号的状态；注销账号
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
                // With no mobile from getMobile2 the row goes straight to binding. Otherwise the
                // tip dialog must be confirmed first, and its unbind callback opens the same
                // BindPhoneActivity.
                if (isEmpty(UserManager2.getInstance().getMobile2())) {
                    ActivityNavigator.start(activity, BindPhoneActivity.class);
                    return;
                }
                // 解绑前先提醒记住用户名
                UnBindPhoneTipDialog dialog = new UnBindPhoneTipDialog(activity);
                dialog.setOnUnbindListener(new UnBindPhoneTipDialog.OnUnbindListener() {
                    @Override
                    public void onUnbind() {
                        ActivityNavigator.start(activity, BindPhoneActivity.class);
                    }
                });
                dialog.show();
            }
        });
        findViewById(R.id.itemPassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BeanUser user = UserManager2.getInstance().getCurrentUser();
                // The reset screen receives the saved mobile, or null when no user is saved.
                ResetPasswordActivity.start(activity, user == null ? null : user.getMobile());
            }
        });
        findViewById(R.id.itemAuth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.start(activity, CertificationActivity.class);
            }
        });
        findViewById(R.id.itemCloseAccount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAccount();
            }
        });
    }

    /** 注销账号：短信验证码确认后注销并退出登录 */
    private void closeAccount() {
        // The dialog is final so the API callbacks can reach it; it is dismissed on both success
        // and error.
        final CloseAccountDialog dialog = new CloseAccountDialog(activity);
        dialog.setOnICloseAccountListener(new CloseAccountDialog.ICloseAccountListener() {
            @Override
            public void onConfirm(boolean isCheck, String code) {
                ApiClient.getInstance().cancelAccount(activity, code, new ApiCallback<JBeanBase>() {
                    @Override
                    public void onSuccess(JBeanBase result) {
                        dialog.dismiss();
                        ToastUtil.show(activity, result.getMsg());
                        // The logout event is posted, and the screen finished, only inside the
                        // logout callback, so listeners hear of it after UserManager2 reports the
                        // logout.
                        UserManager2.getInstance().logout(activity, new UserManager2.LogoutCallback() {
                            @Override
                            public void onLogout() {
                                RxBus.getInstance().post(new LogoutEvent());
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        dialog.dismiss();
                    }
                });
            }
        }).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 绑定、解绑或认证后回到这里时刷新状态：先显示保存的用户，再按服务器的更新
        showUser();
        // The server refresh is skipped when no one is logged in, and a failed refresh keeps the
        // values already drawn from the saved user.
        if (UserManager2.getInstance().isLoggedIn()) {
            ApiClient.getInstance().getUserInfo(true, activity, new ApiCallback<JBeanUser>() {
                @Override
                public void onSuccess(JBeanUser result) {
                    UserManager2.getInstance().saveUser(activity, result.getData());
                    showUser();
                }

                @Override
                public void onError(int errCode, String msg) {
                }
            });
        }
    }

    private void showUser() {
        BeanUser user = UserManager2.getInstance().getCurrentUser();
        String mobile = user == null ? null : user.getMobile();
        // An empty or missing mobile shows the unbound text instead of a blank.
        tvPhone.setText(isEmpty(mobile) ? "未绑定" : mobile);
        // A missing user counts as status 0. Status 1 shows under review, 2 certified and 3
        // failed; 0 and any other value fall through to not certified.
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
