/*
 * Listens to one download task and mirrors its life cycle in a single ongoing system notification
 * whose id comes from the digits of the task id. Every callback except onRemove posts the task to
 * the RxBus. Progress rebuilds the shared builder and reposts it, while waiting, pausing, errors,
 * removal and completion cancel the notification. On finish the class may install the file, then
 * reports the completion to analytics and the server. An id of -1 turns every notification call
 * into a no-op.
 */
package app.download.notify;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import com.a3733.gamebox.download.GameDownloader;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.xyzx.zxsq.R;

import api.ApiClient;

import java.io.File;

import util.ToastUtil;
import util.Logger;
import util.FormatUtils;

import app.service.AppSettings;
import app.service.AnalyticsManager;

import listener.DownloadListener;
import bus.RxBus;
import task.DownloadTask;

public class DownloadNotifier extends DownloadListener {

    public static final String TAG = "b";

    public final Activity activity;
    public final int notificationId;
    public final NotificationCompat.Builder builder;
    /**
     * createNotificationChannel2 and the builder both read this value; field initializers run
     * before the constructor body, so it is already set when they use it.
     */
    public String channelId = "CHANNEL_ID";
    public final NotificationManagerCompat notificationManager;

    public DownloadNotifier(Activity activity, DownloadTask task) {
        this.activity = activity;
        notificationId = parseTaskId(task);
        // On API 26+ the channel must exist before anything is posted, or the notification is not
        // shown.
        createNotificationChannel2();
        builder = new NotificationCompat.Builder(activity, channelId);

        // Tapping the notification opens AppManagerActivity with its parent stack beneath it.
        // setOngoing stops the user from swiping it away, so the code must cancel it itself.
        builder.setContentIntent(TaskStackBuilder.create(activity).addParentStack(AppManagerActivity.class)
                .addNextIntent(new Intent(activity, AppManagerActivity.class))
                .getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setLargeIcon(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher_logo))
                .setTicker(String.format(activity.getString(R.string.start_downloading_placeholder), task.getName()))
                .setOngoing(true);
        notificationManager = NotificationManagerCompat.from(activity);

        // Clears any notification still showing under the same id from an earlier notifier.
        cancelNotification();
    }

    @Override
    public void onAdd(DownloadTask task) {
        Logger.debug(TAG, "onAdd -> " + task.getStatus());
        RxBus.getInstance().post(task);
    }

    @Override
    public void onError(DownloadTask task, String errorMsg, Exception e) {
        Logger.error(TAG, "onError -> " + task.getStatus());
        ToastUtil.show(activity, errorMsg);
        RxBus.getInstance().post(task);

        cancelNotification();
    }

    @Override
    public void onFinish(DownloadTask task) {
        Logger.info(TAG, "onFinish -> " + task.getStatus());
        RxBus.getInstance().post(task);

        // Removes the ongoing progress notification before installation starts.
        cancelNotification();

        boolean autoInstall = AppSettings.getInstance().isAutoInstall();
        if (autoInstall) {
            GameDownloader.install(activity, new File(task.getSavePath()), task);
        }

        showDownloadDone(task);
    }

    @Override
    public void onProgress(DownloadTask task) {
        Logger.verbose(TAG, "onProgress -> " + task.getStatus());
        RxBus.getInstance().post(task);

        switch (task.getStatus()) {
            case DownloadTask.WAITING:
                cancelNotification();
                break;
            case DownloadTask.CONNECTING:
                // A max of 100 with indeterminate set to true shows an animated bar while no size
                // is known.
                builder.setProgress(100, 0, true)
                        .setContentTitle(String.format(activity.getString(R.string.download_placeholder), task.getName()))
                        .setContentText(activity.getString(R.string.in_preparation));
                updateNotification(builder);
                break;
            case DownloadTask.DOWNLOADING:
                // Progress is shown in percent, so sizes over 2 GB do not overflow an int.
                long total = task.getTotalSize();
                // Example: 1,610,612,736 of 3,221,225,472 bytes gives 161,061,273,600 /
                // 3,221,225,472 = 50; the product stays a long because the multiplication happens
                // before the cast.
                builder.setProgress(100, total > 0 ? (int) (task.getCurrentSize() * 100 / total) : 0, false)
                        .setContentTitle(String.format(activity.getString(R.string.download_placeholder), task.getName()))
                        .setContentText(formatSpeed(task));
                updateNotification(builder);
                break;
            case DownloadTask.PAUSED:
                cancelNotification();
                break;
        }
    }

    @Override
    public void onRemove(DownloadTask task) {
        Logger.warn(TAG, "onRemove -> " + task.getStatus());

        cancelNotification();
    }

    public final void cancelNotification() {
        if (notificationId != -1) {
            notificationManager.cancel(notificationId);
        }
    }

    public final void createNotificationChannel2() {
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            // IMPORTANCE_LOW posts without sound; creating a channel again with an existing id
            // does not add a second channel.
            NotificationChannel channel = new NotificationChannel(channelId, "Notify_name", importance);
            channel.setDescription("Notify_description");
            // Register the channel with the system
            NotificationManager notificationManager = activity.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public final int parseTaskId(DownloadTask task) {
        int id;
        try {
            String strId = task.getId();
            // Strips every non-digit, so "task-42a7" becomes 427. No digits, a null id, or more
            // digits than an int can hold all throw and yield -1.
            id = Integer.parseInt(strId.replaceAll("\\D", ""));
        } catch (Exception e) {
            e.printStackTrace();
            id = -1;
        }
        return id;
    }

    // x KB/s
    public String formatSpeed(DownloadTask task) {
        long totalSize = task.getTotalSize();
        if (totalSize > 0) {
            // Speed is shown only once the total size is known; otherwise the text stays empty.
            return FormatUtils.formatFileSize(task.getSpeed()) + "/s";
        } else {
            return "";
        }
    }

    // Reports the finished download to analytics and to the server
    public final void showDownloadDone(DownloadTask task) {
        String id = task.getGameId();
        // A game id of "123" gives the event "download_done123".
        String event = "download_done" + id;
        AnalyticsManager.getInstance().onEvent(activity, event);
        ApiClient.getInstance().reportDownloadDone(task.getId(), id);
    }

    public final void updateNotification(NotificationCompat.Builder builder) {
        if (notificationId != -1) {
            // Posting again under the same id replaces the previous notification content in place.
            notificationManager.notify(notificationId, builder.build());
        }
    }
}
