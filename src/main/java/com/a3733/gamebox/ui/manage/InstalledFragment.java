/*
 * Lists installed apps and supports batch uninstall. Before loading, onRefresh checks a stored
 * consent flag and asks the user if it is unset. The adapter then loads the list, and a package
 * broadcast receiver reloads it whenever an app is installed, removed or changed. The adapter
 * reports selections through batchDelete, which turns on batch mode; setBatchMode rebuilds the
 * options menu so its uninstall and quit items show only in that mode. The receiver is registered
 * in initView and unregistered in onDestroyView.
 */
package com.a3733.gamebox.ui.manage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.a3733.gamebox.adapter.InstalledAdapter;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

import util.AppInfoUtil;
import util.ClickUtils;

import app.service.AnalyticsManager;
import app.service.AppSettings;

public class InstalledFragment extends BaseRecyclerFragment implements InstalledAdapter.BatchDeleteListener {
    public InstalledAdapter adapter;
    public boolean isWebApp;
    /**
     * Controls menu item visibility. Change it through setBatchMode so that the menu is rebuilt.
     */
    public boolean isBatchMode;
    /**
     * Holds the list the adapter passes to batchDelete, assigned as is.
     */
    public List<String> selectedPackages = new ArrayList<>();

    public static InstalledFragment newInstance(boolean isWebApp) {
        InstalledFragment fragment = new InstalledFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_web_app", isWebApp);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readArguments() {
        if (getArguments() != null) {
            isWebApp = getArguments().getBoolean("is_web_app");
        }
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        setHasOptionsMenu(true);

        adapter = new InstalledAdapter(activity, isWebApp);
        recyclerView.setAdapter(adapter);
        recyclerView.setPaddingTop(5);

        registerPackageReceiver();

        adapter.setOnBatchDelete(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Ids 1 and 2 are the cases handled in onOptionsItemSelected.
        MenuItem item2 = menu.add(0, 1, 0, R.string.batch_uninstaller);
        item2.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        MenuItem item3 = menu.add(0, 2, 0, R.string.quit_uninstall);
        item3.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        // Both items are always added but are visible only in batch mode.
        if (isBatchMode) {
            item2.setVisible(true);
            item3.setVisible(true);
        } else {
            item2.setVisible(false);
            item3.setVisible(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A fast repeated tap is consumed without acting.
        if (ClickUtils.isFastClick()) return true;

        switch (item.getItemId()) {
            case 1:
                uninstallSelected();
                break;
            case 2:
                exitBatchMode();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        unregisterPackageReceiver();
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // When the game update check setting is on, consent is treated as given and stored, so no
        // dialog appears.
        if (AppSettings.getInstance().isCheckGameUpdate()) {
            AppSettings.getInstance().setAppManagerGetInstalledApp(true);
        }

        if (AppSettings.getInstance().isAppManagerGetInstalledApp()) {
            loadInstalledApps();
        } else {
            // Without consent, this dialog either stores consent and loads the list, or marks the
            // list as failed and explains why in a second dialog.
            CommonDialog dialog = new CommonDialog(activity, true);
            dialog.setMsg(getString(R.string.application_management_needs_to_obtain_the_installed_list_of_devices));
            dialog.setTitle(getString(R.string.application_management));
            dialog.setPositiveBtn(getString(R.string.confirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppSettings.getInstance().setAppManagerGetInstalledApp(true);
                    loadInstalledApps();
                }
            });
            dialog.setCancelBtn(getString(R.string.not_required_for_the_time_being), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerView.onNg(-1, getString(R.string.failed_to_get_app_list_1));
                    CommonDialog dialog = new CommonDialog(activity);
                    dialog.setMsg(getString(R.string.failed_to_get_app_list_1));
                    dialog.setTitle(getString(R.string.insufficient_permissions));
                    dialog.setPositiveBtn(getString(R.string.confirm), null);
                    dialog.show();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void batchDelete(boolean delete, List<String> packageNames) {
        // A false flag is ignored, so batch mode ends only through exitBatchMode.
        if (delete) {
            setBatchMode(true);
            this.selectedPackages = packageNames;
        }
    }

    public final void uninstallSelected() {
        // An empty selection only shows a toast and stays in batch mode.
        if (selectedPackages.size() == 0) {
            Toast.makeText(activity, R.string.please_select_the_app_to_uninstall_first, Toast.LENGTH_SHORT).show();

            return;
        }
        // Starts one uninstall per non-null package name and logs an event for each, then leaves
        // batch mode.
        for (String p : selectedPackages) {
            if (p != null) {
                AppInfoUtil.uninstallApp(activity, p);
                AnalyticsManager.getInstance().onEvent(activity, "uninstall");
            }
        }
        exitBatchMode();
    }

    public final void exitBatchMode() {
        // Resets the adapter's long-press and checkbox state and clears the checked rows, so the
        // next batch starts with nothing selected.
        adapter.setIsLong(false);
        adapter.setIsShowCheckBox(false);
        adapter.getmCheckStateMap().clear();
        adapter.notifyDataSetChanged();
        setBatchMode(false);
    }

    public final void loadInstalledApps() {
        adapter.refresh(new Action() {
            @Override
            public void run() throws Exception {
                // The callback can arrive after the view is destroyed, in which case it does
                // nothing.
                if (destroyed) return;
                recyclerView.onOk(false, getString(R.string.no_installed_packages));
            }
        });
    }

    public final void registerPackageReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        // Package broadcasts carry a package: URI, so the filter needs this scheme to match them.
        intentFilter.addDataScheme("package");
        activity.registerReceiver(packageChangeReceiver, intentFilter);
    }

    public final void unregisterPackageReceiver() {
        activity.unregisterReceiver(packageChangeReceiver);
    }

    // 应用安装、卸载或变更时刷新列表
    public BroadcastReceiver packageChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads only once consent has been given. EMPTY_ACTION means there is no completion
            // step, unlike the empty-state update in loadInstalledApps.
            if (AppSettings.getInstance().isAppManagerGetInstalledApp()) {
                adapter.refresh(Functions.EMPTY_ACTION);
            }
        }
    };

    public final void setBatchMode(boolean b) {
        isBatchMode = b;
        // Makes the host rebuild the menu, which calls onCreateOptionsMenu again with the new
        // isBatchMode.
        getActivity().invalidateOptionsMenu();
    }
}
