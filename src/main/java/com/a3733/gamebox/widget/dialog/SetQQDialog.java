/*
 * Edits the user's QQ number. A caller can prefill the field with changeQQNum. On submit the text
 * must be at least four characters long, and it is then sent to the server in a BeanUserEx that
 * sets only the QQ field. Both the success and the error callback close the dialog.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;

import util.LoadingDialog;
import util.ToastUtil;

import java.util.concurrent.TimeUnit;

public class SetQQDialog extends BaseDialog {

    @BindView(R.id.edtQQNum)
    EditText edtQQNum;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnCommit)
    Button btnCommit;

    public SetQQDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_set_qq;
    }

    @Override
    public String getTitle() {
        return activity.getString(R.string.set_qq);
    }

    @Override
    public void initData() {
    }

    public void changeQQNum(String qqNum) {
        // When the value passed in is empty the field is left as it is. Otherwise the whole text
        // is selected, so typing replaces the old number.
        if (!isEmpty(qqNum)) {
            edtQQNum.setText(qqNum);
            edtQQNum.selectAll();
            edtQQNum.requestFocus();
        }
    }

    @Override
    public void initListener() {
        RxView.clicks(btnCommit).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                submitQQ();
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
     * 提交QQ号码
     */
    public final void submitQQ() {
        String qqNum = getString(edtQQNum);
        // isEmpty is tested first, so length() runs only when that check passes. Three characters,
        // such as "123", are rejected, and nothing here checks for digits.
        if (isEmpty(qqNum) || qqNum.length() < 4) {
            edtQQNum.setError(activity.getString(R.string.please_enter_qq_number));
            edtQQNum.requestFocus();
            return;
        }

        LoadingDialog.showLoading(activity);
        BeanUserEx userEx = new BeanUserEx();
        userEx.setQq(qqNum);
        ApiClient.getInstance().changeUserExInfo(userEx, activity, new ApiCallback<JBeanUserEx>() {
            @Override
            public void onError(int code, String msg) {
                LoadingDialog.dismissProgressDialog();
                // Unlike the nickname dialog, an error closes this dialog without showing any
                // message.
                dismiss();
            }

            @Override
            public void onSuccess(JBeanUserEx data) {
                LoadingDialog.dismissProgressDialog();
                ToastUtil.show(activity, data.getMsg());
                dismiss();
            }
        });
    }
}
