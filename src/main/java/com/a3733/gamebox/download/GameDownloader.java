/*
 * Wraps the shared DownloadManager from DownloadService so game downloads can be started, resumed,
 * counted and removed, and finished packages can be checked and installed. The entry points
 * downloadWithWifiCheck and downloadOrResume check the network and the Wi-Fi-only setting, then
 * dispatchDownload either builds a new task from a BeanGame (prepareDownload, createTask,
 * startRequest), restarts an existing task, or restarts every task. After download, install sends
 * zip files through storage-permission and unknown-sources checks into a background MD5 pass, and
 * APKs through a file MD5 check and a background signature check before AppInfoUtil.installApk.
 * Each install stage is broadcast on RxBus as an InstallStateEvent keyed by the task's file MD5.
 */
package com.a3733.gamebox.download;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.error.PackageError;
import com.a3733.gamebox.bean.error.SignError;
import com.a3733.gamebox.okserver.download.DownloadService;
import com.a3733.gamebox.ui.etc.SettingsActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.BaseRequest;
import com.xyzx.zxsq.R;

import util.Md5Util;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import api.ApiClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import util.ToastUtil;
import util.ActivityNavigator;
import util.DialogUtils;
import util.AppInfoUtil;
import util.AppCacheDir;
import util.Logger;
import util.Md5Util;
import util.NetworkUtils2;
import util.PermissionCallback;
import util.PermissionUtils;

import app.service.AppSettings;
import app.service.AnalyticsManager;

import task.DownloadTask;
import downloader.DownloadManager;

import bus.RxBus;
import core.StateManager;

import app.download.notify.DownloadNotifier;

public class GameDownloader {

    public static final String TAG = "";
    /**
     * Shared by every caller: computeHashAndVerify adds a task's file MD5 before hashing and
     * removes it in both the success and error callbacks, so an entry is present only while that
     * hash is running.
     */
    public static List<String> pendingIds = new ArrayList<>();

    /**
     * Fetched once in the constructor; every task query and mutation below delegates to this
     * manager.
     */
    public final DownloadManager downloadManager;

    /**
     * Created eagerly when the class loads, so DownloadService.getDownloadManager() is called the
     * first time this class is touched.
     */
    public static GameDownloader instance = new GameDownloader();

    public static GameDownloader getInstance() {
        return instance;
    }

    public GameDownloader() {
        downloadManager = DownloadService.getDownloadManager();
    }

    public void pauseAll() {
        downloadManager.pauseAll();
    }

    public void download(Activity activity, BeanGame beanGame, DownloadTask task) {
        downloadWithWifiCheck(activity, beanGame, task, null);
    }

    /**
     * With no network, checkNetwork(activity, true) stops here. On Wi-Fi the listener fires at
     * once and a verbose start follows. On mobile data the Wi-Fi-only setting shows a message
     * whose button opens SettingsActivity, and nothing downloads. Otherwise a confirm dialog runs
     * the listener and the download only when accepted. The listener always runs before
     * prepareDownload's checks, so it fires even when those checks reject the game.
     */
    public void downloadWithWifiCheck(Activity activity, BeanGame beanGame, DownloadTask task, DownloadButton.OnClickDownloadListener listener) {
        if (!NetworkUtils2.checkNetwork(activity, true)) {
            return;
        }

        if (NetworkUtils2.isWifi(activity)) { // wifi网络
            if (listener != null) {
                listener.onClick();
            }
            startDownloadVerbose(activity, beanGame, task);
        } else {
            if (AppSettings.getInstance().isOnlyWifiDownload()) { // 仅wifi
                DialogUtils.showMessage(activity, activity.getString(R.string.tips),
                        activity.getString(R.string.currently_wifi_only_download),
                        (dialog, which) -> ActivityNavigator.start(activity, SettingsActivity.class));
                return;
            }

            DialogUtils.showConfirm(activity, activity.getString(R.string.you_are_not_using_wifi_network_connection), (dialog, which) -> {
                if (listener != null) {
                    listener.onClick();
                }
                startDownloadVerbose(activity, beanGame, task);
            });
        }
    }

