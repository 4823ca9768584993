/*
 * Shows the installed apps for selection, gated by a consent flag kept in AppSettings. A refresh
 * loads the list directly when consent is stored, and the game-update check setting forces that
 * flag on; otherwise a dialog asks, and declining shows an error placeholder plus a second dialog.
 * While the view exists, a broadcast receiver for package add, remove and change reloads the
 * adapter if consent is stored. It is registered in initView and unregistered in onDestroyView, so
 * those two calls must stay paired.
 */
package com.a3733.gamebox.ui.up.tab;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.up.UpChooseAppActivity;
import com.a3733.gamebox.ui.up.adapter.ChooseAppAdapter;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;

import app.service.AppSettings;

public class UpChooseAppFragment  extends BaseRecyclerFragment {
    public ChooseAppAdapter adapter;
    public UpChooseAppActivity.OnAppSelectedListener itemSelectedListener;

    public static UpChooseAppFragment newInstance() {
        return new UpChooseAppFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(View contentView, ViewGroup container,
                                       Bundle savedInstanceState) {
        super.initView(contentView, container, savedInstanceState);
        setHasOptionsMenu(true);

        // Unlike the APK tab, this adapter is given no list; it fills itself when refresh is
        // called.
        adapter = new ChooseAppAdapter(activity);
        adapter.setOnItemSelectedListener(itemSelectedListener);
        recyclerView.setAdapter(adapter);
        recyclerView.setPaddingTop(5);
        // Paired with the unregister call in onDestroyView; moving one without the other leaves
        // the receiver registered or unregisters one that was never registered.
        registerPackageReceiver();
    }

    @Override
    public void onDestroyView() {
        unregisterPackageReceiver();
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {

        // With the game-update check on, consent is written as true, so the branch below loads
        // directly and the dialog never appears.
        if (AppSettings.getInstance().isCheckGameUpdate()) {
            AppSettings.getInstance().setAppManagerGetInstalledApp(true);
        }

        if (AppSettings.getInstance().isAppManagerGetInstalledApp()) {

            loadInstalledApps();
        } else {

            CommonDialog dialog = new CommonDialog(activity, true);
            dialog.setMsg("是否允许获取设备已安装列表");
            dialog.setPositiveBtn(getString(R.string.confirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Storing consent means later refreshes and the package receiver both proceed
                    // without asking again.
                    AppSettings.getInstance().setAppManagerGetInstalledApp(true);

                    loadInstalledApps();
                }
            });
            // Declining stores nothing, so the next refresh shows the consent dialog again.
            dialog.setCancelBtn(getString(R.string.not_required_for_the_time_being), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 显示错误占位图
                    recyclerView.onNg(-1, getString(R.string.failed_to_get_app_list_1));
                    CommonDialog dialog1 = new CommonDialog(activity);
                    dialog1.setMsg(getString(R.string.failed_to_get_app_list_1));
                    dialog1.setTitle(getString(R.string.insufficient_permissions));
                    dialog1.setPositiveBtn(getString(R.string.confirm), null);
                    dialog1.show();
                }
            });
            dialog.show();

        }

    }

    public final void loadInstalledApps( ) {
        // The Action returns early once destroyed is set, so a callback that arrives after
        // teardown does not touch recyclerView or call getString.
        adapter.refresh(new Action() {
            @Override
            public void run() throws Exception {
                if(destroyed == true){
                    return;
                }
                recyclerView.onOk(false, getString(R.string.no_installed_packages));
            }
        });
    }

    @Override
    public void onLoadMore() {

    }

    public void setOnItemSelectedListener(UpChooseAppActivity.OnAppSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }


    /**
     * Registered and unregistered against the activity, reloading the list only while
     * installed-app consent is stored.
     */
    public BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AppSettings.getInstance().isAppManagerGetInstalledApp()) {
                // EMPTY_ACTION is a no-op, so a package change reloads the data without touching
                // the list's refresh state.
                adapter.refresh(Functions.EMPTY_ACTION);
            }
        }
    };

    public final void registerPackageReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        // Package broadcasts carry a "package:" data URI, and a filter without this scheme would
        // not match them.
        intentFilter.addDataScheme("package");
        activity.registerReceiver(packageReceiver, intentFilter);
    }

    public final void unregisterPackageReceiver() {
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered, so this relies on initView having run first.
        activity.unregisterReceiver(packageReceiver);
    }
}
