/*
 * Checks the username, password and agreement box locally, then sends one login request. If the
 * reply holds a user, it saves that user and the typed account and closes with RESULT_OK. The
 * register and code-login screens are opened for a result, and when either returns OK with a user
 * now logged in, this screen closes the same way. Each clickable view goes through a one-second
 * throttle. Every close passes through finish, which hides the keyboard and ends the login wait in
 * UserManager2.
 */
package com.a3733.gamebox.ui.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;
import api.H5Urls;

import java.util.concurrent.TimeUnit;

import app.common.ChannelHelper;
import app.common.WeChatManager;

import util.ActivityNavigator;
import util.KeyboardUtil;
import util.ToastUtil;

import app.service.AccountStore;
import app.service.UserManager2;

/**
 * 账号密码登录（用户名或手机号）；也可去注册、找回密码、验证码登录、微信登录。登录成功保存用户并以 RESULT_OK 关闭
 */
public class LoginActivity extends BaseActivity {

    /** startForResult 的请求码：MainActivity、WebViewFragment 按它处理登录结果 */
    public static final int REQUEST_CODE = 1001;
    /**
     * Request codes for the register and code-login screens. onActivityResult closes this screen
     * only for these two.
     */
    public static final int REQUEST_REGISTER = 1;
    public static final int REQUEST_CODE_LOGIN = 2;

    public EditText etUsername;
    public EditText etPassword;
    public CheckBox cbCheck;
    public Button btnLogin;
    public TextView tvRegister;
    public TextView tvForgetPassword;
    public TextView tvAgreement;
    public TextView tvPrivacy;

    public static void start(Context context) {
        ActivityNavigator.start(context, LoginActivity.class);
    }

    public static void start(Activity activity) {
        // Goes through the Context overload. Since the argument is an Activity, ActivityNavigator
        // starts it without FLAG_ACTIVITY_NEW_TASK.
        start((Context) activity);
    }

    public static void startForResult(Activity activity) {
        // Started for a result so the caller receives the RESULT_OK that onLoggedIn sets.
        ActivityNavigator.startForResult(activity, LoginActivity.class, REQUEST_CODE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.login_register);
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etUsername = findViewById(R.id.etUsername);
        etPassword = findViewById(R.id.etPassword);
        cbCheck = findViewById(R.id.cbCheck);
        btnLogin = findViewById(R.id.btnLogin);
        tvRegister = findViewById(R.id.tvRegister);
        tvForgetPassword = findViewById(R.id.tvForgetPassword);
        tvAgreement = findViewById(R.id.tvAgreement);
        tvPrivacy = findViewById(R.id.tvPrivacy);

        // For a Cps channel, as ChannelHelper decides, the agreement box and both links are
        // hidden. login() skips the box check on the same channel, since a hidden box could never
        // be ticked.
        ChannelHelper.hideIfCps(activity, cbCheck, tvAgreement, tvPrivacy);

        // 用户协议、隐私政策
        RxView.clicks(tvAgreement).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        WebViewActivity.start(activity, H5Urls.agreementUrl());
                    }
                });
        RxView.clicks(tvPrivacy).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        WebViewActivity.start(activity, H5Urls.privacyUrl());
                    }
                });
        // throttleFirst passes the first click and drops the rest within one second, so a quick
        // double tap sends one login request rather than two.
        RxView.clicks(btnLogin).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        login();
                    }
                });
        RxView.clicks(tvRegister).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityNavigator.startForResult(activity, RegisterActivity.class, REQUEST_REGISTER);
                    }
                });
        // 验证码登录；微信登录交给微信客户端授权
        RxView.clicks(findViewById(R.id.tvCodeLogin)).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityNavigator.startForResult(activity, LoginVerifyCodeActivity.class, REQUEST_CODE_LOGIN);
                    }
                });
        RxView.clicks(findViewById(R.id.tvWxLogin)).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The WeChat manager is initialised with this activity right before each
                        // auth request is sent.
                        WeChatManager.getInstance().init(activity);
                        WeChatManager.getInstance().sendAuthRequest(activity);
                    }
                });
        RxView.clicks(tvForgetPassword).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ResetPasswordActivity.start(activity, null);
                    }
                });
    }

    public final void login() {
        // Checks run in order: username, password, agreement box. The first failure focuses its
        // field or shows a toast and returns, so no request goes out until all three pass.
        final String username = getInputText(etUsername);
        if (isEmpty(username)) {
            etUsername.requestFocus();
            etUsername.setError(getString(R.string.enter_one_user_name));
            return;
        }
        final String password = getInputText(etPassword);
        if (isEmpty(password)) {
            etPassword.requestFocus();
            etPassword.setError(getString(R.string.please_input_a_password));
            return;
        }
        if (!cbCheck.isChecked() && !ChannelHelper.isCpsChannel(activity)) {
            ToastUtil.show(activity, getString(R.string.check_user_privacy));
            return;
        }
        ApiClient.getInstance().login(activity, username, password, null, null, null, null,
                new ApiCallback<JBeanUser>() {
                    @Override
                    public void onSuccess(JBeanUser result) {
                        BeanUser user = result.getData();
                        // A reply without user data saves nothing and leaves the screen open for
                        // another try.
                        if (user == null) {
                            return;
                        }
                        UserManager2.getInstance().saveUser(activity, user);
                        // The typed username and password are stored with the avatar in
                        // AccountStore, and only after the server has accepted them.
                        AccountStore.getInstance().saveAccount(username, password, user.getAvatar());
                        onLoggedIn();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // 错误提示由 ApiClient 给出，表单留着重试
                    }
                });
    }

    public final void onLoggedIn() {
        // RESULT_OK tells a caller that started this screen with REQUEST_CODE that the login
        // succeeded.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 注册、验证码登录成功时已经登录
        if ((requestCode == REQUEST_REGISTER || requestCode == REQUEST_CODE_LOGIN) && resultCode == Activity.RESULT_OK
                && UserManager2.getInstance().isLoggedIn()) {
            // All three must hold: one of the two request codes, RESULT_OK, and a logged-in user
            // in UserManager2. Otherwise the screen stays open.
            onLoggedIn();
        }
    }

    @Override
    public void finish() {
        // Every call to finish passes through here, including the one in onLoggedIn. The keyboard
        // is hidden and the login wait is ended whether or not login succeeded.
        KeyboardUtil.hideKeyboard(activity, etUsername);
        UserManager2.getInstance().endLoginWait();
        super.finish();
    }
}
