/*
 * Runs one user through a trial task, from taking it to collecting its reward, then through a
 * closed-beta sign-up. Progress is read from the button labels on rebuilt detail screens and from
 * the user's gold. The download report goes through ApiClient directly, as the download button
 * would send it.
 */
package com.a3733.gamebox.ui.trial_play;

import static com.a3733.gamebox.ScreenTestSupport.findText;
import static com.a3733.gamebox.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.a3733.gamebox.ui.closed_beta.ClosedBetaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.a3733.gamebox.ScreenTestSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import api.ApiClient;
import stubserver.Store;

/**
 * Job 34: take a trial task, report the game's download, take the reward; join a closed beta.
 */
@RunWith(RobolectricTestRunner.class)
public class TrialPlayTest extends ScreenTestSupport {

    @Test
    public void takeTrialPlayAndRewardThenJoinClosedBeta() throws Exception {
        Store.User user = ScreenTestSupport.login("tester");
        TrialPlayActivity list = Robolectric.buildActivity(TrialPlayActivity.class).setup().get();
        // The list must hold four trials, the first titled 星辰奇缘.
        waitFor("the trials", () -> list.adapter.getItems().size() == 4);
        assertEquals("星辰奇缘", list.adapter.getItems().get(0).getGameTitle());

        // start only records the intent, which is then built into the detail screen.
        TrialPlayDetailActivity.start(list, list.adapter.getItems().get(0).getId());
        Intent started = shadowOf(list).getNextStartedActivity();
        TrialPlayDetailActivity detail = Robolectric.buildActivity(TrialPlayDetailActivity.class, started).setup().get();
        waitFor("立即试玩", () -> "立即试玩".contentEquals(detail.btnAction.getText()));
        detail.btnAction.performClick();
        waitFor("进行中", () -> "进行中".contentEquals(detail.btnAction.getText()));

        // the download button reports the finished download of the game
        ApiClient.getInstance().reportDownloadDone("1004", "107");
        // The detail is rebuilt up to 20 times, each time waiting for its trial to load, until the
        // button reads 领取奖励. The download report is asynchronous, so an early rebuild can still
        // show 进行中.
        TrialPlayDetailActivity again = null;
        for (int i = 0; i < 20 && (again == null || !"领取奖励".contentEquals(again.btnAction.getText())); i++) {
            again = Robolectric.buildActivity(TrialPlayDetailActivity.class, started).setup().get();
            // This effectively-final copy lets the lambda read the current screen.
            TrialPlayDetailActivity shown = again;
            waitFor("the trial", () -> shown.trial != null);
        }
        assertEquals("领取奖励", again.btnAction.getText().toString());
        again.btnAction.performClick();
        TrialPlayDetailActivity rewarded = again;
        waitFor("已完成", () -> "已完成".contentEquals(rewarded.btnAction.getText()));
        // The Store.User returned by login must now show the reward of 100 gold.
        assertEquals(100, user.gold);

        ClosedBetaActivity betas = Robolectric.buildActivity(ClosedBetaActivity.class).setup().get();
        waitFor("the betas", () -> betas.adapter.getItems().size() == 2);
        // The first beta's row is taken from the layout manager to tap its join text.
        View row = betas.recyclerView.getLayoutManager().findViewByPosition(0);
        findText(row, "加入内测员").performClick();
        // Waits until the first beta is marked as joined, then expects one tester.
        waitFor("the sign-up", () -> betas.adapter.getItem(0).isTest());
        assertEquals(1, betas.adapter.getItem(0).getTestMemCount());
    }
}
