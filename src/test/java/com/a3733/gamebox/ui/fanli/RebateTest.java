/*
 * Drives one rebate application through the app's screens against the stub server, from the rebate
 * game list to the "my rebates" list. It loads the start-up config first, then opens each screen
 * in turn. Robolectric only records the intent each click starts, so the test builds every next
 * activity from that intent itself. The stored rebate's sum, 128, must match the day's pay the
 * form showed.
 */
package com.a3733.gamebox.ui.fanli;

import static com.a3733.gamebox.ScreenTestSupport.click;
import static com.a3733.gamebox.ScreenTestSupport.login;
import static com.a3733.gamebox.ScreenTestSupport.server;
import static com.a3733.gamebox.ScreenTestSupport.waitFor;
import static com.a3733.gamebox.ScreenTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.a3733.gamebox.ScreenTestSupport;
import com.a3733.gamebox.bean.JBeanIndexExtra;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoAllPayerChooseAccountActivity;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import api.ApiCallback;
import api.ApiClient;
import service.UserManager;
import stubserver.Catalogue;
import stubserver.WelfareState;

/** A rebate is applied for from the rebate games: sub-account, day, the day's pay, role; it is listed as in review. */
@RunWith(RobolectricTestRunner.class)
public class RebateTest extends ScreenTestSupport {

    @Test
    public void applyAndFindTheApplicationInReview() throws Exception {
        Catalogue.Game game = Catalogue.of(server.getStore()).all().get(0);
        // The user is logged in before any screen is built, so every request below is made as this
        // user.
        stubserver.Store.User user = login("rebate01");
        // the start-up config the splash loads (the service contact the rebate pages show)
        android.app.Activity splash = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // A one-element array lets the anonymous callback set a flag that the lambda at the wait
        // can read.
        boolean[] loaded = {false};
        ApiClient.getInstance().getIndexExtra(splash, null, new ApiCallback<JBeanIndexExtra>() {
            @Override
            public void onSuccess(JBeanIndexExtra result) {
                // The config is stored through UserManager with the splash as context, as the
                // splash would do, so later screens can read it.
                UserManager.getInstance().updateIndexExtra(splash, result.getData(), true);
                loaded[0] = true;
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        waitFor("the start-up config", () -> loaded[0]);
        FanliMainActivity main = Robolectric.buildActivity(FanliMainActivity.class).setup().get();
        waitForText(main, game.title);
        // a search cleared while it still loads brings the whole list back
        TabFanliGameFragment tab = (TabFanliGameFragment) main.getSupportFragmentManager().getFragments().get(0);
        // The list size before any search is recorded, so the cleared search is checked against
        // the full count.
        int all = tab.adapter.getItems().size();
        // Typing a word and clearing it right away starts a search that is still loading when the
        // field is emptied.
        tab.etSearch.setText("无此游戏");
        tab.etSearch.setText("");
        waitFor("the search", () -> !tab.loading);
        // Advances the paused main looper's clock by 300 ms, so tasks posted with a delay up to
        // then run before the list is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        waitFor("the whole list", () -> !tab.loading && tab.adapter.getItems().size() == all);
        click(tappable(waitForText(main, game.title)));
        // Robolectric does not launch the next activity; it only records the intent, which the
        // test uses to build the screen.
        Intent checkIntent = shadowOf(main).getNextStartedActivity();
        CheckRebateActivity check = Robolectric.buildActivity(CheckRebateActivity.class, checkIntent).setup().get();

        click(check.inputGameXiaoHao);
        Intent chooseIntent = shadowOf(check).getNextStartedActivity();
        XiaoHaoAllPayerChooseAccountActivity choose = Robolectric.buildActivity(
                XiaoHaoAllPayerChooseAccountActivity.class, chooseIntent).setup().get();
        click(tappable(waitForText(choose, game.title)));
        // Tapping a sub-account finishes the chooser, and the result it set is then checked.
        assertTrue(choose.isFinishing());
        // Hands the chooser's result code and intent back to the rebate screen, as
        // onActivityResult would on a device.
        shadowOf(check).receiveResult(chooseIntent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());

        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so adding 1 gives the 1 to 12 month handed to onDatePick.
        check.onDatePick(null, today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        // The day's pay appears once the date is picked, and the same 128 is later checked as the
        // stored rebate's sum.
        waitForText(check, "128");
        check.inputQQ.editText.setText("12345678");
        click(check.btnSubmit);
        Intent submitIntent = shadowOf(check).getNextStartedActivity();
        SubmitRebateActivity submit = Robolectric.buildActivity(SubmitRebateActivity.class, submitIntent).setup().get();
        submit.inputServer.editText.setText("青龙1服");
        submit.inputRoleName.editText.setText("剑仙");
        submit.inputRoleId.editText.setText("900001");
        // Clears earlier toasts, so the wait below can only be met by the toast from this submit.
        ShadowToast.reset();
        click(submit.btnSubmit);
        waitFor("the application", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // The rebates are read straight from the stub server's state, and the first one is the one
        // just submitted.
        List<WelfareState.Rebate> rebates = server.getStore().part(WelfareState.class).rebates(user.userId);
        assertEquals(128, rebates.get(0).sum);

        MyFanliActivity mine = Robolectric.buildActivity(MyFanliActivity.class).setup().get();
        assertNotNull(waitForText(mine, "审核中"));
    }
}
