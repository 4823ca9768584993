/*
 * Lets the user set and confirm a password for the account passed to start, then submits it and
 * records it locally on success. start refuses a null account with a toast. Otherwise it puts the
 * account in the intent under "user_account", and initData reads it back into userAccount. A click
 * on OK is validated locally, and only a matching pair reaches submitNewPassword. The toolbar's
 * skip action closes the screen without setting anything.
 */
package com.a3733.gamebox.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import butterknife.BindView;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.PasswordEditText;
import com.a3733.gamebox.widget.TextActionProvider;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiClient;
import api.ApiCallback;

import java.util.concurrent.TimeUnit;

import util.ToastUtil;
import util.ActivityNavigator;
import util.ClickUtils;
import util.LoadingDialog;

import service.UserPasswordManager;

public class SettingPasswordActivity extends BaseActivity {

    @BindView(R.id.etPassword)
    PasswordEditText etPassword;
    @BindView(R.id.etSurePassword)
    PasswordEditText etSurePassword;
    @BindView(R.id.btnOk)
    Button btnOk;

    /**
     * Filled by initData from the "user_account" extra; it is null if the activity was launched
     * without that extra.
     */
    public String userAccount;

    public static void start(Context context, String userAccount) {
        if (userAccount == null) {
            ToastUtil.show(context, context.getString(R.string.missing_parameter));
            return;
        }
        Intent intent = new Intent(context, SettingPasswordActivity.class);
        intent.putExtra("user_account", userAccount);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_password;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        userAccount = intent.getStringExtra("user_account");

    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        toolbar.setTitle(R.string.set_password);
    }

    public final void initListener() {
        // throttleFirst passes the first click and ignores further clicks for the next 1000 ms, so
        // one quick double tap sends a single request.
        RxView.clicks(btnOk)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        String password = getInputText(etPassword);
                        String confirmPassword = getInputText(etSurePassword);
                        // The checks run in order: empty password, then empty confirmation, then
                        // mismatch. Only the first one that fails is shown. For example, "abc" and
                        // "abd" pass both empty checks and stop at the mismatch.
                        if (isEmpty(password)) {
                            ToastUtil.show(activity, getString(R.string.please_input_a_password));
                            return;
                        }
                        if (isEmpty(confirmPassword)) {
                            ToastUtil.show(activity, getString(R.string.please_enter_the_confirmation_password));
                            return;
                        }
                        if (!confirmPassword.equals(password)) {
                            ToastUtil.show(activity, getString(R.string.inconsistent_passwords));
                            return;
                        }
                        submitNewPassword(userAccount, confirmPassword);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initListener dereferences btnOk, so it has to run after the views are bound.
        initListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_trans_form, menu);
        // The cast expects the item's action provider to be a TextActionProvider. Its click closes
        // the screen, with isFastClick filtering repeated taps.
        TextActionProvider actionProvider = (TextActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.action_trans_form));
        actionProvider.setText(getString(R.string.skip));
        actionProvider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) return;
                finish();
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * submitNewPassword is called with the account and the entered password; only password goes
     * to setPassword.
     */
    public final void submitNewPassword(final String account, final String password) {
        ApiClient.getInstance()
                .setPassword(activity, password, new ApiCallback<JBeanBase>() {
                    @Override
                    public void onSuccess(JBeanBase result) {
                        // The dialog is dismissed on both outcomes. On error nothing else happens,
                        // so the user stays on the screen and can retry.
                        LoadingDialog.dismissProgressDialog();
                        // The local record for this account is updated, and the screen closed,
                        // only after the server accepts the password.
                        UserPasswordManager.getInstance().updatePassword(account, password, null);
                        finish();
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        LoadingDialog.dismissProgressDialog();
                    }
                });
    }
}
