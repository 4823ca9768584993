/*
 * Runs a password reset screen driven by a phone number, an SMS code and a new password. start
 * puts an optional number in the intent, readIntentExtras reads it back under the same key, and
 * onCreate writes it into etPhone. Code requests go through the function given to btnGetCode.init,
 * while the OK button validates the inputs and calls resetPassword with the current countryCode.
 * resetPassword shows a loading dialog, dismisses it on either outcome, and on success shows the
 * server message and finishes.
 */
package com.a3733.gamebox.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.bean.BeanCountry;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.GetCodeButton;
import com.xyzx.zxsq.R;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import api.ApiCallback;
import api.ApiClient;

import app.common.GameBoxHelper;

import util.ClickUtils;
import util.KeyboardUtil;
import util.LoadingDialog;
import util.ToastUtil;

/**
 * 重置密码
 */
public class ResetPasswordActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.etPhone)
    EditText etPhone; // 手机号
    @BindView(R.id.etSecurityCode)
    EditText etSecurityCode; // 验证码
    @BindView(R.id.btnGetCode)
    GetCodeButton btnGetCode; // 获取验证码
    @BindView(R.id.etPassword)
    EditText etPassword; // 新密码
    /**
     * Holds the "phoneNum" extra; it stays null when start was given null, because the extra is
     * then never put.
     */
    public String initialPhone;
    @BindView(R.id.tvCountryCode)
    TextView tvCountryCode;
    /**
     * Starts at 86 and changes only through the country picker; every request sends it as a
     * decimal string.
     */
    public int countryCode = 86;
    @BindView(R.id.llCountryArea)
    LinearLayout llCountryArea; // 国家区号
    @BindView(R.id.btnDeletePhone)
    ImageView btnDeletePhone; // 删除手机号

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_reset_password;
    }

    @Override
    public void finish() {
        KeyboardUtil.hideKeyboard(activity, etPhone);
        super.finish();
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        // The key must match the one written in start.
        initialPhone = intent.getStringExtra("phoneNum");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.reset_password));


        // Called after the title is set, so the style is applied with the reset-password title
        // already in place.
        applyToolbarStyle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvCountryCode.setText(String.format("+%d", countryCode));
        // Set before the listener is added; the setText two lines down then fires onTextChanged,
        // so a prefilled number shows the icon, while a null extra leaves the field empty.
        btnDeletePhone.setVisibility(isEmpty(getInputText(etPhone)) ? View.GONE : View.VISIBLE);
        etPhone.addTextChangedListener(this);
        etPhone.setText(initialPhone);
        btnGetCode.init(60, new Function<Object, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(@NonNull Object o) throws Exception {
                String phone = getInputText(etPhone);
                if (isEmpty(phone)) {
                    etPhone.requestFocus();
                    etPhone.setError(getString(R.string.please_enter_your_mobile_number), new ColorDrawable(0));
                    return Observable.empty();
                }

                // Sends the code request with the literal "4" and the current country code, then
                // emits true; an empty number emits nothing.
                GameBoxHelper.onSendCodeClicked(activity, phone, "4", String.valueOf(countryCode), btnGetCode);
                return Observable.just(true);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The icon shows exactly when the field is non-empty, including after the prefill in
        // onCreate.
        btnDeletePhone.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick({R.id.btnOk, R.id.btnGetCode, R.id.llCountryArea, R.id.btnDeletePhone})
    public void onClick(View view) {
        // Clicks that ClickUtils.isFastClick reports as too quick are dropped before any case
        // runs.
        if (ClickUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.btnDeletePhone: // 删除手机号
                etPhone.setText("");
                break;
            case R.id.btnGetCode: // 获取验证码
                // This case only shows the empty-number error; the request itself is made by the
                // function passed to btnGetCode.init.
                String phone = getInputText(etPhone);
                if (isEmpty(phone)) {
                    etPhone.requestFocus();
                    etPhone.setError(getString(R.string.please_enter_your_mobile_number), new ColorDrawable(0));
                    return;
                }
                break;
            case R.id.llCountryArea:
                CountryCodeActivity.start(activity, new CountryCodeActivity.OnCountrySelectListener() {
                    @Override
                    public void onSelect(BeanCountry bean) {
                        // A null selection leaves both the stored code and its label unchanged.
                        if (bean != null) {
                            countryCode = bean.getCountryCode();
                            tvCountryCode.setText(String.format("+%d", countryCode));
                        }
                    }
                });
                break;
            case R.id.btnOk:  // 确定
                // Checks run in order and stop at the first failure: number, code, new password
                // present, then at least 6 characters. Example: "12345" is rejected by the length
                // check.
                String mobilePhone = getInputText(etPhone);
                if (isEmpty(mobilePhone)) {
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
                String newPassword = getInputText(etPassword);
                if (isEmpty(newPassword)) {
                    etPassword.requestFocus();
                    etPassword.setError(getString(R.string.please_enter_a_new_password));
                    return;
                }
                if (newPassword.length() < 6) {
                    etPassword.requestFocus();
                    etPassword.setError(getString(R.string.the_new_password_cannot_be_less_than_6_digits));
                    return;
                }
                resetPassword(mobilePhone, securityCode, newPassword);
                break;
        }
    }

    /**
     * 重置密码
     */
    public final void resetPassword(String phone, String securityCode, String newPassword) {
        // The dialog shown here is dismissed on both the error and success paths before anything
        // else runs.
        LoadingDialog.showLoading(activity);
        ApiClient.getInstance().resetPassword(phone, securityCode,String.valueOf(countryCode), newPassword, activity, new ApiCallback<JBeanBase>() {
            @Override
            public void onError(int code, String msg) {
                LoadingDialog.dismissProgressDialog();
            }

            @Override
            public void onSuccess(JBeanBase bean) {
                LoadingDialog.dismissProgressDialog();
                // The toast text comes from the server's response message.
                ToastUtil.show(activity, bean.getMsg());
                finish();

            }
        });
    }

    public static void start(Activity context, String phoneNum) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        // A null number adds no extra, so readIntentExtras later reads null.
        if (phoneNum != null) {
            intent.putExtra("phoneNum", phoneNum);
        }

        context.startActivity(intent);
    }
}
