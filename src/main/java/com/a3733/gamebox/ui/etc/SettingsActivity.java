package com.a3733.gamebox.ui.etc;

/**
 * 设置：下载、缓存、更新、通知、协议、关于我们和退出登录，即 SettingsOldActivity 的界面和逻辑
 * （视图由 SettingsOldActivity_ViewBinding 绑定）
 */
public class SettingsActivity extends SettingsOldActivity {
}
