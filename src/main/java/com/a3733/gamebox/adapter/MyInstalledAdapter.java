/*
 * Installed-games list on the My page; it reuses InstalledAdapter and starts in the long-pressed
 * state set below.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;

/**
 * 我的页里的已安装游戏：只列出在盒子里下载过且已安装的游戏，可打开或卸载；这里没有批量卸载，
 * 所以长按不进入勾选模式
 */
public class MyInstalledAdapter extends InstalledAdapter {

    public MyInstalledAdapter(Activity activity) {
        super(activity, true);
        // 已处于"长按过"状态，长按不再打开勾选框
        setIsLong(true);
    }
}
