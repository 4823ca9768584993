/*
 * Runs a registration screen with two modes: phone number plus SMS code, or username plus
 * password. The visibility of layoutPhone is the single flag that records the mode; the btnType
 * toggle flips it and the OK handler reads it to pick registerByPhone or registerByUsername. The
 * phone field drives the delete icon, and once a code has been requested it also drives the
 * get-code button's label and voice-code option. The field countryCode is changed only by the
 * country picker and is read at call time by both the code request and phone registration. A
 * successful registration saves the account, sets RESULT_OK and finishes, and the phone path opens
 * SettingPasswordActivity first.
 */
package com.a3733.gamebox.ui.account;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.a3733.gamebox.bean.BeanCountry;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.util.URLSpanUtil;
import com.a3733.gamebox.widget.GetCodeButton;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import api.H5Urls;

import java.util.concurrent.TimeUnit;

import app.common.ChannelHelper;
import app.common.GameBoxHelper;

import util.KeyboardUtil;
import util.ToastUtil;

import app.service.AccountStore;
import app.service.UserManager2;

public class RegisterActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.etUsername)
    EditText etUsername; // 用户名
    @BindView(R.id.etPassword)
    EditText etPassword; // 密码
    @BindView(R.id.etRePassword)
    EditText etRePassword; // 重新输入密码
    @BindView(R.id.etPhone)
    EditText etPhone; // 手机号
    @BindView(R.id.etSecurityCode)
    EditText etSecurityCode; // 验证码
    @BindView(R.id.btnGetCode)
    GetCodeButton btnGetCode; // 获取验证码
    @BindView(R.id.etPhPassword)
    EditText etPhPassword; // 手机注册设置密码
    @BindView(R.id.layoutPhone)
    LinearLayout layoutPhone; // 手机注册
    @BindView(R.id.layoutUsername)
    LinearLayout layoutUsername; // 用户注册
    @BindView(R.id.btnOk)
    Button btnOk; // 确定
    @BindView(R.id.btnType)
    TextView btnType; // 用户注册 or 快捷注册
    @BindView(R.id.btnAgreement)
    TextView btnAgreement; // 用户注册协议
    @BindView(R.id.btnDeletePhone)
    ImageView btnDeletePhone; // 删除手机号
    /**
     * Set only when the get-code callback accepts a non-empty number, so it holds the number the
     * last code was requested for; onTextChanged compares the current input against it.
     */
    public String phone;//用户输入的手机号
    @BindView(R.id.tvCountryCode)
    TextView tvCountryCode; // 国家编号
    /**
     * Shown as "+86" by onCreate and sent as a decimal string, so a picker choice takes effect on
     * the next code request or registration without other updates.
     */
    public int countryCode = 86;
    @BindView(R.id.llCountryArea)
    LinearLayout llCountryArea; // 国家区号
    /**
     * Agreement checkbox whose text carries the agreement and privacy links; both register paths
     * refuse to proceed while it is unchecked unless ChannelHelper.isCpsChannel returns true.
     */
    @BindView(R.id.cbCheck)
    CheckBox cbCheck;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_register;
    }

    @Override
    public void finish() {
        // Both success callbacks and the back path end here, so the keyboard opened for etPhone is
        // hidden before the window goes away.
        KeyboardUtil.hideKeyboard(activity, etPhone);
        super.finish();
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.user_registration);
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The bound view fields are used straight after this call, so the binding must already be
        // in place once super.onCreate returns.
        super.onCreate(savedInstanceState);

        tvCountryCode.setText(String.format("+%d", countryCode));
        // The watcher added next only reacts to later edits, so the icon's starting state is set
        // by hand here.
        btnDeletePhone.setVisibility(isEmpty(getInputText(etPhone)) ? View.GONE : View.VISIBLE);
        etPhone.addTextChangedListener(this);

        //发送验证码按钮
        btnGetCode.init(60, new Function<Object, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(@NonNull Object o) throws Exception {
                // Runs on each get-code click; an empty number sets an error and returns an empty
                // Observable, while a non-empty number is remembered and handed to GameBoxHelper
                // with the literal "2" and the current country code, then true is emitted.
                String phoneNumber = getInputText(etPhone);
                if (isEmpty(phoneNumber)) {
                    etPhone.requestFocus();
                    etPhone.setError(getString(R.string.please_enter_your_mobile_number), new ColorDrawable(0));
                    return Observable.empty();
                }

                // Recorded before the request so that onTextChanged can later tell whether the
                // input still matches the number the code went to.
                phone = phoneNumber;

                GameBoxHelper.onSendCodeClicked(activity, phoneNumber, "2", String.valueOf(countryCode), btnGetCode);
                return Observable.just(true);
            }
        });

        // The format string receives the agreement URL and the privacy URL in that order, and
        // Html.fromHtml turns the markup into spans on the checkbox label.
        String agreement = String.format(getString(R.string.by_logging_in_you_have_agreed2),
                H5Urls.agreementUrl(), H5Urls.privacyUrl());
        cbCheck.setText(Html.fromHtml(agreement));

        ChannelHelper.hideIfCps(activity, cbCheck);

        // Restyles the label's URL spans with the given colour and sends each link click to
        // WebViewActivity.start with that URL.
        URLSpanUtil.process(cbCheck, -13071149, false, new URLSpanUtil.LinkClickListener() {
            @Override
            public void onLinkClick(String url) {
                WebViewActivity.start(activity, url);
            }
        });

        initClickListeners();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the whole current text, so the delete icon is shown exactly when the field is
        // non-empty.
        btnDeletePhone.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);

        // Only acts after a code has been requested and while btnGetCode.isEndSend() is true.
        // Example: a code goes to 13800000000, the user edits it to 13800000001 and the button
        // reverts to "get code" with voice code off, then typing the original number back restores
        // the "not received" label with voice code on.
        if (!isEmpty(phone)) {
            if (!btnGetCode.isEndSend()) {
                return;
            }

            if (phone.equals(s.toString())) {
                btnGetCode.setEnableVoiceCode(true);
                btnGetCode.setText(R.string.verification_code_not_received);
            } else {
                btnGetCode.setEnableVoiceCode(false);
                btnGetCode.setText(R.string.get_verification_code);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Each RxView click stream uses throttleFirst, which passes the first click and drops the rest
     * for the window: 200 ms for the mode toggle and one second for every other control.
     */
    public final void initClickListeners() {

        // 用户注册 or 快捷注册
        RxView.clicks(btnType)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The button text always names the mode the next click switches to, so
                        // showing the username layout labels it as quick phone registration.
                        if (layoutPhone.getVisibility() == View.VISIBLE) {
                            layoutPhone.setVisibility(View.GONE);
                            layoutUsername.setVisibility(View.VISIBLE);
                            btnType.setText(R.string.mobile_quick_registration);
                        } else {
                            layoutPhone.setVisibility(View.VISIBLE);
                            layoutUsername.setVisibility(View.GONE);
                            btnType.setText(R.string.user_name_registration);
                        }
                    }
                });
        // 用户注册协议
        RxView.clicks(btnAgreement).
                throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        WebViewActivity.start(activity, H5Urls.agreementUrl());
                    }
                });
        // 确定
        RxView.clicks(btnOk).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Reads the same visibility flag the toggle writes, so the submitted form
                        // is always the one on screen.
                        if (layoutPhone.getVisibility() == View.VISIBLE) {
                            registerByPhone();
                        } else {
                            registerByUsername();
                        }
                    }
                });
        // 删除手机号
        RxView.clicks(btnDeletePhone).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Clearing the text fires onTextChanged, which hides this icon and
                        // re-evaluates the get-code label.
                        etPhone.setText("");
                    }
                });
        // 国家区号
        RxView.clicks(llCountryArea).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CountryCodeActivity.start(activity, new CountryCodeActivity.OnCountrySelectListener() {
                            @Override
                            public void onSelect(BeanCountry bean) {
                                // A null selection leaves both the stored code and its label
                                // unchanged.
                                if (bean != null) {
                                    countryCode = bean.getCountryCode();
                                    tvCountryCode.setText("+" + countryCode);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * 手机注册
     */
    public final void registerByPhone() {
        // This local shadows the phone field, so registration uses whatever etPhone holds now. The
        // checks run in order: number, code, agreement; the first failure focuses its view or
        // shows a toast and stops.
        String phone = getInputText(etPhone);
        if (isEmpty(phone)) {
            etPhone.requestFocus();
            etPhone.setError(getString(R.string.please_enter_your_mobile_number), new ColorDrawable(0));
            return;
        }
        String securityCode = getInputText(etSecurityCode);
        if (isEmpty(securityCode)) {
            etSecurityCode.requestFocus();
            etSecurityCode.setError(getString(R.string.security_code));
            return;
        }
        if (!cbCheck.isChecked() && !ChannelHelper.isCpsChannel(activity)) {
            ToastUtil.show(activity, getString(R.string.check_user_privacy));
            return;
        }
        // On success only the phone is saved to AccountStore, with no password, and
        // SettingPasswordActivity is opened.
        UserManager2.getInstance().registerWithPhone(activity, phone, securityCode, String.valueOf(countryCode), null, true, new UserManager2.LoginListener() {
            @Override
            public void onSuccess(BeanUser bean) {
                AccountStore.getInstance().saveAccount(phone, null, null);
                SettingPasswordActivity.start(activity, phone);
                // The result is set before finish so the calling activity receives RESULT_OK.
                setResult(Activity.RESULT_OK);
                RegisterActivity.this.finish();
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * 用户名注册
     */
    public final void registerByUsername() {
        // Checks run in order and stop at the first failure: username present and at least 6
        // characters, password present and at least 6, repeat present and equal, then agreement.
        // Example: "abc12" has 5 characters and is rejected at the length check.
        String username = getInputText(etUsername);
        if (isEmpty(username)) {
            etUsername.requestFocus();
            etUsername.setError(getString(R.string.enter_one_user_name));
            return;
        }
        if (username.length() < 6) {
            etUsername.requestFocus();
            etUsername.setError(getString(R.string.user_name_cannot_be_less_than_6_characters));
            return;
        }
        final String password = getInputText(etPassword);
        if (isEmpty(password)) {
            etPassword.requestFocus();
            etPassword.setError(getString(R.string.please_input_a_password));
            return;
        }
        if (password.length() < 6) {
            etPassword.requestFocus();
            etPassword.setError(getString(R.string.the_password_cannot_be_less_than_6_digits));
            return;
        }
        String rePassword = getInputText(etRePassword);
        if (isEmpty(rePassword)) {
            etRePassword.requestFocus();
            etRePassword.setError(getString(R.string.please_enter_a_duplicate_password));
            return;
        }
        if (!password.equals(rePassword)) {
            etRePassword.requestFocus();
            etRePassword.setError(getString(R.string.the_two_passwords_are_inconsistent));
            return;
        }

        if (!cbCheck.isChecked() && !ChannelHelper.isCpsChannel(activity)) {
            ToastUtil.show(activity, getString(R.string.check_user_privacy));
            return;
        }


        // The username and password captured here are the ones saved to AccountStore when the
        // server reports success.
        UserManager2.getInstance().registerWithUsername(activity, username, password, true, new UserManager2.LoginListener() {
            @Override
            public void onSuccess(BeanUser bean) {
                AccountStore.getInstance().saveAccount(username, password, null);
                setResult(Activity.RESULT_OK);
                RegisterActivity.this.finish();
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

}
