/*
 * Shows the installed app's icon, label and version name, and opens the user agreement or privacy
 * policy in the in-app web view when the matching row is tapped.
 */
package com.a3733.gamebox.ui.etc;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.ui.BaseActivity;
import com.xyzx.zxsq.R;

import api.H5Urls;

import util.AppInfoUtil;

/**
 * 关于我们：应用图标、名称、版本号，用户协议和隐私政策
 */
public class AboutUsActivity extends BaseActivity {

    public ImageView ivLogo;
    public TextView tvAppName;
    public TextView tvVersion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("关于我们");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ivLogo = findViewById(R.id.ivLogo);
        tvAppName = findViewById(R.id.tvAppName);
        tvVersion = findViewById(R.id.tvVersion);
        // The icon and label come from the package's application info rather than from fixed
        // resources, so they match what the package manager reports for this install.
        ivLogo.setImageDrawable(getApplicationInfo().loadIcon(getPackageManager()));
        tvAppName.setText(getApplicationInfo().loadLabel(getPackageManager()));
        // Only the version name is shown, after the word for version; the version code does not
        // appear on this screen.
        tvVersion.setText("版本 " + AppInfoUtil.getVersionName(activity));
        findViewById(R.id.itemUserAgreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.start(activity, H5Urls.agreementUrl());
            }
        });
        findViewById(R.id.itemPrivacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.start(activity, H5Urls.privacyUrl());
            }
        });
    }
}
