/*
 * Lists the apps installed on the device with label, icon, version and size, plus open and
 * uninstall buttons and a batch-select mode. refresh loads the list through loadInstalled off the
 * main thread, then clears selection state and replaces the items on the main thread. When
 * isWebApp is set, loadInstalled keeps only apps whose package name appears in one of
 * GameDownloader's download tasks. A long press on a row turns on isLong and the check boxes and
 * hands the live selectedPackages list to BatchDeleteListener. Each check box click then adds its
 * package to that same list or removes it.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsavio.libraries.bean.BeanApkInfo;
import com.a3733.gamebox.download.GameDownloader;
import com.xyzx.zxsq.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import task.DownloadTask;
import util.AppInfoUtil;

/**
 * 已安装应用：图标、名称、版本和大小，可打开或卸载。长按进入批量卸载模式（显示勾选框），
 * 勾选的包名列表交给 BatchDeleteListener。isWebApp 时只列出在盒子里下载过且已安装的游戏
 */
public class InstalledAdapter extends HMBaseAdapter<BeanApkInfo> {

    /**
     * Told when batch mode starts; the list it receives is the adapter's own selectedPackages,
     * which keeps changing as boxes are ticked.
     */
    public interface BatchDeleteListener {
        void batchDelete(boolean delete, List<String> packageNames);
    }

    public boolean isWebApp;
    /**
     * Guards the long press: once it is true, further long presses are not consumed and do not
     * start batch mode again.
     */
    public boolean isLong;
    public boolean isShowCheckBox;
    /**
     * Check state keyed by adapter position, read when a row binds so that a recycled row shows
     * the tick of its own position.
     */
    public Map<Integer, Boolean> mCheckStateMap = new HashMap<>();
    /**
     * Package names of ticked rows, kept free of duplicates by the contains check in the check box
     * listener.
     */
    public List<String> selectedPackages = new ArrayList<>();
    public BatchDeleteListener batchDeleteListener;

    public InstalledAdapter(Activity activity, boolean isWebApp) {
        super(activity);
        this.isWebApp = isWebApp;
    }

    public void setOnBatchDelete(BatchDeleteListener listener) {
        this.batchDeleteListener = listener;
    }

    public void setIsLong(boolean isLong) {
        this.isLong = isLong;
    }

    public void setIsShowCheckBox(boolean isShowCheckBox) {
        this.isShowCheckBox = isShowCheckBox;
        if (!isShowCheckBox) {
            // Hiding the boxes drops the selected packages; the per-position tick states stay
            // until refresh clears them.
            selectedPackages.clear();
        }
    }

    public Map<Integer, Boolean> getmCheckStateMap() {
        return mCheckStateMap;
    }

    /**
     * 在后台线程读取已安装列表，回到主线程换掉列表后执行 onDone
     */
    public void refresh(final Action onDone) {
        // The package query runs on an io scheduler thread, and the result comes back on the main
        // thread, where the list and the selection state are changed.
        Observable.fromCallable(new Callable<List<BeanApkInfo>>() {
                    @Override
                    public List<BeanApkInfo> call() {
                        return loadInstalled();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<BeanApkInfo>>() {
                    @Override
                    public void accept(List<BeanApkInfo> list) throws Exception {
                        // Selections are cleared before the list is replaced because tick states
                        // are keyed by position and would otherwise point at other apps in the new
                        // list.
                        mCheckStateMap.clear();
                        selectedPackages.clear();
                        addItems(list, true);
                        // onDone runs after the new items are in place, so the caller sees the
                        // refreshed list.
                        onDone.run();
                    }
                });
    }

    /**
     * Example: with isWebApp true, if the download tasks hold packages a and b and the device has
     * a and c installed, only a is returned; with isWebApp false, every installed app is returned.
     */
    public List<BeanApkInfo> loadInstalled() {
        List<BeanApkInfo> all = AppInfoUtil.getInstalledApps(activity);
        if (!isWebApp) {
            return all;
        }
        List<String> boxPackages = new ArrayList<>();
        for (DownloadTask task : GameDownloader.getInstance().getTasks()) {
            // Tasks without a package name are skipped.
            if (task.getPackageName() != null) {
                boxPackages.add(task.getPackageName());
            }
        }
        List<BeanApkInfo> list = new ArrayList<>();
        for (BeanApkInfo info : all) {
            if (boxPackages.contains(info.getPackageName())) {
                list.add(info);
            }
        }
        return list;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_installed));
    }

    public class ViewHolder extends HMBaseViewHolder {

        public CheckBox cbCheck;
        public ImageView ivGameIcon;
        public TextView tvGameName;
        public TextView tvInfo;
        public TextView btnOpen;
        public TextView btnUninstall;

        public ViewHolder(View itemView) {
            super(itemView);
            cbCheck = itemView.findViewById(R.id.cbCheck);
            ivGameIcon = itemView.findViewById(R.id.ivGameIcon);
            tvGameName = itemView.findViewById(R.id.tvGameName);
            tvInfo = itemView.findViewById(R.id.tvInfo);
            btnOpen = itemView.findViewById(R.id.btnOpen);
            btnUninstall = itemView.findViewById(R.id.btnUninstall);
        }

        @Override
        public void onBind(final int position) {
            final BeanApkInfo item = getItem(position);
            if (item == null) {
                return;
            }
            final String packageName = item.getPackageName();
            PackageManager pm = activity.getPackageManager();
            try {
                // Label and icon are read from PackageManager at bind time. If the package is no
                // longer found, for example after an uninstall since the last refresh, the row
                // shows no icon and the raw package name.
                ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
                ivGameIcon.setImageDrawable(pm.getApplicationIcon(appInfo));
                tvGameName.setText(pm.getApplicationLabel(appInfo));
            } catch (PackageManager.NameNotFoundException e) {
                ivGameIcon.setImageDrawable(null);
                tvGameName.setText(packageName);
            }
            tvInfo.setText(activity.getString(R.string.installed_app_info, item.getVersionName(),
                    AppInfoUtil.getAppSize(activity, packageName)));

            Boolean checked = mCheckStateMap.get(position);
            cbCheck.setVisibility(isShowCheckBox ? View.VISIBLE : View.GONE);
            // A position that was never ticked has no map entry, and null counts as unchecked.
            cbCheck.setChecked(checked != null && checked);
            cbCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures this bind's position and package and reads the box
                    // state after the click has already toggled it.
                    boolean isChecked = cbCheck.isChecked();
                    mCheckStateMap.put(position, isChecked);
                    if (isChecked) {
                        // The contains check stops a package from being added twice.
                        if (!selectedPackages.contains(packageName)) {
                            selectedPackages.add(packageName);
                        }
                    } else {
                        selectedPackages.remove(packageName);
                    }
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning false while batch mode is already on leaves the long press
                    // unconsumed.
                    if (isLong) {
                        return false;
                    }
                    isLong = true;
                    isShowCheckBox = true;
                    // Rebinds all rows so that every check box becomes visible.
                    notifyDataSetChanged();
                    if (batchDeleteListener != null) {
                        batchDeleteListener.batchDelete(true, selectedPackages);
                    }
                    return true;
                }
            });
            btnOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
                    // getLaunchIntentForPackage returns null for a package with no launchable
                    // entry, and the tap then does nothing.
                    if (intent != null) {
                        activity.startActivity(intent);
                    }
                }
            });
            btnUninstall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppInfoUtil.uninstallApp(activity, packageName);
                }
            });
        }
    }
}
