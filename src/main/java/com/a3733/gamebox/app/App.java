/*
 * Boots the application process: it installs multidex before anything else runs, then in onCreate
 * configures debug flags, settings, the channel, four API clients and the image loader on one
 * shared base URL, the local database, Glide, the download helper, the app manager, user package
 * flags, the Unicorn SDK and the router. Order matters here: AppSettings is initialised before
 * ChannelManager receives it and before its GIF flag is read.
 */
package com.a3733.gamebox.app;

import com.bumptech.glide.request.target.ViewTarget;
import android.content.Context;

import androidx.multidex.MultiDex;

import cn.melsavio.libraries.BaseApplication;

import com.a3733.gamebox.widget.DefaultNineViewImageLoader;
import com.a3733.gamebox.widget.NineView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;
import com.qiyukf.unicorn.api.Unicorn;
import com.xyzx.zxsq.R;


import api.ApiClient;
import api.AppEnvironment;
import api.FileUploadApi;
import api.GamerskyApi;
import api.NineGameApi;

import app.common.AccountCache;
import app.common.GameBoxHelper;
import app.common.UnicornInitCallback;

import config.DebugConfig;

import image.ImageLoader;

import app.service.AppManager;
import app.service.AppSettings;
import app.service.ChannelManager;
import app.service.DaoManager;
import app.service.UcDownloadHelper;
import service.UserManager;

public class App extends BaseApplication {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so classes in secondary dex files can load by the time
        // onCreate starts.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DebugConfig.setEnabled(false);
        DebugConfig.setDomain("3733.com");
        AppSettings settings = AppSettings.getInstance().init(this);
        ChannelManager.getInstance().initChannel(this, settings);
        // Read once, so the four API clients and ImageLoader all target the same base URL.
        String baseUrl = AppEnvironment.getInstance().getBaseUrl();
        ApiClient.getInstance().init(this, baseUrl);
        FileUploadApi.getInstance().init(this, baseUrl);
        NineGameApi.getInstance().init(this, baseUrl);
        GamerskyApi.getInstance().init(this, baseUrl);
        OkGo.init(this);
        DaoManager.getInstance().init(this);
        // Gives Glide its own view tag id so app code can still use View.setTag; this must run
        // before the first Glide load into a view.
        ViewTarget.setTagId(R.id.glide_tag);
        ImageLoader.setBaseUrl(baseUrl);
        ImageLoader.setGifEnabled(AppSettings.getInstance().isIconOpenGif());
        NineView.setImageLoader(new DefaultNineViewImageLoader());
        UcDownloadHelper.init(this);
        AppManager.getInstance().initialize();
        String packageName = getPackageName();
        // Prefix match against only the first sjwyxhPackages entry; that list must be non-empty or
        // get(0) throws. The next flag instead needs an exact match anywhere in mainPackages.
        UserManager.getInstance().setSjwyxhPackage(packageName.startsWith(GameBoxHelper.sjwyxhPackages.get(0)));
        UserManager.getInstance().setMainPackage(GameBoxHelper.mainPackages.contains(packageName));
        Unicorn.config(this, "YOUR_UNICORN_APP_KEY",
                AccountCache.buildUnicornOptions(this), new UnicornInitCallback(this));
        if (DebugConfig.isEnabled()) {
            ARouter.openLog();     // 打印日志
            ARouter.openDebug();    // 开启调试模式
        }
        // ARouter's log and debug switches only take effect when set before init, hence this
        // order.
        ARouter.init(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        UcDownloadHelper.release();
    }

}
