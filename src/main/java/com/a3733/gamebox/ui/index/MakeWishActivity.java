/*
 * Wish form for a game the user could not find: submit requires a game name, disables the submit
 * button and sends the name, URL and remark. Success toasts the server message or a fallback and
 * closes the screen, and failure re-enables the button. Disabling the button while the request is
 * in flight stops repeated taps from sending the wish twice.
 */
package com.a3733.gamebox.ui.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.BaseActivity;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;
import util.ToastUtil;

/**
 * 许愿：搜不到的游戏，填游戏名（可附下载地址和说明）提交给平台
 */
public class MakeWishActivity extends BaseActivity {

    public EditText etGameName;
    public EditText etUrl;
    public EditText etRemark;
    public TextView btnSubmit;

    public static void start(Context context) {
        Intent intent = new Intent(context, MakeWishActivity.class);
        // A non-Activity context, such as an application context, has no task to start into, so
        // Android requires FLAG_ACTIVITY_NEW_TASK there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_make_wish;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("我要许愿");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etGameName = findViewById(R.id.etGameName);
        etUrl = findViewById(R.id.etUrl);
        etRemark = findViewById(R.id.etRemark);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String gameName = getInputText(etGameName);
        if (isEmpty(gameName)) {
            ToastUtil.show(activity, "请输入游戏名称");
            return;
        }
        // The button is re-enabled only in onError; on success the screen finishes, so the button
        // is not needed again.
        btnSubmit.setEnabled(false);
        ApiClient.getInstance().submitCrackWish(gameName, getInputText(etUrl), getInputText(etRemark), activity,
                new ApiCallback<JBeanBase>() {
                    @Override
                    public void onSuccess(JBeanBase result) {
                        // An empty server message falls back to a fixed confirmation text.
                        ToastUtil.show(activity, isEmpty(result.getMsg()) ? "许愿已提交" : result.getMsg());
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        btnSubmit.setEnabled(true);
                    }
                });
    }
}
