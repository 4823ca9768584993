/*
 * Binds a phone number during a third-party login. The user enters a phone, requests a code,
 * enters it and confirms, and the outcome goes to a static BindResultListener. Both start
 * overloads store that listener in the static field before launching, so every instance shares it.
 * One overload passes an access token and open id; the other passes the wxInfoId that
 * submitBindPhone sends along with phone, code and country code. phoneBound decides whether Back
 * asks for confirmation.
 */
package com.a3733.gamebox.ui.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.a3733.gamebox.bean.BeanCountry;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.GetCodeButton;
import com.a3733.gamebox.widget.dialog.WxLoginUnBindPhoneDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import app.common.GameBoxHelper;

import util.ToastUtil;
import util.ActivityNavigator;

import app.service.UserManager2;

public class WxLoginBindPhoneActivity extends BaseActivity {

    @BindView(R.id.tvCountryCode)
    TextView tvCountryCode;
    @BindView(R.id.llCountryArea)
    LinearLayout llCountryArea;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etSecurityCode)
    EditText etSecurityCode;
    @BindView(R.id.btnGetCode)
    GetCodeButton btnGetCode;
    @BindView(R.id.tvSure)
    TextView tvSure;

    /**
     * Stays 0 until the picker returns a non-null bean. Without a pick, "0" is sent with both the
     * code request and the login.
     */
    public int countryCode; //用户手机号码国家编码
    public String accessToken;
    public String openId;
    public String wxInfoId;
    /**
     * Because this is static, a later start call replaces the listener from any earlier one.
     */
    public static BindResultListener bindResultListener;

    /**
     * Set to true only on a successful login with a non-null user while a listener is registered.
     */
    public boolean phoneBound; //用户是否绑定手机

   public static void start(Context context, String accessToken, String openId, BindResultListener bindResultListener) {
        if (accessToken == null || openId == null) {
            ToastUtil.show(context, context.getString(R.string.missing_parameter));
            return;
        }
        Intent intent = new Intent(context, WxLoginBindPhoneActivity.class);
        intent.putExtra("access_token", accessToken);
        intent.putExtra("open_id", openId);
        WxLoginBindPhoneActivity.bindResultListener = bindResultListener;
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_login_bind_phone;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent != null){
            // accessToken and openId arrive only through the first start overload, and wxInfoId
            // only through the second. Extras that were not supplied read as null.
            accessToken = intent.getStringExtra("access_token");
            openId = intent.getStringExtra("open_id");
            wxInfoId = intent.getStringExtra("wxInfoId");
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.bind_mobile_number);
        super.setupToolbar(toolbar);
    }

    public final void initListener() {
        // The function decides on each tap whether a code is sent. With an empty phone it marks
        // etPhone and returns an empty Observable; otherwise it requests a code and emits true.
        btnGetCode.init(60, new Function<Object, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(@NonNull Object o) throws Exception {
                String phone = getInputText(etPhone);
                // Focus moves to the code field first; with an empty phone it goes back to etPhone
                // just below.
                etSecurityCode.setFocusable(true);
                etSecurityCode.setFocusableInTouchMode(true);
                etSecurityCode.requestFocus();

                if (isEmpty(phone)) {
                    etPhone.requestFocus();
                    // The transparent drawable replaces the default error icon but keeps the
                    // message.
                    etPhone.setError(getString(R.string.please_enter_your_mobile_number), new ColorDrawable(Color.TRANSPARENT));
                    return Observable.empty();
                }
                GameBoxHelper.onSendCodeClicked(activity, phone, "3", String.valueOf(countryCode), btnGetCode);
                return Observable.just(true);
            }
        });

        RxView.clicks(tvSure)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        submitBindPhone();
                    }
                });

        RxView.clicks(llCountryArea)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Only a non-null selection updates countryCode and its "+"-prefixed
                        // label; for example, 44 shows "+44".
                        CountryCodeActivity.start(activity, new CountryCodeActivity.OnCountrySelectListener() {
                            @Override
                            public void onSelect(BeanCountry bean) {
                                if (bean != null) {
                                    countryCode = bean.getCountryCode();
                                    tvCountryCode.setText("+" + countryCode);
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initListener();
    }

    @Override
    public void onBackPressed() {

        // Until a bind succeeds, Back opens a dialog, and the screen closes only if the user
        // confirms leaving. After a bind, the default Back behaviour applies.
        if(!phoneBound){
            WxLoginUnBindPhoneDialog dialog = new WxLoginUnBindPhoneDialog(activity);
            dialog.setOnBindPhoneListener(new WxLoginUnBindPhoneDialog.UnBindPhoneListener() {

                @Override
                public void onUnBindChoice(boolean isConfirmUnBindPhone) {
                    if(isConfirmUnBindPhone){
                        finish();
                    }
                }
            }).show();
        }else {
            super.onBackPressed();
        }
    }

    /**
     * Checks phone, then code, and stops at the first empty field with an error on it. On success
     * with a non-null user, the listener receives true and the screen closes. On failure, the
     * listener receives false and the screen stays open.
     */
    public final void submitBindPhone() {
        String phone = getInputText(etPhone);
        if (isEmpty(phone)) {
            etPhone.requestFocus();
            etPhone.setError(getString(R.string.please_enter_your_mobile_number), new ColorDrawable(Color.TRANSPARENT));
            return;
        }

        String code = getInputText(etSecurityCode);
        if (isEmpty(code)) {
            etSecurityCode.requestFocus();
            etSecurityCode.setError(getString(R.string.security_code));
            return;
        }


        UserManager2.getInstance().loginWithThirdParty(activity, phone, code, String.valueOf(countryCode), wxInfoId, new UserManager2.LoginListener() {
            @Override
            public void onSuccess(BeanUser bean) {
                // A null user on success neither notifies the listener nor closes the screen.
                if(bean != null){
                    if(bindResultListener != null){
                        bindResultListener.onResult(true);
                        phoneBound = true;
                    }
                    finish();
                }
            }

            @Override
            public void onFailure(String msg) {
               if(bindResultListener != null){
                   bindResultListener.onResult(false);
                   phoneBound = false;
               }
            }
        });

    }

    public interface BindResultListener {
        void onResult(boolean isSuccess);
    }


    public static void start(Context context, String wxInfoId, BindResultListener bindResultListener) {
        if (wxInfoId == null) {
            ToastUtil.show(context, context.getString(R.string.missing_parameter));
            return;
        }
        Intent intent = new Intent(context, WxLoginBindPhoneActivity.class);
        intent.putExtra("wxInfoId", wxInfoId);
        WxLoginBindPhoneActivity.bindResultListener = bindResultListener;
        ActivityNavigator.start(context, intent);
    }
}
