/*
 * Password-confirmed WeChat unbinding built on BaseDialog's hooks. The hooks supply its layout,
 * its title and its click handlers, which read the protected activity field and the isEmpty
 * helper. Commit trims the password and rejects an empty one with a toast while keeping the dialog
 * open. Otherwise it sends the unbind request and closes at once. A successful response later
 * shows the server's message through the activity.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.a3733.gamebox.bean.JBeanBase;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;

import java.util.concurrent.TimeUnit;

import util.ToastUtil;

public class UnBindWeChatDialog extends BaseDialog {

    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnCommit)
    Button btnCommit;

    public UnBindWeChatDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_un_bind_we_chat;
    }

    @Override
    public String getTitle() {
        return "微信解绑";
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        RxView.clicks(btnCancel).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });
        RxView.clicks(btnCommit).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                String pwd = etPassword.getText().toString().trim();
                // Whitespace-only input such as "   " trims to empty and is refused here, so no
                // request is sent.
                if (isEmpty(pwd)) {
                    ToastUtil.show(activity, "请输入密码");
                    return;
                }
                // The call is asynchronous. The dialog is dismissed on the next line without
                // waiting, and the success toast goes through activity so it can still appear
                // after the dialog is gone.
                ApiClient.getInstance().unbindWeChat(activity, pwd, new ApiCallback<JBeanBase>() {
                    @Override
                    public void onSuccess(JBeanBase result) {
                        ToastUtil.show(activity, result.getMsg());
                    }

                    @Override
                    public void onError(int code, String errMessage) {

                    }
                });
                dismiss();
            }
        });

    }

    public interface OnWxBindListener {
    }

    public UnBindWeChatDialog setOnIWxBindListener(OnWxBindListener listener) {
        return this;
    }
}
