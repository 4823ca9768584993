/*
 * Screen for posting a text dynamic: the release button runs release, which trims the input, stops
 * with a toast if nothing is left, shows a loading dialog and submits the text with the app's
 * version code. The dialog is dismissed on both outcomes. Success also shows the server message
 * and closes the screen, while failure leaves the text in place for another try.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.BaseActivity;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;
import util.AppInfoUtil;
import util.LoadingDialog;
import util.ToastUtil;

/**
 * 发布动态：写文字后提交，成功后关闭
 */
public class DynamicReleaseActivity extends BaseActivity {

    public EditText etContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_release;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("发布动态");
        super.setupToolbar(toolbar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etContent = findViewById(R.id.etContent);
        findViewById(R.id.tvRelease).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                release();
            }
        });
    }

    public final void release() {
        // Trimming first means input made only of spaces counts as empty and is never sent.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(activity, "请输入内容");
            return;
        }
        LoadingDialog.showLoading(activity);
        // The first argument is passed as null; only the text and the version code are filled in
        // here.
        ApiClient.getInstance().submitDynamic(null, content, AppInfoUtil.getVersionCode(activity), activity,
                new ApiCallback<JBeanBase>() {
                    @Override
                    public void onSuccess(JBeanBase result) {
                        LoadingDialog.dismissProgressDialog();
                        ToastUtil.show(activity, result.getMsg());
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LoadingDialog.dismissProgressDialog();
                    }
                });
    }
}
