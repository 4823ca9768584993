/*
 * Lists APK files found by a suffix search and lets the user pick one of them. A refresh asks for
 * storage write permission; when the callback reports a result, loadApks scans for ".apk" paths,
 * reads each archive's label, icon, version and size through the PackageManager into the shared
 * apkList, and notifies the adapter built in initView over that same list. The selection listener
 * must be set before initView runs, because initView hands its current value to the adapter only
 * once.
 */
package com.a3733.gamebox.ui.up.tab;

import android.Manifest;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.up.UpChooseAppActivity;
import com.a3733.gamebox.ui.up.adapter.ChooseApkAdapter;
import com.xyzx.zxsq.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import model.ApkInfo;

import util.AppCacheDir;
import util.FormatUtils;
import util.PermissionCallback;
import util.PermissionUtils;

public class UpChooseApkFragment extends BaseRecyclerFragment {

    public ChooseApkAdapter adapter;
    public List<ApkInfo> apkList = new ArrayList<>();

    public UpChooseAppActivity.OnAppSelectedListener itemSelectedListener;

    public static UpChooseApkFragment newInstance() {
        return new UpChooseApkFragment();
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

        // The adapter is given apkList itself, so the clear and add calls in loadApks reach it
        // through notifyDataSetChanged alone.
        adapter = new ChooseApkAdapter(activity, apkList);
        adapter.setOnItemSelectedListener(itemSelectedListener);
        recyclerView.setAdapter(adapter);
        recyclerView.setPaddingTop(5);
    }

    @Override
    public void onRefresh() {
            String[] permissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE };
            String TIP_REQUEST_PERMISSION = "需要申请存储权限才能使用该功能";
            PermissionUtils.requestPermissionsWithRationale(activity, permissions, TIP_REQUEST_PERMISSION, new PermissionCallback() {
                @Override
                public void onResult(boolean isGranted) {
                    // loadApks runs whatever isGranted holds; the refused case is handled by
                    // onDenied instead.
                    loadApks();
                }

                @Override
                public void onDenied() {
                    PermissionUtils.showSettingsDialog(activity, activity.getString(R.string.authorization_denied1), "没有权限无法使用该功能");
                    // Besides the settings dialog, the list is put into its error state so the
                    // refresh does not stay pending.
                    recyclerView.onNg(-1, getString(R.string.insufficient_permissions));
                }

            });
    }

    public final void loadApks() {
        List<String> list = AppCacheDir.findFilesBySuffix(activity, new String[]{".apk"});
        // Clearing first keeps repeated refreshes from piling up duplicates; when the search
        // returns null the list simply ends empty.
        apkList.clear();
        if (list != null) {
            PackageManager packageManager = activity.getPackageManager();
            for (String path : list) {
                // Each file has its own try, so one archive that fails to parse (for example
                // getPackageArchiveInfo returning null, which then throws on info.applicationInfo)
                // is logged and skipped while the rest still load.
                try {
                    File file = new File(path);
                    if (file.exists() && file.isFile()) {
                        PackageInfo info = packageManager.getPackageArchiveInfo(path,
                                PackageManager.GET_ACTIVITIES);
                        ApkInfo apkInfo = new ApkInfo();
                        apkInfo.setName(info.applicationInfo.loadLabel(packageManager).toString());
                        apkInfo.setIcon(packageManager.getApplicationIcon(info.applicationInfo));
                        apkInfo.setPath(path);
                        apkInfo.setSize(FormatUtils.formatFileSize(file.length()));
                        apkInfo.setVersion(info.versionName);

                        apkList.add(apkInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        adapter.notifyDataSetChanged();
        // Ends the refresh with the no_data text as its message, which covers the case where no
        // APK was found.
        recyclerView.onOk(false, getString(R.string.no_data));
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * Only stores the listener; initView copies it into the adapter, so calling this later has no
     * effect on an existing adapter.
     */
    public void setOnItemSelectedListener(UpChooseAppActivity.OnAppSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }
}
