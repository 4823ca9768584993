/*
 * Starts this WebViewActivity subclass with the given URL and the KEY_ADD_JS extra set to true; an
 * empty or null URL starts nothing.
 */
package com.a3733.gamebox.ui.etc;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import util.ActivityNavigator;

/**
 * GM 助手网页（游戏的 GM 工具）：带 JS 接口的网页，页面通过 BOX 取登录信息
 */
public class GMWebViewActivity extends WebViewActivity {

    public static void start3733(Activity activity, String gmUrl) {
        if (TextUtils.isEmpty(gmUrl)) {
            return;
        }
        Intent intent = new Intent(activity, GMWebViewActivity.class);
        intent.putExtra(KEY_URL, gmUrl);
        intent.putExtra(KEY_ADD_JS, true);
        ActivityNavigator.start(activity, intent);
    }
}
