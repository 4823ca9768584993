/*
 * A bottom sheet for making an offer on a trade. Submit reads the trimmed price text and rejects
 * an empty one with a field error. Otherwise it shows a loading dialog and sends tradeId and the
 * amount through ApiClient.submitBargain. On success it shows the server's message, closes the
 * sheet and calls the callback from setCallback if one is set; on error it only hides the loading
 * dialog, so the sheet stays open.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.a3733.gamebox.bean.JBeanBase;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;
import util.LoadingDialog;
import util.ToastUtil;

/**
 * 底部的议价框：输入出价提交，成功后关闭并回调 onSuccess
 */
public class BargainBottomDialog extends BottomSheetDialog {

    public Activity activity;
    public String tradeId;
    public EditText etPrice;
    public Callback callback;

    public interface Callback {
        void onSuccess();
    }

    public BargainBottomDialog(Activity activity, String tradeId) {
        super(activity);
        this.activity = activity;
        this.tradeId = tradeId;
        View view = View.inflate(activity, R.layout.dialog_bargain_bottom, null);
        setContentView(view);
        etPrice = view.findViewById(R.id.etPrice);
        view.findViewById(R.id.tvSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    public final void submit() {
        // Trimming means input made only of spaces counts as empty.
        String amount = etPrice.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            etPrice.setError("请输入您的出价");
            return;
        }
        LoadingDialog.showLoading(activity);
        ApiClient.getInstance().submitBargain(activity, tradeId, amount, new ApiCallback<JBeanBase>() {
            @Override
            public void onSuccess(JBeanBase bean) {
                // The loading dialog is hidden first on both outcomes.
                LoadingDialog.dismissProgressDialog();
                ToastUtil.show(activity, bean.getMsg());
                dismiss();
                // The callback runs after dismiss, and only if one was set before the reply came
                // back.
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String msg) {
                LoadingDialog.dismissProgressDialog();
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
