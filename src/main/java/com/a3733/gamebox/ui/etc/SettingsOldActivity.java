/*
 * Builds the older settings screen. It hides the download-related rows for flavor 2 or a non-zero
 * user status, restores each switch from AppSettings, writes every toggle straight back to
 * AppSettings, and shows the download-folder size, the cache size and the current version. All row
 * clicks go through one onClick. Depending on the row, it confirms and runs a clear, starts the
 * update check, logs out, or opens another screen.
 */
package com.a3733.gamebox.ui.etc;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.download.GameDownloader;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.user.UserFeedbackActivity;
import com.a3733.gamebox.widget.SettingItem;
import com.xyzx.zxsq.R;

import api.H5Urls;

import app.service.AnalyticsManager;
import app.service.AppSettings;
import app.service.UpdateChecker;
import service.UserManager;
import app.service.UserManager2;

import util.ActivityNavigator;
import util.AppCacheDir;
import util.AppInfoUtil;
import util.ClickUtils;
import util.DialogUtils;
import util.LoadingDialog;
import util.NetworkUtils2;

public class SettingsOldActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.itemWifi)
    SettingItem itemWifi;
    @BindView(R.id.itemAutoInstall)
    SettingItem itemAutoInstall;
    @BindView(R.id.itemAutoPlayVideo)
    SettingItem itemAutoPlayVideo;
    @BindView(R.id.itemAutoDelApk)
    SettingItem itemAutoDelApk;
    @BindView(R.id.itemClearDownloadDir)
    SettingItem itemClearDownloadDir;
    @BindView(R.id.itemClearCache)
    SettingItem itemClearCache;
    @BindView(R.id.itemCheckUpdate)
    SettingItem itemCheckUpdate;
    @BindView(R.id.itemH5KeepScreenOn)
    SettingItem itemH5KeepScreenOn;
    @BindView(R.id.itemAutoCheckGameUpdate)
    SettingItem itemAutoCheckGameUpdate;
    @BindView(R.id.itemAutoRotateBitmap)
    SettingItem itemAutoRotateBitmap;
    @BindView(R.id.btnLogout)
    View btnLogout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings_old;
    }

    /**
     * No extras are read; everything shown comes from AppSettings, AppCacheDir and the user
     * managers.
     */
    @Override
    public void readIntentExtras() {}

    /**
     * The title is set on the toolbar before the base class's own setup runs on it.
     */
    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("设置");
        super.setupToolbar(toolbar);
    }

    /**
     * One handler serves every listed row; the switch picks the action by view id, and an id with
     * no case does nothing.
     */
    @OnClick({R.id.itemClearDownloadDir, R.id.itemClearCache, R.id.itemCheckUpdate,
            R.id.btnLogout, R.id.itemSetDownloadDir, R.id.itemNotification, R.id.itemUserAgreement, R.id.itemPrivacy,
            R.id.itemFeedback, R.id.itemAboutUs})
    public void onClick(View view) {
        // Taps that ClickUtils judges too quick after the previous one are dropped before any
        // dialog or screen opens.
        if (ClickUtils.isFastClick())
            return;

        switch (view.getId()) {
            case R.id.itemClearDownloadDir:
                // After confirmation, pending downloader tasks are cleared before the directory is
                // emptied, and the size label is then read back from disk. All of this runs inside
                // the confirm callback, between showing and dismissing the loading dialog.
                DialogUtils.showConfirm(activity, "确定清空下载目录？"
                        , (dialog, which) -> {
                    LoadingDialog.showLoading(activity);
                    GameDownloader.getInstance().clearTasks();
                    AppCacheDir.clearDownloadDir(activity);
                    itemClearDownloadDir.getTvRight().setText(AppCacheDir.getDownloadDirSize(activity));
                    LoadingDialog.dismissProgressDialog();
                });
                break;
            // Same pattern as the download folder: confirm, clear, then refresh the label from the
            // cache size measured afterwards.
            case R.id.itemClearCache:
                DialogUtils.showConfirm(activity, "确定清除缓存？"
                        , (dialog, which) -> {
                    LoadingDialog.showLoading(activity);
                    AppCacheDir.clearCache(activity);
                    itemClearCache.getTvRight().setText(AppCacheDir.getCacheSize(activity));
                    LoadingDialog.dismissProgressDialog();
                });
                break;
            case R.id.itemCheckUpdate:
                // The update check is handed to a fresh UpdateChecker on each tap.
                new UpdateChecker(activity).check();
                break;
            case R.id.btnLogout:
                // Logout is confirmed first; the analytics event is sent before the logout call,
                // and only its callback closes this screen and opens login.
                DialogUtils.showConfirm(activity, "退出登录",
                        (dialog, which) -> {
                            AnalyticsManager.getInstance().onEvent(activity, "logout");
                            UserManager2.getInstance().logout(activity, new UserManager2.LogoutCallback() {
                                @Override
                                public void onLogout() {
                                    // Finishing here keeps the settings screen out of the back
                                    // stack behind login.
                                    SettingsOldActivity.this.finish();
                                    LoginActivity.startForResult(activity);
                                }
                            });
                        });
                break;
            // The remaining cases only open another screen or a web page for the matching row.
            case R.id.itemNotification:
                ActivityNavigator.start(activity, SettingsNotificationActivity.class);
                break;
            case R.id.itemUserAgreement:
                WebViewActivity.start(activity, H5Urls.agreementUrl());
                break;
            case R.id.itemPrivacy:
                WebViewActivity.start(activity, H5Urls.privacyUrl());
                break;
            case R.id.itemFeedback:
                ActivityNavigator.start(activity, UserFeedbackActivity.class);
                break;
            case R.id.itemAboutUs:
                ActivityNavigator.start(activity, AboutUsActivity.class);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 满足条件时隐藏下载相关设置项
        int isLy = 0;
        if (AppSettings.getInstance().getFlavor() == 2 || UserManager.getInstance().getStatus() != 0) {
            isLy = View.GONE;
        }

        itemWifi.setVisibility(isLy);
        itemAutoInstall.setVisibility(isLy);
        itemAutoDelApk.setVisibility(isLy);
        itemClearDownloadDir.setVisibility(isLy);

        // The H5 keep-screen-on label follows the same test: visible download rows give
        // "H5游戏屏幕常亮", hidden ones give "H5屏幕常亮".
        String h5Title = "H5";
        if (isLy == 0) {
            h5Title += "游戏屏幕常亮";
        } else {
            h5Title += "屏幕常亮";
        }
        itemH5KeepScreenOn.setMiddleText(h5Title);
        // Listeners are attached before the stored values are applied below, so the restore step
        // goes through them too.
        itemWifi.getSwitchRight().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.getInstance().setOnlyWifiDownload(isChecked);
                // Turning wifi-only on while not on Wi-Fi pauses the downloader's tasks. This also
                // runs when a stored true is applied at screen start.
                if (isChecked) {
                    if (!NetworkUtils2.isWifi(activity)) {
                        GameDownloader.getInstance().pauseAll();
                    }
                }
            }
        });
        // The other switches only persist their new state and have no side effects here.
        itemAutoInstall.getSwitchRight().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.getInstance().setAutoInstall(isChecked);
            }
        });
        itemAutoPlayVideo.getSwitchRight().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.getInstance().setAutoPlayVideo(isChecked);
            }
        });
        itemAutoDelApk.getSwitchRight().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.getInstance().setAutoDelApk(isChecked);
            }
        });
        itemH5KeepScreenOn.getSwitchRight().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.getInstance().setH5KeepScreenOn(isChecked);
            }
        });
        itemAutoCheckGameUpdate.getSwitchRight().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.getInstance().setCheckGameUpdate(isChecked);
            }
        });
        itemAutoRotateBitmap.getSwitchRight().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.getInstance().setAutoRotateBitmap(isChecked);
            }
        });

        // CompoundButton calls its listener only when the checked state actually changes, so each
        // stored value that differs from the switch's current state is saved back through its
        // setter.
        itemWifi.getSwitchRight().setChecked(AppSettings.getInstance().isOnlyWifiDownload());
        itemAutoInstall.getSwitchRight().setChecked(AppSettings.getInstance().isAutoInstall());
        itemAutoPlayVideo.getSwitchRight().setChecked(AppSettings.getInstance().isAutoPlayVideo());
        itemAutoDelApk.getSwitchRight().setChecked(AppSettings.getInstance().isAutoDelApk());
        itemH5KeepScreenOn.getSwitchRight().setChecked(AppSettings.getInstance().isH5KeepScreenOn());
        itemAutoCheckGameUpdate.getSwitchRight().setChecked(AppSettings.getInstance().isCheckGameUpdate());
        itemAutoRotateBitmap.getSwitchRight().setChecked(AppSettings.getInstance().isAutoRotateBitmap());

        // Sizes are measured synchronously on the UI thread each time the screen is created.
        itemClearDownloadDir.getTvRight()
                .setText(AppCacheDir.getDownloadDirSize(activity));
        itemClearCache.getTvRight()
                .setText(AppCacheDir.getCacheSize(activity));
        itemCheckUpdate.getTvRight()
                .setText("当前版本：" + AppInfoUtil.getVersionName(activity));

        // Logout is offered only to a logged-in user; otherwise the button is removed from the
        // layout.
        btnLogout.setVisibility(UserManager2.getInstance().isLoggedIn() ? View.VISIBLE : View.GONE);
    }

}
