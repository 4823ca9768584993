/*
 * Shows version, package and device details and edits two AppSettings values, the test mode and a
 * spare domain. onCreate loads the saved values into the radio group and the text field. save
 * writes them back and then closes the screen.
 */
package com.a3733.gamebox.ui.etc;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.ui.BaseActivity;
import com.xyzx.zxsq.R;

import app.service.AppSettings;

import util.AppInfoUtil;
import util.ToastUtil;

/**
 * 调试（官方账号可见）：版本和设备信息，测试环境（正式 / A / C）和备用域名，保存后下次请求生效
 */
public class DebugActivity extends BaseActivity {

    public TextView tvInfo;
    public RadioGroup rgTestMode;
    public EditText etSpareDomain;
    public Button btnSave;

    @Override
    public int getLayoutId() {
        return R.layout.activity_debug;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("调试");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvInfo = findViewById(R.id.tvInfo);
        rgTestMode = findViewById(R.id.rgTestMode);
        etSpareDomain = findViewById(R.id.etSpareDomain);
        btnSave = findViewById(R.id.btnSave);

        AppSettings settings = AppSettings.getInstance();
        // Builds a three-line info block: the version name with the version code in brackets, then
        // the package name, then manufacturer, model and Android release.
        tvInfo.setText("版本：" + AppInfoUtil.getVersionName(activity) + " (" + AppInfoUtil.getVersionCode(activity) + ")"
                + "\n包名：" + getPackageName()
                + "\n设备：" + Build.MANUFACTURER + " " + Build.MODEL + "，Android " + Build.VERSION.RELEASE);
        String mode = settings.getTestMode();
        // The saved mode is matched without regard to case, so "A" selects mode A. An unknown or
        // empty value selects the normal-mode button.
        if ("a".equalsIgnoreCase(mode)) {
            rgTestMode.check(R.id.rbModeA);
        } else if ("c".equalsIgnoreCase(mode)) {
            rgTestMode.check(R.id.rbModeC);
        } else {
            rgTestMode.check(R.id.rbModeNone);
        }
        etSpareDomain.setText(settings.getSpareDomain());
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    public final void save() {
        AppSettings settings = AppSettings.getInstance();
        // Any checked id other than A or C stores the empty string, and that includes nothing
        // checked (-1). onCreate reads the empty string back as normal mode.
        int checked = rgTestMode.getCheckedRadioButtonId();
        if (checked == R.id.rbModeA) {
            settings.setTestMode("a");
        } else if (checked == R.id.rbModeC) {
            settings.setTestMode("c");
        } else {
            settings.setTestMode("");
        }
        String domain = getInputText(etSpareDomain);
        // A blank field leaves the saved spare domain as it was, so this screen can set a domain
        // but cannot clear one.
        if (!isEmpty(domain)) {
            settings.setSpareDomain(domain);
        }
        ToastUtil.show(activity, "已保存");
        finish();
    }
}
