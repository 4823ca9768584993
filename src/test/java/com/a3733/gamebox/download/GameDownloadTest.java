/*
 * Drives a game's download from its detail page to the app manager. The first test clicks the
 * download button and confirms the mobile-data dialog, then waits for GameDownloader's task to
 * finish and checks the installer intents for the APK and for a zip copy. It then checks the
 * finish report the server records, and the manager's pause-all and delete-all buttons. The second
 * test posts a paused task over two gigabytes on RxBus and checks that the button's progress bar
 * keeps a positive max. Both tests take the catalogue's first game and open it through
 * openDetailOf.
 */
package com.a3733.gamebox.download;

import static com.a3733.gamebox.ScreenTestSupport.click;
import static com.a3733.gamebox.ScreenTestSupport.server;
import static com.a3733.gamebox.ScreenTestSupport.waitFor;
import static com.a3733.gamebox.ScreenTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.a3733.gamebox.ScreenTestSupport;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.xyzx.zxsq.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import bus.RxBus;
import task.DownloadTask;
import stubserver.Catalogue;
import stubserver.WelfareState;

/** The download button fetches the game's file, hands it to the installer, and the app manager lists it. */
@RunWith(RobolectricTestRunner.class)
public class GameDownloadTest extends ScreenTestSupport {

    @Test
    public void downloadInstallAndListInAppManager() throws Exception {
        Catalogue.Game game = Catalogue.of(server.getStore()).all().get(0);
        GameDetailActivity activity = openDetailOf(game);

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // as on a phone
        activity.downloadButton.performClick();
        // not on Wi-Fi: the app asks first
        waitFor("the mobile-data question", () -> ShadowDialog.getLatestDialog() != null);
        // The positive button is clicked only when the latest dialog is an AlertDialog; any other
        // kind is left alone, and the wait that follows decides the outcome.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        // The task is looked up by game id on every check, because it may not exist yet right
        // after the click; only FINISHED satisfies the condition.
        waitFor("the finished download", () -> {
            DownloadTask task = GameDownloader.getInstance().getTask(game.id);
            return task != null && task.getStatus() == DownloadTask.FINISHED;
        });
        File file = new File(GameDownloader.getInstance().getTask(game.id).getSavePath());
        // A non-empty saved file rules out a task that finished without writing any bytes.
        assertTrue(file.length() > 0);
        waitFor("the installer", () -> shadowOf(activity).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent, so the later peek can only see what
        // verifyFile starts.
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // checked by its hash first, the same package goes to the installer
        GameDownloader.verifyFile(activity, file, GameDownloader.getInstance().getTask(game.id));
        waitFor("the installer after the hash", () -> shadowOf(activity).peekNextStartedActivity() != null);
        // The data path ending in the downloaded file's name shows that the same package went to
        // the installer.
        assertTrue(shadowOf(activity).getNextStartedActivity().getData().getPath().endsWith(file.getName()));
        // a game that comes as a .zip data pack: storage allowed, the app asks for "install unknown apps"
        File zip = new File(file.getParentFile(), "pack.zip");
        java.nio.file.Files.copy(file.toPath(), zip.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GameDownloader.install(activity, zip, GameDownloader.getInstance().getTask(game.id));
        // The dialog must differ from the mobile-data dialog captured earlier and must be showing,
        // so that old dialog can't satisfy the wait.
        waitFor("the unknown-apps question", () -> ShadowDialog.getLatestDialog() != dialog
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // Exactly one finish report is expected, so a duplicate report would keep this condition
        // false.
        waitFor("the finish report", () -> server.getStore().part(WelfareState.class).downloads(game.id, true) == 1);

        AppManagerActivity manager = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        assertNotNull(waitForText(manager, game.title));
        // 全部暂停 while it downloads: the download is paused, not forgotten
        GameDownloader.getInstance().getTask(game.id).setStatus(DownloadTask.DOWNLOADING);
        click(manager.findViewById(R.id.btnStopAll));
        assertEquals(DownloadTask.PAUSED, GameDownloader.getInstance().getTask(game.id).getStatus());

        // 全部删除, confirmed: the download is forgotten and its package deleted
        click(manager.findViewById(R.id.btnDelAll));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The task disappearing and the file no longer existing together show both effects of
        // delete-all.
        waitFor("the download forgotten", () -> GameDownloader.getInstance().getTask(game.id) == null);
        assertFalse(file.exists());
    }

    @Test
    public void aPausedGameOverTwoGigabytesKeepsAProgressScale() throws Exception {
        Catalogue.Game game = Catalogue.of(server.getStore()).all().get(0);
        GameDetailActivity activity = openDetailOf(game);

        // The task is built by hand with only an id, package name, status and sizes, then posted
        // on RxBus for the detail page's button.
        DownloadTask.DownloadTaskInfo info = new DownloadTask.DownloadTaskInfo();
        info.setPackageName(game.packageName);
        DownloadTask task = new DownloadTask();
        task.setId(game.id);
        task.setInfo(info);
        task.setStatus(DownloadTask.PAUSED);
        // The total is above Integer.MAX_VALUE: a plain int cast of 3,000,000,000 gives
        // -1,294,967,296, so the positive-max check below rules out that cast.
        task.setTotalSize(3_000_000_000L); // 3 GB, half of it fetched
        task.setCurrentSize(1_500_000_000L);
        RxBus.getInstance().post(task);

        TextView label = activity.downloadButton.findViewById(R.id.textViewDB);
        // The paused label is awaited first, so the bar is read only after the post has reached
        // the button.
        waitFor("the paused state", () -> label.getText().toString().startsWith("继续"));
        ProgressBar bar = activity.downloadButton.findViewById(R.id.progressBarDB);
        assertTrue("max " + bar.getMax(), bar.getMax() > 0);
    }

    /** The game's detail page, shown with its download button ready. */
    private static GameDetailActivity openDetailOf(Catalogue.Game game) throws InterruptedException {
        // Only the id is set on the bean, so the title awaited below has to come from the page's
        // own load.
        com.a3733.gamebox.bean.BeanGame bean = new com.a3733.gamebox.bean.BeanGame();
        bean.setId(game.id);
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class,
                GameDetailActivity.newIntent(RuntimeEnvironment.getApplication(), bean)).setup().get();
        waitForText(activity, game.title);
        // Returning only once the button is in its download state lets callers click it straight
        // away.
        waitFor("the download button", () -> activity.downloadButton.isDownloadState());
        return activity;
    }
}
