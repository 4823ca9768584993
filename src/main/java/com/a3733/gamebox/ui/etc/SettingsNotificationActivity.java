/*
 * Lets the user check the system notification permission and control a do-not-disturb setting.
 * Tapping the permission row opens the system notification screen, and onResume re-reads the
 * permission so the row's label reflects any change made there. The DND switch writes straight to
 * AppSettings. updateDndViews then redraws the time range from AppSettings and dims it when DND is
 * off, so the views read their DND state only from AppSettings.
 */
package com.a3733.gamebox.ui.etc;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;

import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.SettingItem;
import com.xyzx.zxsq.R;

import app.service.AppSettings;

/**
 * 通知设置：系统通知权限（点击去系统设置）、免打扰开关和免打扰时段
 */
public class SettingsNotificationActivity extends BaseActivity {

    /**
     * None of these four are assigned in this class, but onCreate dereferences all of them, so
     * they have to be bound before its listeners are attached.
     */
    SettingItem itemNotification;
    SettingItem itemDND;
    TextView tvDND;
    View btnDND;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings_notification;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("通知设置");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        itemNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNotificationSettings();
            }
        });
        // The saved value is applied before the listener is attached, so loading the initial state
        // does not write back to AppSettings.
        itemDND.getSwitchRight().setChecked(AppSettings.getInstance().isNotificationDndEnable());
        itemDND.getSwitchRight().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.getInstance().setNotificationDndEnable(isChecked);
                updateDndViews();
            }
        });
        // The listener has not fired yet, so this call draws the initial range and enabled state.
        updateDndViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从系统设置回来时刷新权限状态
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        itemNotification.setRightText(enabled ? "已开启" : "未开启");
    }

    public final void updateDndViews() {
        boolean dnd = AppSettings.getInstance().isNotificationDndEnable();
        tvDND.setText(AppSettings.getInstance().getNotificationDndStart() + " - "
                + AppSettings.getInstance().getNotificationDndEnd());
        tvDND.setEnabled(dnd);
        // The button is fully opaque while DND is on and drops to 0.5 alpha while it is off.
        btnDND.setAlpha(dnd ? 1f : 0.5f);
    }

    /**
     * 点击免打扰时段：开关免打扰
     */
    public void onClick() {
        // toggle() goes through the switch's change listener, so the setting is saved and the
        // views redrawn exactly as if the switch itself had been tapped.
        itemDND.getSwitchRight().toggle();
    }

    public final void openNotificationSettings() {
        Intent intent;
        // On API 26 and up this opens the app's own notification page, keyed by package name.
        // Older versions open the app details page through a package: URI instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
        }
        try {
            startActivity(intent);
        } catch (Exception e) {
            startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
