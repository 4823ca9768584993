/*
 * SMS-code login screen. A phone number can arrive in the "name" extra and is pre-filled.
 * btnGetCode is set up with a trigger that checks the number and asks GameBoxHelper to send a
 * login code for dial code 86. The login button validates both fields and calls the login API. On
 * success the returned user is stored through UserManager2 and the screen finishes with RESULT_OK;
 * the password-login link opens LoginActivity and closes this screen.
 */
package com.a3733.gamebox.ui.account;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.GetCodeButton;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import api.ApiCallback;
import api.ApiClient;

import java.util.concurrent.TimeUnit;

import app.common.GameBoxHelper;

import util.ActivityNavigator;

import app.service.UserManager2;

/**
 * 短信验证码登录：账号需要重新验证时（错误码 -11）打开，手机号从 "name" 带入；登录成功返回 RESULT_OK
 */
public class LoginVerifyCodeActivity extends BaseActivity {

    /** 发送验证码的类型：验证码登录 */
    public static final String CODE_TYPE_LOGIN = "1";
    /**
     * Fixed dial code, sent as a string both when requesting a code and when logging in; the
     * screen offers no way to change it.
     */
    public static final int COUNTRY_CODE = 86;

    public EditText etPhone;
    public EditText etSecurityCode;
    public GetCodeButton btnGetCode;
    public Button btnLogin;
    public TextView tvPasswordLogin;
    /**
     * Number from the "name" extra; null when that extra is absent.
     */
    public String phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_verify_code;
    }

    @Override
    public void readIntentExtras() {
        phone = getIntent().getStringExtra("name");
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("验证码登录");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etPhone = findViewById(R.id.etPhone);
        etSecurityCode = findViewById(R.id.etSecurityCode);
        btnGetCode = findViewById(R.id.btnGetCode);
        btnLogin = findViewById(R.id.btnLogin);
        tvPasswordLogin = findViewById(R.id.tvPasswordLogin);
        // Pre-fills only when a non-empty number was passed.
        if (!isEmpty(phone)) {
            etPhone.setText(phone);
        }

        btnGetCode.init(60, new Function<Object, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(Object o) throws Exception {
                String phoneNumber = getInputText(etPhone);
                if (isEmpty(phoneNumber)) {
                    etPhone.requestFocus();
                    etPhone.setError(getString(R.string.please_enter_your_mobile_number));
                    // An empty Observable emits no value, so nothing downstream gets a true result
                    // for this click.
                    return Observable.empty();
                }
                // The send request starts here; the just(true) below only reports that the input
                // passed the check, not that the code was sent.
                GameBoxHelper.onSendCodeClicked(activity, phoneNumber, CODE_TYPE_LOGIN,
                        String.valueOf(COUNTRY_CODE), btnGetCode);
                return Observable.just(true);
            }
        });
        // throttleFirst passes the first click and drops any more within the next second, so a
        // double tap sends one login request.
        RxView.clicks(btnLogin).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        login();
                    }
                });
        RxView.clicks(tvPasswordLogin).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityNavigator.start(activity, LoginActivity.class);
                        // Finishing without setResult leaves the caller with RESULT_CANCELED.
                        finish();
                    }
                });
    }

    /**
     * Checks the phone first, then the code, stopping at the first empty field and putting the
     * error on it.
     */
    public final void login() {
        String phoneNumber = getInputText(etPhone);
        if (isEmpty(phoneNumber)) {
            etPhone.requestFocus();
            etPhone.setError(getString(R.string.please_enter_your_mobile_number));
            return;
        }
        String code = getInputText(etSecurityCode);
        if (isEmpty(code)) {
            etSecurityCode.requestFocus();
            etSecurityCode.setError(getString(R.string.security_code));
            return;
        }
        // Only the phone, code and dial code are filled in; the other argument slots are null.
        ApiClient.getInstance().login(activity, null, null, phoneNumber, code, null, String.valueOf(COUNTRY_CODE),
                new ApiCallback<JBeanUser>() {
                    @Override
                    public void onSuccess(JBeanUser result) {
                        BeanUser user = result.getData();
                        // A reply without user data is ignored: the screen stays open and no
                        // result is set.
                        if (user == null) {
                            return;
                        }
                        // The user is saved before setResult and finish, so it is already stored
                        // when the caller receives RESULT_OK.
                        UserManager2.getInstance().saveUser(activity, user);
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // 错误提示由 ApiClient 给出
                    }
                });
    }
}
