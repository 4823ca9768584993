/*
 * Lets a logged-in user bind a phone number to the account, or unbind the number already stored.
 * The mode depends on whether UserManager2 holds a mobile number when the screen opens.
 * storedPhone decides the toolbar title, the button text, whether the phone field and country
 * picker can be used, and which request the OK button sends. The get-code button sends a
 * verification code for the entered number and country code. OK checks both fields, then calls
 * bindPhone at once, or calls unbindPhone after a username reminder dialog. Either request, on
 * success, goes through refreshLoginUser, which saves the reloaded user and closes the screen.
 */
package com.a3733.gamebox.ui.account;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.melsavio.libraries.base.BasicActivity;

import com.a3733.gamebox.bean.BeanCountry;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.GetCodeButton;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import api.ApiClient;
import api.ApiCallback;

import java.util.concurrent.TimeUnit;

import app.common.GameBoxHelper;

import util.ToastUtil;
import util.DialogUtils;
import util.KeyboardUtil;
import util.LoadingDialog;

import app.service.UserManager2;

public class BindPhoneActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etSecurityCode)
    EditText etSecurityCode;
    @BindView(R.id.btnGetCode)
    GetCodeButton btnGetCode;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.btnDeletePhone)
    ImageView btnDeletePhone;
    /**
     * Dialing code sent as a decimal string with the code request and with the bind and unbind
     * requests, and shown in tvCountryCode with a leading "+".
     */
    public int countryCode;
    @BindView(R.id.tvCountryCode)
    TextView tvCountryCode;
    /**
     * Mobile number on record, read once when the screen starts. Empty means bind mode and
     * anything else means unbind mode; nothing reassigns it, so the mode stays fixed while the
     * screen is open.
     */
    public String storedPhone;
    @BindView(R.id.llCountryArea)
    LinearLayout llCountryArea;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_bind_phone;
    }

    @Override
    public void readIntentExtras() {
        // No intent extras are read here; the current account's number is taken from UserManager2
        // instead.
        storedPhone = UserManager2.getInstance().getMobile2();
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(isStoredPhoneEmpty(storedPhone)
                ? R.string.bind_mobile_number : R.string.unbind_mobile_phone_number));
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind mode starts at 86 with the picker shown. Unbind mode hides the picker with
        // INVISIBLE, which keeps its layout space, and uses the country code saved with the
        // account.
        if (isStoredPhoneEmpty(storedPhone)) {
            countryCode = 86;
        } else {
            llCountryArea.setVisibility(View.INVISIBLE);
            countryCode = UserManager2.getInstance().getCountryCode();
        }
        // For example, 86 is shown as "+86".
        tvCountryCode.setText(String.format("+%d", countryCode));

        // Sets the delete button's first state; later changes come from onTextChanged. The
        // listener is added before the stored number is put in the field below, so in unbind mode
        // that setText fires it and shows the button.
        btnDeletePhone.setVisibility(isStoredPhoneEmpty(readPhoneText(etPhone)) ? View.GONE : View.VISIBLE);
        etPhone.addTextChangedListener(this);

        if (isStoredPhoneEmpty(storedPhone)) {
            btnOk.setText(R.string.binding_mobile_phone);
        } else {
            // In unbind mode the field is locked to the stored number and focus moves to the code
            // field, since only the code still needs typing.
            etPhone.setEnabled(false);
            etPhone.setText(storedPhone);
            etSecurityCode.requestFocus();
            btnOk.setText(R.string.unbind_mobile_phone);
        }

        // GetCodeButton gets 60 and this function, which runs on each press. An empty phone gets
        // an error and an empty Observable that emits nothing. Otherwise the request goes through
        // GameBoxHelper with the phone, type and country code as a string, and a single true is
        // emitted.
        btnGetCode.init(60, new Function<Object, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(@NonNull Object o) throws Exception {
                String phone = getPhoneText(etPhone);
                if (isPhoneTextEmpty(phone)) {
                    etPhone.requestFocus();
                    etPhone.setError(getString(R.string.please_enter_your_mobile_number), new ColorDrawable(Color.TRANSPARENT));
                    return Observable.empty();
                }

                // "5" when binding a new number, "6" when unbinding the stored one
                String type = isStoredPhoneEmpty(getStoredPhone()) ? "5" : "6";
                GameBoxHelper.onSendCodeClicked(getActivityForCode(), phone, type, String.valueOf(getCountryCode()), btnGetCode);

                return Observable.just(true);
            }
        });

        // throttleFirst passes only the first tap in each 500 ms window, so a double tap cannot
        // start two requests. The phone is checked first, then the code; the first empty one gets
        // focus and an error, and the handler stops there.
        RxView.clicks(btnOk).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        final String phone = readPhoneText(etPhone);
                        if (isPhoneInputEmpty(phone)) {
                            etPhone.requestFocus();
                            etPhone.setError(getString(R.string.please_enter_your_mobile_number), new ColorDrawable(Color.TRANSPARENT));
                            return;
                        }

                        final String code = readSecurityCode(etSecurityCode);
                        if (isSecurityCodeEmpty(code)) {
                            etSecurityCode.requestFocus();
                            etSecurityCode.setError(getString(R.string.security_code));
                            return;
                        }

                        // Binding runs at once. Unbinding waits until the user confirms a dialog
                        // that shows the account's username; phone and code are final so the
                        // dialog's listener can still use them later.
                        if (isStoredPhoneMissing(getStoredPhone())) {
                            bindPhone(phone, code);
                        } else {
                            final String username = UserManager2.getInstance().getUsername();
                            DialogUtils.showMessage(getActivityForDialog(),
                                    getString(R.string.important_reminder),
                                    getString(R.string.please_remember_your_user_name1) + username,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            unbindPhone(phone, code);
                                        }
                                    });
                        }
                    }
                });

        // A null selection leaves the code and its label unchanged. The picker is INVISIBLE in
        // unbind mode and so gets no clicks, which means the code can only change in bind mode.
        RxView.clicks(llCountryArea).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CountryCodeActivity.start(getActivityForCountry(), new CountryCodeActivity.OnCountrySelectListener() {
                            @Override
                            public void onSelect(BeanCountry item) {
                                if (item != null) {
                                    setCountryCode(item.getCountryCode());
                                    tvCountryCode.setText("+" + String.valueOf(getCountryCode()));
                                }
                            }
                        });
                    }
                });

        // Clearing the text fires onTextChanged with length 0, which hides this button again.
        RxView.clicks(btnDeletePhone).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        etPhone.setText("");
                    }
                });
    }

    /**
     * Hides the soft keyboard opened for the phone field before closing, including the close that
     * follows a successful request.
     */
    @Override
    public void finish() {
        KeyboardUtil.hideKeyboard(activity, etPhone);
        super.finish();
    }

    private BasicActivity getActivityForCode() {
        return activity;
    }

    private boolean isStoredPhoneMissing(String phone) {
        return isStoredPhoneEmpty(phone);
    }

    private String getPhoneText(TextView tv) {
        return getInputText(tv);
    }

    private boolean isPhoneTextEmpty(String phone) {
        return isEmpty(phone);
    }

    private boolean isPhoneInputEmpty(String phone) {
        return isEmpty(phone);
    }

    private String readPhoneText(TextView tv) {
        return getInputText(tv);
    }

    private boolean isSecurityCodeEmpty(String code) {
        return isEmpty(code);
    }

    private String readSecurityCode(TextView tv) {
        return getInputText(tv);
    }

    private int getCountryCode() {
        return countryCode;
    }

    private void setCountryCode(int value) {
        countryCode = value;
    }

    private String getStoredPhone() {
        return storedPhone;
    }

    private boolean isStoredPhoneEmpty(String phone) {
        return isEmpty(phone);
    }

    private BasicActivity getActivityForUnbind() {
        return activity;
    }

    private BasicActivity getActivityForDialog() {
        return activity;
    }

    private BasicActivity getActivityForCountry() {
        return activity;
    }

    private BasicActivity getActivityForBind() {
        return activity;
    }

    private BasicActivity getActivityForSave() {
        return activity;
    }

    /**
     * Reloads the user after a bind or unbind succeeds. On success it dismisses the loading dialog
     * that bindPhone or unbindPhone left open, saves the new user data through UserManager2 and
     * closes the screen. On error it only dismisses the dialog, so the screen stays open although
     * the phone change already succeeded.
     */
    public final void refreshLoginUser() {
        ApiClient.getInstance().getUserInfo(true, activity, new ApiCallback<JBeanUser>() {
            @Override
            public void onSuccess(JBeanUser bean) {
                LoadingDialog.dismissProgressDialog();
                UserManager2.getInstance().saveUser(getActivityForSave(), bean.getData());
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                LoadingDialog.dismissProgressDialog();
            }
        });
    }

    /**
     * Shows a loading dialog and sends the phone, code and country code. On success the dialog
     * stays up while the server's message is toasted and refreshLoginUser runs; only an error
     * dismisses it here.
     */
    public final void bindPhone(String phone, String code) {
        LoadingDialog.showLoading(activity);
        ApiClient.getInstance().bindPhone(phone, code, String.valueOf(countryCode), activity, new ApiCallback<JBeanBase>() {
            @Override
            public void onSuccess(JBeanBase baseBean) {
                ToastUtil.show(getActivityForBind(), baseBean.getMsg());
                refreshLoginUser();
            }

            @Override
            public void onError(int code, String msg) {
                LoadingDialog.dismissProgressDialog();
            }
        });
    }

    /**
     * Follows the same path as bindPhone but calls the unbind endpoint. It is only reached after
     * the reminder dialog is confirmed.
     */
    public final void unbindPhone(String phone, String code) {
        LoadingDialog.showLoading(activity);
        // Like binding, a successful unbind reloads the user before closing the screen, so saved
        // user data is refreshed here.
        ApiClient.getInstance().unbindPhone(phone, code, String.valueOf(countryCode), activity, new ApiCallback<JBeanBase>() {
            @Override
            public void onSuccess(JBeanBase baseBean) {
                ToastUtil.show(getActivityForUnbind(), baseBean.getMsg());
                refreshLoginUser();
            }

            @Override
            public void onError(int code, String msg) {
                LoadingDialog.dismissProgressDialog();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Keeps the delete button in step with the field: hidden when the text is empty, shown
     * otherwise.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        btnDeletePhone.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
