/*
 * Lists installed packages through MyInstalledAdapter and reloads that list whenever the system
 * reports a package being added, removed or changed. The broadcast receiver is registered in
 * initView and unregistered in onDestroyView, so every view creation has a matching removal.
 * Pull-to-refresh and package broadcasts both call the adapter's refresh. Only pull-to-refresh
 * passes an action that reports the list state to the recycler view. There is no paging.
 */
package com.a3733.gamebox.ui.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.MyInstalledAdapter;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;

public class MyInstalledFragment extends BaseRecyclerFragment {

    public MyInstalledAdapter installedAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        installedAdapter = new MyInstalledAdapter(activity);
        recyclerView.setAdapter(installedAdapter);
        // Top padding of 5 is passed to the list widget's setPaddingTop.
        recyclerView.setPaddingTop(5);

        // 注册package广播
        registerPackageReceiver();
    }

    // 监听应用的安装、卸载和变更
    public final void registerPackageReceiver() {
        IntentFilter packageIntentFilter = new IntentFilter();
        packageIntentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageIntentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packageIntentFilter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        // Package broadcasts carry a package: URI as their data, so without this scheme the filter
        // would match none of them.
        packageIntentFilter.addDataScheme("package");
        // Registered on the activity, so it must be unregistered before the view goes away;
        // otherwise the activity keeps a receiver that still points at this fragment.
        activity.registerReceiver(packageReceiver, packageIntentFilter);
    }

    // 取消注册package广播
    public final void unregisterPackageReceiver() {
        activity.unregisterReceiver(packageReceiver);
    }

    /**
     * The receiver is created with the fragment, so it already exists when initView registers it.
     */
    public BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A no-op action is passed, so a package change reloads the rows without touching the
            // recycler view's status.
            installedAdapter.refresh(Functions.EMPTY_ACTION);
        }
    };

    @Override
    public void onDestroyView() {
        // 取消注册package广播
        unregisterPackageReceiver();
        super.onDestroyView();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // Once the adapter calls the action, onOk(false, ...) tells the list there is nothing more
        // to load and hands it the "no installed packages" message.
        installedAdapter.refresh(new Action() {
            @Override
            public void run() throws Exception {
                recyclerView.onOk(false, getString(R.string.no_installed_3733_packages));
            }
        });
    }
}