    /**
     * Silent path: an existing task for the game's id is restarted by passing a null game so
     * dispatchDownload takes its task branch. A game with no task is skipped when its package is
     * already installed.
     */
    public void downloadOrResume(Activity activity, BeanGame beanGame) {
        if (!NetworkUtils2.checkNetwork(activity, true)) {
            return;
        }

        DownloadTask task = findTask(beanGame);
        if (task != null) {
            dispatchDownload(activity, null, task, false);
            return;
        }

        if (isPackageInstalled(activity, beanGame)) {
            // Already installed games are not downloaded again
            return;
        }

        dispatchDownload(activity, beanGame, null, false);
    }

    /**
     * Priority is game, then task, then neither. A task with an empty download URL is rebuilt with
     * toBeanGame and goes through prepareDownload, which makes a fresh task; a task with a URL is
     * restarted as is. For example, (activity, null, t, false) where t has a URL goes to
     * startTaskIfStorageReady. With both null, every task is restarted.
     */
    public final void dispatchDownload(Activity activity, BeanGame game, DownloadTask task, boolean verbose) {
        if (game != null) {
            prepareDownload(activity, game, verbose);
        } else if (task != null) {
            if (TextUtils.isEmpty(task.getDownloadUrl())) {
                prepareDownload(activity, toBeanGame(task), verbose);
            } else {
                startTaskIfStorageReady(activity, task);
            }
        } else {
            startAllTasks(activity);
        }
    }

    public final void startDownloadVerbose(Activity activity, BeanGame game, DownloadTask task) {
        dispatchDownload(activity, game, task, true);
    }

    /**
     * The checks run in order (URL, id, package name, storage, directory), and the first failure
     * aborts; its toast appears only when verbose is true. The file name is id, underscore,
     * versionCode and an extension. For example, id "12", versionCode 5 and a URL containing
     * ".zip" anywhere give "12_5.zip"; any other URL gives "12_5.apk".
     */
    public final void prepareDownload(Activity activity, BeanGame game, boolean verbose) {
        if (TextUtils.isEmpty(game.getDownA())) {
            if (verbose) {
                ToastUtil.show(activity, "download url is empty");
            }
            return;
        }

        if (TextUtils.isEmpty(game.getId())) {
            if (verbose) {
                ToastUtil.show(activity, "id is empty");
            }
            return;
        }

        if (TextUtils.isEmpty(game.getPackageName())) {
            if (verbose) {
                ToastUtil.show(activity, "package name is empty");
            }
            return;
        }

        if (!AppCacheDir.isSdCardAvailable()) {
            if (verbose) {
                ToastUtil.show(activity, activity.getString(R.string.sd_card_not_detected));
            }
            return;
        }

        String downloadDir = AppCacheDir.getDownloadDir(activity, Environment.DIRECTORY_DOWNLOADS);
        File dir = new File(downloadDir);
        // mkdirs is attempted only when the directory is missing; if it fails, no task is created.
        if (!dir.exists() && !dir.mkdirs()) {
            if (verbose) {
                ToastUtil.show(activity, activity.getString(R.string.download_directory_creation_error));
            }
            return;
        }

        DownloadTask task = createTask(game);
        task.setDir(downloadDir);

        if (game.getDownA().contains(".zip")) {
            task.setFileName(game.getId() + "_" + game.getVersionCode() + ".zip");
        } else {
            task.setFileName(game.getId() + "_" + game.getVersionCode() + ".apk");
        }

        // createTask leaves the directory, file name and creation time unset, so they must be
        // filled here before startRequest hands the task over.
        long currentTime = System.currentTimeMillis();
        task.setCreateTime(currentTime);

        startRequest(activity, task);
        // Analytics are recorded after the request is queued, and only for new tasks, not for
        // restarts.
        recordDownloadAdded(activity, task);
    }

    /**
     * Each call builds a new notifier and a new GET request on the task's URL with a 10000 ms read
     * timeout, then queues them with addTask. Restarts from startTaskIfStorageReady also come
     * through here.
     */
    public final void startRequest(Activity activity, DownloadTask task) {
        DownloadNotifier notifier = new DownloadNotifier(activity, task);
        BaseRequest request = OkGo.get(task.getDownloadUrl());
        request.readTimeOut(10000L);
        downloadManager.addTask(task, request, notifier);
    }

    public List<DownloadTask> getTasks() {
        List<DownloadTask> downloadTasks = downloadManager.getTasks(false);
        return downloadTasks;
    }

