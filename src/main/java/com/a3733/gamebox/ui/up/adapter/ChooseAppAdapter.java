/*
 * Lists the apps installed on the device, minus system apps, so the user can pick one to upload.
 * refresh reads the package list on an IO thread, hands it to the adapter on the main thread, and
 * then runs the caller's onDone whether the read worked or failed. Each row shows the app's icon,
 * label, version and APK size. Its choose button sends the listener three values: the APK path,
 * the result of ChooseApkAdapter.saveIcon and the label.
 */
package com.a3733.gamebox.ui.up.adapter;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.ui.up.UpChooseAppActivity;
import com.xyzx.zxsq.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 本机已安装的应用（不含系统应用），refresh 在后台读取后显示，完成后执行 onDone；
 * 点选择回调 onAppSelected(安装包路径, 图标文件, 名称)
 */
public class ChooseAppAdapter extends HMBaseAdapter<PackageInfo> {

    /**
     * Receives the chosen app. It may be null, and then taps on the choose button do nothing.
     */
    public UpChooseAppActivity.OnAppSelectedListener listener;

    public ChooseAppAdapter(Activity activity) {
        super(activity);
        // The whole list is loaded in one batch, so no load-more footer is shown.
        showFooter = false;
    }

    public void setOnItemSelectedListener(UpChooseAppActivity.OnAppSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * onDone must not be null. It runs on the main thread after the list is shown, and also when
     * reading fails, so a loading state can always be closed.
     */
    public void refresh(final Action onDone) {
        final PackageManager pm = activity.getPackageManager();
        Observable.fromCallable(new Callable<List<PackageInfo>>() {
            @Override
            public List<PackageInfo> call() {
                List<PackageInfo> apps = new ArrayList<>();
                for (PackageInfo info : pm.getInstalledPackages(0)) {
                    // Packages without applicationInfo are dropped, as are those with FLAG_SYSTEM
                    // set. onBind reads applicationInfo without a null check, so this filter is
                    // what keeps it non-null there.
                    if (info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                        apps.add(info);
                    }
                }
                return apps;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<PackageInfo>>() {
                    @Override
                    public void accept(List<PackageInfo> apps) throws Exception {
                        // true is the flag the paging screens pass for their first page, so each
                        // refresh replaces the old list rather than adding to it.
                        addItems(apps, true);
                        onDone.run();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onDone.run();
                    }
                });
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_choose_app));
    }

    public class ViewHolder extends HMBaseViewHolder {

        public ImageView ivIcon;
        public TextView tvName;
        public TextView tvInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvName = itemView.findViewById(R.id.tvName);
            tvInfo = itemView.findViewById(R.id.tvInfo);
        }

        @Override
        public void onBind(int position) {
            final PackageInfo info = getItem(position);
            if (info == null) {
                return;
            }
            final PackageManager pm = activity.getPackageManager();
            final String name = String.valueOf(info.applicationInfo.loadLabel(pm));
            ivIcon.setImageDrawable(info.applicationInfo.loadIcon(pm));
            tvName.setText(name);
            final String apkPath = info.applicationInfo.sourceDir;
            // Size is the APK file's length in bytes, or 0 when there is no sourceDir. For
            // 15,728,640 bytes, 15728640 / 1024 / 1024 = 15.0, shown as "15.0M". Locale.CHINA
            // keeps the decimal point a dot.
            long size = apkPath == null ? 0 : new File(apkPath).length();
            tvInfo.setText(String.format(Locale.CHINA, "版本 %s  %.1fM", info.versionName, size / 1024f / 1024f));
            itemView.findViewById(R.id.btnChoose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The icon is loaded again here, at tap time, so saveIcon runs only for
                        // the app that was actually chosen.
                        listener.onAppSelected(apkPath,
                                ChooseApkAdapter.saveIcon(activity, info.applicationInfo.loadIcon(pm), info.packageName), name);
                    }
                }
            });
        }
    }
}
