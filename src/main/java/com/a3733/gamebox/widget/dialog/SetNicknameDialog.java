/*
 * Edits the user's nickname. initData fills the field from the current user, if there is one. On
 * submit the text is checked for emptiness and sent to the server. On success the user object the
 * server returns is saved through UserManager2 and the dialog closes. On error only the loading
 * view closes, so the user can try again with the dialog still open.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanUser;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;

import app.service.UserManager2;

import util.LoadingDialog;
import util.ToastUtil;

import java.util.concurrent.TimeUnit;

public class SetNicknameDialog extends BaseDialog {

    @BindView(R.id.edtNickname)
    EditText edtNickname;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnCommit)
    Button btnCommit;

    public SetNicknameDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_set_nickname;
    }

    @Override
    public String getTitle() {
        return activity.getString(R.string.nickname_settings);
    }

    @Override
    public void initData() {
        BeanUser user = UserManager2.getInstance().getCurrentUser();
        // With no current user the field starts empty.
        if (user != null) {
            edtNickname.setText(user.getNickname());
        }
    }

    @Override
    public void initListener() {
        RxView.clicks(btnCommit).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
               submitNickname();
            }
        });
        RxView.clicks(btnCancel).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });
    }

    /**
     * 提交昵称
     */
    public final void submitNickname() {
        String nickname = getString(edtNickname);
        // TextUtils.isEmpty catches null and zero-length text, but text made only of spaces passes
        // on to the server.
        if (TextUtils.isEmpty(nickname)) {
            // The error shows on the field itself, and the method returns before any request is
            // made.
            edtNickname.requestFocus();
            edtNickname.setError(activity.getString(R.string.nickname_cannot_be_empty));
            return;
        }

        LoadingDialog.showLoading(activity);
        ApiClient.getInstance().changeNickname(nickname, activity, new ApiCallback<JBeanUser>() {
            @Override
            public void onError(int code, String msg) {
                // The dialog stays open here, unlike the birthday and QQ dialogs, which close on
                // error.
                LoadingDialog.dismissProgressDialog();
            }

            @Override
            public void showLoginPage(Activity context) {
                // The base login handling runs first, then this dialog closes.
                super.showLoginPage(context);
                dismiss();
            }

            @Override
            public void onSuccess(JBeanUser data) {
                LoadingDialog.dismissProgressDialog();
                // The user object in the response is saved through UserManager2 before the message
                // shows.
                UserManager2.getInstance().saveUser(activity, data.getData());
                ToastUtil.show(activity, data.getMsg());
                dismiss();
            }
        });
    }
}