    /**
     * Returns null for a null game or an empty id without asking the manager. The lookup goes
     * through the singleton rather than this object.
     */
    public final DownloadTask findTask(BeanGame game) {
        if (game != null && !TextUtils.isEmpty(game.getId())) {
            return getInstance().getTask(game.getId());
        }
        return null;
    }

    public DownloadTask getTask(@NonNull String id) {
        return downloadManager.getTask(id);
    }

    /**
     * true counts tasks whose status is FINISHED and false counts every other task, so for the
     * same task list the two results add up to getTaskCount().
     */
    public int countTasksByState(boolean completed) {
        int count = 0;
        List<DownloadTask> downloadTasks = downloadManager.getAllTasks();
        for (DownloadTask task : downloadTasks) {
            if (completed) {
                if (task.getStatus() == DownloadTask.FINISHED) {
                    count++;
                }
            } else {
                if (task.getStatus() != DownloadTask.FINISHED) {
                    count++;
                }
            }
        }

        return count;
    }

    public int getTaskCount() {
        return downloadManager.getAllTasks().size();
    }

    /**
     * Only WAITING, CONNECTING and DOWNLOADING count as active; any other status is skipped.
     */
    public int countActive() {
        int activeCount = 0;
        List<DownloadTask> downloadTasks = downloadManager.getAllTasks();
        for (DownloadTask task : downloadTasks) {
            int state = task.getStatus();
            if (state == DownloadTask.WAITING || state == DownloadTask.CONNECTING || state == DownloadTask.DOWNLOADING) {
                activeCount++;
            }
        }

        return activeCount;
    }

    /**
     * The event name joins "download_added", the package name, an underscore and the suffix. The
     * server report type is "2" when the context is a GameDetailActivity and "1" otherwise. For
     * example, a download started from the detail screen reports type "2".
     */
    public final void recordDownloadAdded(Context context, DownloadTask task) {
        String packageName = task.getPackageName();
        String entrySuffix = (context instanceof GameDetailActivity) ? "" : "";
        String evt = "download_added" + packageName + "_" + entrySuffix;
        AnalyticsManager.getInstance().onEvent(context, evt);

        String reportType = (context instanceof GameDetailActivity) ? "2" : "1";
        ApiClient.getInstance().reportDownloadAdded(task.getId(), packageName, reportType);
    }

    public void removeTask(String id) {
        downloadManager.remove(id);
    }

    public void clearTasks() {
        downloadManager.clearAll();
    }

    public BeanGame findGameById(String id) {
        return downloadManager.findById(id);
    }

    public void deleteTask(String id) {
        downloadManager.delete(id);
    }

    public void resumeAll() {
        downloadManager.resumeAll();
    }

    /**
     * Unlike prepareDownload, this toast is not gated on a verbose flag, so restarts always report
     * missing storage.
     */
    public final void startTaskIfStorageReady(Activity activity, DownloadTask task) {
        if (!AppCacheDir.isSdCardAvailable()) {
            ToastUtil.show(activity, activity.getString(R.string.sd_card_not_detected));
            return;
        }

        startRequest(activity, task);
    }

    /**
     * Storage is checked once up front so a missing card gives a single toast instead of one per
     * task; each task is checked again inside startTaskIfStorageReady.
     */
    public final void startAllTasks(Activity activity) {
        if (!AppCacheDir.isSdCardAvailable()) {
            ToastUtil.show(activity, activity.getString(R.string.sd_card_not_detected));
            return;
        }

        // This list comes from getTasks(true), while the public getTasks() passes false.
        List<DownloadTask> tasks = downloadManager.getTasks(true);
        for (DownloadTask task : tasks) {
            startTaskIfStorageReady(activity, task);
        }
    }

    /**
     * A null game or an empty package name counts as not installed, so downloadOrResume goes on to
     * download.
     */
    public final boolean isPackageInstalled(Activity activity, BeanGame beanGame) {
        if (beanGame == null || TextUtils.isEmpty(beanGame.getPackageName())) {
            return false;
        }

        return AppInfoUtil.isInstalled(activity, beanGame.getPackageName());
    }

