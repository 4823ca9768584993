/*
 * Service base that logs each overridden lifecycle callback at verbose level under the subclass's
 * simple name, then delegates to Service.
 */
package cn.melsavio.libraries.base;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

import androidx.annotation.Nullable;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import util.Logger;

/**
 * 在服务的各个生命周期打印日志
 */
public abstract class HMBaseService extends Service {

    /**
     * Resolved at runtime, so a subclass named MyService logs as MyService.
     */
    public final String tag = getClass().getSimpleName();

    @Override
    public void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        Logger.verbose(tag, "dump");
        super.dump(fd, writer, args);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Logger.verbose(tag, "onBind");
        // With no binder returned, a client's bindService gets no connection unless a subclass
        // overrides onBind.
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Logger.verbose(tag, "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        Logger.verbose(tag, "onCreate");
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        Logger.verbose(tag, "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        Logger.verbose(tag, "onLowMemory");
        super.onLowMemory();
    }

    @Override
    public void onRebind(Intent intent) {
        Logger.verbose(tag, "onRebind");
        super.onRebind(intent);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        Logger.verbose(tag, "onStart");
        // Because onStartCommand delegates to super, which calls this legacy callback, each start
        // logs onStartCommand followed by onStart.
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.verbose(tag, "onStartCommand");
        // Returns Service's default start mode unchanged.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Logger.verbose(tag, "onTaskRemoved");
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onTrimMemory(int level) {
        Logger.verbose(tag, "onTrimMemory");
        // Only the callback name is logged, not the level.
        super.onTrimMemory(level);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.verbose(tag, "onUnbind");
        return super.onUnbind(intent);
    }
}
