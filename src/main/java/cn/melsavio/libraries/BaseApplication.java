/*
 * Application base that logs each lifecycle callback under the runtime class's simple name and
 * publishes itself through a static field. The field is assigned only in onCreate, so getInstance
 * returns null before that.
 */
package cn.melsavio.libraries;

import android.app.Application;
import android.content.Context;

import util.Logger;

/**
 * 应用的基类，在应用的各个生命周期打印日志，并保存应用实例
 */
public class BaseApplication extends Application {

    public static BaseApplication instance;

    public final String tag = getClass().getSimpleName();

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Logger.verbose(tag, "attachBaseContext");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned after super.onCreate, so anything calling getInstance from attachBaseContext
        // still gets null.
        instance = this;
        Logger.verbose(tag, "onCreate");
    }

    @Override
    public void onLowMemory() {
        Logger.verbose(tag, "onLowMemory");
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        Logger.verbose(tag, "onTerminate");
        super.onTerminate();
    }
}