    /**
     * Reverse of createTask. When the task has no info, only the id and URL are copied and the
     * other fields keep BeanGame's defaults; the rebuilt game then fails prepareDownload's
     * package-name check.
     */
    public static BeanGame toBeanGame(DownloadTask task) {
        BeanGame beanGame = new BeanGame();
        beanGame.setId(task.getId());
        beanGame.setDownA(task.getDownloadUrl());
        DownloadTask.DownloadTaskInfo info = task.getInfo();
        if (info != null) {
            beanGame.setTitle(info.getTitle());
            beanGame.setTitlepic(info.getTitlepic());
            beanGame.setPackageName(info.getPackageName());
            beanGame.setVersion(info.getVersion());
            beanGame.setVersionCode(info.getVersionCode());
            beanGame.setClassid(info.getClassid());
            beanGame.setLicenseMd5(info.getLicenseMd5());
        }

        return beanGame;
    }

    /**
     * Copies the game's id and URL onto the task and its descriptive fields into a new
     * DownloadTaskInfo, so toBeanGame can later rebuild the game from the task.
     */
    public static DownloadTask createTask(BeanGame beanGame) {
        DownloadTask task = new DownloadTask();
        task.setId(beanGame.getId());
        task.setDownloadUrl(beanGame.getDownA());
        DownloadTask.DownloadTaskInfo info = new DownloadTask.DownloadTaskInfo();
        info.setTitle(beanGame.getTitle());
        info.setTitlepic(beanGame.getTitlepic());
        info.setPackageName(beanGame.getPackageName());
        info.setVersion(beanGame.getVersion());
        info.setVersionCode(beanGame.getVersionCode());
        info.setClassid(beanGame.getClassid());
        info.setLicenseMd5(beanGame.getLicenseMd5());
        task.setInfo(info);
        return task;
    }

