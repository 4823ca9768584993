/*
 * Shows the installed apps for which the server reports an update. onRefresh checks the same
 * installed-list consent flag as the installed tab and asks the user if needed. fetchUpdateList
 * then sends the local installed app list to ApiClient and fills the adapter with the games it
 * returns. A package broadcast receiver reruns onRefresh whenever a package is added, removed or
 * changed; it is registered in readArguments and unregistered in onDestroyView.
 */
package com.a3733.gamebox.ui.manage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.melsavio.libraries.bean.BeanApkInfo;

import com.a3733.gamebox.adapter.UpdateAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import app.service.AppSettings;

import java.util.List;

import util.AppInfoUtil;

public class UpdateFragment extends BaseRecyclerFragment {

    public UpdateAdapter adapter;
    public boolean isWebApp;

    public static UpdateFragment newInstance(boolean isWebApp) {
        UpdateFragment fragment = new UpdateFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_web_app", isWebApp);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_update;
    }

    @Override
    public void readArguments() {
        registerPackageReceiver();
        if (getArguments() != null) {
            isWebApp = getArguments().getBoolean("is_web_app");
        }
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        adapter = new UpdateAdapter(activity, isWebApp);
        recyclerView.setAdapter(adapter);
        recyclerView.setPaddingTop(5);
    }

    @Override
    public void onDestroyView() {
        unregisterPackageReceiver();
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // An enabled game update check counts as consent and is stored.
        if (AppSettings.getInstance().isCheckGameUpdate()) {
            AppSettings.getInstance().setAppManagerGetInstalledApp(true);
        }
        if (AppSettings.getInstance().isAppManagerGetInstalledApp()) {
            fetchUpdateList();
        } else {
            // Without consent, confirming stores it and fetches the list. Declining marks the list
            // as failed and shows a second dialog.
            CommonDialog dialog = new CommonDialog(getActivity(), true);
            dialog.setMsg(getString(R.string.update_check_needs_to_get_the_installed_list_of_devices));
            dialog.setTitle(getString(R.string.update_check));
            dialog.setPositiveBtn(getString(R.string.confirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppSettings.getInstance().setAppManagerGetInstalledApp(true);
                    fetchUpdateList();
                }
            });
            dialog.setCancelBtn(getString(R.string.not_required_for_the_time_being), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerView.onNg(-1, getString(R.string.failed_to_get_app_list_1));
                    CommonDialog dialog = new CommonDialog(getActivity());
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

    public final void fetchUpdateList() {
        List<BeanApkInfo> list = AppInfoUtil.getInstalledApps(activity);
        // With no installed apps there is nothing to send, so the empty state is shown and the
        // refresh spinner is stopped here, since no API callback will run.
        if (list.isEmpty()) {
            emptyLayout.onOk(true, getString(R.string.no_installed_packages));
            swipeRefreshLayout.setRefreshing(false);
        } else {
            // The whole installed list is sent in one request. An error puts the list into its
            // failure state with the returned code and message.
            ApiClient.getInstance().checkGameUpgrade(list, activity, new ApiCallback<JBeanGameList>() {
                @Override
                public void onError(int code, String msg) {
                    recyclerView.onNg(code, msg);
                }

                @Override
                public void onSuccess(JBeanGameList object) {
                    List<BeanGame> listData = object.getData().getList();
                    // The returned games replace the adapter's items, and the response message is
                    // passed on as the list's status text.
                    adapter.setItems(listData);
                    recyclerView.onOk(false, object.getMsg());
                }
            });
        }
    }

    public final void registerPackageReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        intentFilter.addDataScheme("package");
        activity.registerReceiver(packageChangeReceiver, intentFilter);
    }

    public final void unregisterPackageReceiver() {
        activity.unregisterReceiver(packageChangeReceiver);
    }

    // 应用安装、卸载或变更时重新检查更新
    public BroadcastReceiver packageChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any package change reruns the full check, including the consent dialog if consent is
            // still unset.
            onRefresh();
        }
    };
}
