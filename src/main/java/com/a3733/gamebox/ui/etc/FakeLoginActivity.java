/*
 * Restarts the app from its launcher entry in a fresh task, which clears every other screen, and
 * then closes itself; if the package has no launch intent it only closes.
 */
package com.a3733.gamebox.ui.etc;

import android.content.Intent;
import android.os.Bundle;

import com.a3733.gamebox.ui.BaseActivity;
import com.xyzx.zxsq.R;

/**
 * 以链接里的 token 登录后打开：其它界面已关闭，这里从启动页重新进入应用，各界面按新账号加载
 */
public class FakeLoginActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_fake_login;
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            // CLEAR_TASK only takes effect together with NEW_TASK, which is why both flags are
            // set.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }
}