    /**
     * Posts state 3, marks the MD5 as pending, then hashes the file on the io scheduler and
     * handles the result on the main thread. A non-empty hash continues to verifyAndInstall
     * through continueInstall. An empty hash deletes the file and the task, at once when the top
     * activity is finishing, or else after the user confirms.
     */
    public static void computeHashAndVerify(Activity activity, File file, DownloadTask task) {
        RxBus.getDefault().post(new DownloadButton.InstallStateEvent(task.getFileMd5(), 3));

        pendingIds.add(task.getFileMd5());
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
                    emitter.onNext(Md5Util.fileMd5(file.getPath()));
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> {
                    // The pending mark is cleared and state 4 posted before any dialog, so buttons
                    // listening on RxBus stop waiting whatever the user then chooses.
                    pendingIds.remove(task.getFileMd5());
                    RxBus.getDefault().post(new DownloadButton.InstallStateEvent(task.getFileMd5(), 4));
                    if (!TextUtils.isEmpty(path)) {
                        continueInstall(activity, file, task);
                    } else {
                        Activity topActivity = StateManager.getInstance().getTopActivity();
                        if (ActivityNavigator.isFinishing(topActivity)) {
                            ToastUtil.show(activity, "");
                            file.delete();
                            DownloadService.getDownloadManager().delete(task.getId());
                        } else {
                            DialogUtils.showConfirm(topActivity, "", (dialog, which) -> {
                                file.delete();
                                DownloadService.getDownloadManager().delete(task.getId());
                            });
                        }
                    }
                }, throwable -> {
                    // The error path clears the pending mark and posts state 4 in the same way
                    // before choosing a dialog or toast.
                    pendingIds.remove(task.getFileMd5());
                    RxBus.getDefault().post(new DownloadButton.InstallStateEvent(task.getFileMd5(), 4));
                    Activity topActivity = StateManager.getInstance().getTopActivity();
                    // Without a usable top activity no dialog can be shown. The file and task are
                    // then deleted only when isExitDialogNotShown() is false.
                    if (ActivityNavigator.isFinishing(topActivity)) {
                        if (AppSettings.getInstance().isExitDialogNotShown()) {
                            ToastUtil.show(activity, "");
                        } else {
                            ToastUtil.show(activity, "");
                            file.delete();
                            DownloadService.getDownloadManager().delete(task.getId());
                        }
                    } else {
                        // When the flag is unset, accepting marks it shown and relaunches the app
                        // 500 ms later. The no-argument Handler binds to the current looper, which
                        // is the main one here because of observeOn.
                        if (AppSettings.getInstance().isExitDialogNotShown()) {
                            DialogUtils.showConfirm(topActivity, "", (dialog, which) -> {
                                AppSettings.getInstance().setHasShowExitDialog(true);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        com.blankj.utilcode.util.AppUtils.relaunchApp(true);
                                    }
                                }, 500L);
                            });
                        } else {
                            DialogUtils.showConfirm(topActivity, "", (dialog, which) -> {
                                file.delete();
                                DownloadService.getDownloadManager().delete(task.getId());
                            });
                        }
                    }
                });
    }

    public static void verifyFile(Activity activity, File file, DownloadTask task) {
        computeHashAndVerify(activity, file, task);
    }

    public static void continueInstall(Activity activity, File file, DownloadTask task) {
        verifyAndInstall(activity, file, task);
    }

    public static boolean verifySignatureOf(Activity activity, File file, DownloadTask task) {
        return verifySignature(activity, file, task);
    }

    /**
     * Passes when either the expected MD5 from the task or the computed one is empty, so only a
     * real mismatch fails. The comparison ignores case, so "ABC" matches "abc". A mismatch sends
     * an analytics event and logs a PackageError as JSON.
     */
    public static boolean verifyFileMd5(Activity activity, File file, DownloadTask task) {
        String expected = task.getFileMd5();
        Logger.info(TAG, "" + expected);
        if (TextUtils.isEmpty(expected)) {
            return true;
        }

        String actual = AppInfoUtil.getApkMd5(activity, file);
        Logger.info(TAG, "" + actual);
        if (TextUtils.isEmpty(actual)) {
            return true;
        }

        if (!expected.equalsIgnoreCase(actual)) {
            AnalyticsManager.getInstance().onEvent(activity, "apk_verify_err" + task.getPackageName());
            PackageError err = new PackageError(task.getId(), task.getPackageName(), expected, actual);
            Logger.error(TAG, new Gson().toJson(err));
            return false;
        }

        return true;
    }

    /**
     * Passes when no signature is expected, when no Signature can be read from the archive, or
     * when its digest is empty. Otherwise the MD5 hex of the signature bytes is compared to the
     * expected value ignoring case, and a mismatch logs a SignError as JSON.
     */
    public static boolean verifySignature(Activity activity, File file, DownloadTask task) {
        String expected = task.getSignature();
        Logger.debug(TAG, "" + expected);
        if (TextUtils.isEmpty(expected)) {
            return true;
        }

        Signature signature = AppInfoUtil.getApkSignature(file.getAbsolutePath());
        if (signature != null) {
            String actual = Md5Util.toMd5Hex(signature.toByteArray());
            Logger.debug(TAG, "" + actual);
            if (TextUtils.isEmpty(actual)) {
                return true;
            }

            if (!expected.equalsIgnoreCase(actual)) {
                AnalyticsManager.getInstance().onEvent(activity, "cert_verify_err" + task.getPackageName());
                SignError err = new SignError(task.getId(), task.getPackageName(), expected, actual);
                Logger.error(TAG, new Gson().toJson(err));
                return false;
            }
        }

        return true;
    }

    /**
     * Posts state 1, runs the signature check on the io scheduler, then posts state 2 on the main
     * thread before either installing or showing the mismatch toast.
     */
    public static void verifyAndInstall(Activity activity, File file, DownloadTask task) {
        RxBus.getDefault().post(new DownloadButton.InstallStateEvent(task.getFileMd5(), 1));
        Observable
                .create((ObservableOnSubscribe<Boolean>) emitter -> {
                    emitter.onNext(verifySignatureOf(activity, file, task));
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean verified) throws Exception {
                        RxBus.getDefault().post(new DownloadButton.InstallStateEvent(task.getFileMd5(), 2));
                        if (!Boolean.TRUE.equals(verified)) {
                            ToastUtil.show(activity, activity.getString(R.string.verification_failed_the_downloaded_file_is_inconsistent_with_the_server_information));
                            return;
                        }
                        AppInfoUtil.installApk(activity, file);
                    }
                });
    }

    /**
     * A missing file only offers to delete the task record. A zip needs a live top activity for
     * the permission request, and the method returns after the zip branch whether or not a request
     * was made.
     */
    public static void install(Activity activity, File file, DownloadTask task) {
        if (!file.exists()) {
            DialogUtils.showConfirm(activity, activity.getString(R.string.the_installation_package_does_not_exist_please_download_it_again), (dialog, which) ->
                    DownloadService.getDownloadManager().delete(task.getId()));
            return;
        }

        String filePath = file.getAbsolutePath();
        if (filePath.endsWith(".zip")) {
            Activity topActivity = StateManager.getInstance().getTopActivity();
            String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (!ActivityNavigator.isFinishing(topActivity)) {
                // onResult does not read isGranted. On API 26 and above, canRequestPackageInstalls
                // decides whether the hash pass runs; below 26 it always runs.
                PermissionUtils.requestPermissionsWithRationale(topActivity, permissions, "\u9700\u8981\u7533\u8bf7\u5b58\u50a8\u6743\u9650\u624d\u80fd\u8fdb\u884c\u5b89\u88c5", new PermissionCallback() {
                    @Override
                    public void onResult(boolean isGranted) {
                        boolean allowInstall = true;
                        if (Build.VERSION.SDK_INT >= 26) {
                            allowInstall = activity.getPackageManager().canRequestPackageInstalls();
                        }

                        if (allowInstall) {
                            verifyFile(activity, file, task);
                        } else {
                            // Before opening the unknown-sources settings screen for this package,
                            // the exit-dialog flag is reset to false, which puts
                            // computeHashAndVerify's error path back on its relaunch dialog.
                            DialogUtils.showConfirm(topActivity, "\u8be5\u6e38\u620f\u542b\u6709\u6570\u636e\u5305\uff0c\u8bf7\u6253\u5f00\u201c\u5141\u8bb8\u5b89\u88c5\u672a\u77e5\u5e94\u7528\u201d\u540e\u624d\u80fd\u4e0b\u8f7d\u5b89\u88c5", (dialog, which) -> {
                                AppSettings.getInstance().setHasShowExitDialog(false);
                                Uri packageURI = Uri.parse("package:" + topActivity.getPackageName());
                                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                topActivity.startActivity(intent);
                            });
                        }
                    }

                    @Override
                    public void onDenied() {
                        PermissionUtils.showSettingsDialog(topActivity, activity.getString(R.string.authorization_denied1), "\u6ca1\u6709\u6743\u9650\u65e0\u6cd5\u8fdb\u884c\u5b89\u88c5");
                    }
                });
            }
            return;
        }

        // A null archive info means the file cannot be parsed as an APK, so it is handled as
        // damaged in the else branch below.
        PackageInfo packageArchiveInfo = activity.getPackageManager().getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
        if (packageArchiveInfo != null) {
            // The file MD5 is checked here on the calling thread; only the signature check inside
            // verifyAndInstall runs in the background.
            if (verifyFileMd5(activity, file, task)) {
                verifyAndInstall(activity, file, task);
            } else {
                String tip = activity.getString(R.string.verification_failed_the_downloaded_file_is_inconsistent_with_the_server_information);
                Activity topActivity = StateManager.getInstance().getTopActivity();
                // When no top activity is available, the mismatch is only toasted and nothing is
                // installed or deleted.
                if (ActivityNavigator.isFinishing(topActivity)) {
                    ToastUtil.show(activity, tip);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(topActivity);
                    String title = task.getName();
                    if (!TextUtils.isEmpty(title)) {
                        builder.setTitle(title);
                    }

                    builder.setMessage(tip)
                            .setPositiveButton(activity.getString(R.string.download_again), (dialog, which) -> {
                                String id = task.getId();
                                GameDownloader.getInstance().deleteTask(id);
                                GameDownloader.getInstance().download(activity, null, task);
                            })
                            .setNegativeButton(R.string.continue_installation, (dialogInterface, which) -> continueInstall(activity, file, task));
                    AlertDialog dialog = builder.create();
                    // Only taps outside the dialog are blocked from dismissing it, so the user has
                    // to pick one of the two buttons that way.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }
        } else {
            // A damaged package is deleted together with its task right away when no top activity
            // can host a dialog, and otherwise only after the user confirms.
            Activity topActivity = StateManager.getInstance().getTopActivity();
            if (ActivityNavigator.isFinishing(topActivity)) {
                ToastUtil.show(activity, activity.getString(R.string.installation_package_damaged));
                file.delete();
                DownloadService.getDownloadManager().delete(task.getId());
            } else {
                DialogUtils.showConfirm(topActivity, topActivity.getString(R.string.installation_package_is_damaged_want_to_delete_it), (dialog, which) -> {
                    file.delete();
                    DownloadService.getDownloadManager().delete(task.getId());
                });
            }
        }
    }

}
