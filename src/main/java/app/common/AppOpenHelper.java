package app.common;

import android.app.Activity;
import android.content.Intent;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.GameDownloader;
import com.a3733.gamebox.okserver.download.DownloadService;
import com.xyzx.zxsq.R;

import java.util.ArrayList;
import java.util.List;

import task.DownloadTask;
import util.AppInfoUtil;
import util.ToastUtil;

/**
 * Installed games: opening one, and the games this app downloaded that are installed now.
 */
public class AppOpenHelper {

    /** Starts the installed app; says so when it cannot be started. */
    public static void openApp(Activity activity, String packageName) {
        // A null package skips the lookup; a null launch intent is shown as not installed too.
        Intent intent = packageName == null ? null
                : activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            ToastUtil.show(activity, activity.getString(R.string.the_app_is_not_installed));
            return;
        }
        // NEW_TASK lets the game run in its own task, not on this app's stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /** Games downloaded through the app whose package is installed, newest download first. */
    public static List<BeanGame> getLocalGames(Activity activity) {
        List<BeanGame> games = new ArrayList<>();
        List<DownloadTask> tasks = DownloadService.getDownloadManager().getAllTasks();
        // The reverse walk puts the last task of the list first.
        for (int i = tasks.size() - 1; i >= 0; i--) {
            DownloadTask task = tasks.get(i);
            String packageName = task.getPackageName();
            // Tasks without a package name are skipped.
            if (packageName != null && AppInfoUtil.isInstalled(activity, packageName)) {
                games.add(GameDownloader.toBeanGame(task));
            }
        }
        return games;
    }
}
