/*
 * Robolectric tests that start the zyb and tab screens against the shared stub server and check
 * what they show against the server's catalogue, read through Catalogue.of(server.getStore()).
 * Each test builds an activity and switches tabs through rgTab or a tab radio button. It then
 * waits with waitFor or waitForText and follows each click into the started activity with next.
 * firstText finds the first visible, non-empty TextView with a given id, and isNewsOfTheCatalogue
 * checks a news title against every catalogue game. Tests that need a user call
 * ScreenTestSupport.login before building the activity, and the welfare test then reads that
 * user's gold back.
 */
package com.a3733.gamebox.zyb;

import static com.a3733.gamebox.ScreenTestSupport.click;
import static com.a3733.gamebox.ScreenTestSupport.next;
import static com.a3733.gamebox.ScreenTestSupport.server;
import static com.a3733.gamebox.ScreenTestSupport.waitFor;
import static com.a3733.gamebox.ScreenTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.a3733.gamebox.ScreenTestSupport;
import com.a3733.gamebox.tab.MainTabActivity;
import com.a3733.gamebox.tab.activity.ChooseStrategyActivity;
import com.a3733.gamebox.tab.activity.MoreStrategyActivity;
import com.a3733.gamebox.tab.activity.StrategyDetailActivity;
import com.a3733.gamebox.tab.activity.StrategyDetailCpsActivity;
import com.a3733.gamebox.tab.activity.StrategyGameActivity;
import com.a3733.gamebox.tab.fragment.strategy.StrategyFragment;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.zhuanyou.ZhuanyouMainActivity;
import com.a3733.gamebox.ui.zhuanyou.tab.GameTransFormExChangeActivity;
import com.a3733.gamebox.zyb.circle.CircleZybCommentsDetailActivity;
import com.xyzx.zxsq.R;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.Catalogue;
import stubserver.Store;

/**
 * Job 40, zyb and tab: the news list, a strategy's detail and the user's strategy games show what the server computed
 * from the catalogue; the tab sub-app's 福利 tasks give their gold once, and its 转游 lists the transfer games.
 */
@RunWith(RobolectricTestRunner.class)
public class ZybTabTest extends ScreenTestSupport {

    /** The first shown view with this id under root whose text is not empty, or null. */
    static TextView firstText(View root, int id) {
        // isShown is false when the view or any ancestor is not visible, so whole hidden subtrees
        // are pruned here and never searched.
        if (root == null || !root.isShown()) {
            return null;
        }
        // A matching id alone is not enough: an empty TextView is passed over, so a list that has
        // bound its rows but not their text yet gives null and the caller keeps waiting.
        if (root.getId() == id && root instanceof TextView && ((TextView) root).length() > 0) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            // Depth first in child order, so the result is the topmost match in layout order, such
            // as the first row of a list.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = firstText(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Builds the expected title of every game as 《title》资讯：smalltext and needs an exact match; a
     * game titled A with smalltext B matches only 《A》资讯：B.
     */
    static boolean isNewsOfTheCatalogue(String title) {
        List<Catalogue.Game> games = Catalogue.of(server.getStore()).all();
        return games.stream().anyMatch(g -> title.equals("《" + g.title + "》资讯：" + g.smalltext));
    }

    @Test
    public void theNewsListShowsTheServersNews() throws Exception {
        MainZybActivity zyb = Robolectric.buildActivity(MainZybActivity.class).setup().get();
        View root = zyb.getWindow().getDecorView();
        waitFor("a news title", () -> firstText(root, R.id.tvTitle) != null);
        // the list puts a zero-width space between the letters
        String title = firstText(root, R.id.tvTitle).getText().toString().replace("\u200b", "");
        // The title is passed as the message so that a failure prints the text that was actually
        // shown.
        assertTrue(title, isNewsOfTheCatalogue(title));
    }

    @Test
    public void aStrategyOpensWithTheServersText() throws Exception {
        MainTabActivity tab = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Checking the radio button is what switches the tab's page; nothing is clicked.
        tab.rgTab.check(R.id.rbTab2);
        View root = tab.getWindow().getDecorView();
        waitFor("a strategy", () -> firstText(root, R.id.tvTitle) != null);
        TextView item = firstText(root, R.id.tvTitle);
        String title = item.getText().toString();
        // The first game whose 《title》 opens the shown title; get() throws if none matches, which
        // fails the test.
        Catalogue.Game game = Catalogue.of(server.getStore()).all().stream()
                .filter(g -> title.startsWith("《" + g.title + "》")).findFirst().get();
        // The click goes to the row that holds the title, not to the text view itself.
        click(row(item));

        StrategyDetailActivity detail = next(tab, StrategyDetailActivity.class);
        // The detail must show both the list's title and the newstext the server has for that
        // game.
        waitForText(detail, title);
        waitForText(detail, game.newstext);
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp") // a phone's height: the game's head leaves room for its strategies
    public void twoChosenStrategyGamesListAndOneOpensWithItsStrategies() throws Exception {
        List<Catalogue.Game> games = Catalogue.of(server.getStore()).all();
        // The second catalogue game, so the catalogue must hold at least two; it is chosen second
        // below, which is why it is expected at adapter position 1.
        Catalogue.Game game = games.get(1);
        MainTabActivity tab = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        tab.rgTab.check(R.id.rbTab8);
        // Runs the tasks posted on the main looper so that the start of the chooser is recorded
        // before next reads it.
        shadowOf(Looper.getMainLooper()).idle();
        // the first open sends the user to choose
        ChooseStrategyActivity choose = next(tab, ChooseStrategyActivity.class);
        // getNextStartedActivity returns null when no further start is recorded on the tab.
        assertNull("the chooser opens once", shadowOf(tab).getNextStartedActivity());
        click(row(waitForText(choose, games.get(0).title)));
        click(row(waitForText(choose, game.title)));
        click(choose.findViewById(R.id.tvConfirm));
        // The cast expects index 7 of the tab's fragments to hold the strategy fragment shown for
        // rbTab8.
        StrategyFragment mine = (StrategyFragment) tab.fragments[7];
        waitFor("the two chosen games", () -> {
            // Each poll moves the looper clock on by 300 ms; without it the delayed reload never
            // runs and the size would stay as it was.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the list reloads 300 ms after the choice
            return mine.adapter.getItems().size() == 2;
        });
        assertEquals(game.title, mine.adapter.getItem(1).getTitle());
        // The view holder exists only once the list has laid that row out.
        click(mine.recyclerView.findViewHolderForAdapterPosition(1).itemView);

        StrategyGameActivity page = next(tab, StrategyGameActivity.class);
        // The 进阶技巧 section of the game page leads to the full list, where the game's own entry is
        // titled 《title》进阶技巧.
        click(row(waitForText(page, "进阶技巧")));
        MoreStrategyActivity more = next(page, MoreStrategyActivity.class);
        click(row(waitForText(more, "《" + game.title + "》进阶技巧")));
        StrategyDetailCpsActivity detail = next(more, StrategyDetailCpsActivity.class);
        waitForText(detail, game.newstext);
        waitForText(detail, "《" + game.title + "》新手攻略"); // the game's other strategies follow
    }

    @Test
    public void theTabHomeWallpapersAndVideosShowTheCatalogue() throws Exception {
        Catalogue.Game first = Catalogue.of(server.getStore()).all().get(0);
        // The controller is kept so that the same activity can be recreated below.
        ActivityController<MainTabActivity> page = Robolectric.buildActivity(MainTabActivity.class).setup();
        MainTabActivity tab = page.get();
        View root = tab.getWindow().getDecorView();
        waitFor("a news title", () -> firstText(root, R.id.tvTitle) != null);
        // The tab's home page opens with news built from the catalogue, checked with the same
        // title pattern as the zyb news.
        assertTrue(isNewsOfTheCatalogue(firstText(root, R.id.tvTitle).getText().toString()));
        tab.rgTab.check(R.id.rbTab4);
        // Wallpapers are expected to be named after the first game plus 壁纸1, videos after it plus
        // 实机演示.
        waitForText(tab, first.title + " 壁纸1");
        tab.rgTab.check(R.id.rbTab3);
        waitForText(tab, first.title + " 实机演示");

        // recreated (a rotation), the restored page gives way to the next tab: one page shows
        MainTabActivity again = page.recreate().get();
        again.rgTab.check(R.id.rbTab4);
        shadowOf(Looper.getMainLooper()).idle();
        // Counts the fragments placed in layoutContainer that are not hidden; 1 means the page
        // restored by the recreation was hidden when rbTab4 was checked, instead of both showing.
        assertEquals(1, again.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.layoutContainer && !f.isHidden()).count());
    }

    @Test
    public void aCirclePostOpensWithItsCommentsAndThePostersOnly() throws Exception {
        MainZybActivity zyb = Robolectric.buildActivity(MainZybActivity.class).setup().get();
        zyb.findViewById(R.id.rbTab2).performClick();
        View root = zyb.getWindow().getDecorView();
        waitFor("a post", () -> firstText(root, R.id.tvContent) != null);
        TextView post = firstText(root, R.id.tvContent);
        // The post's content must equal one game's newstext exactly; that game's score fixes the
        // comment counts below.
        Catalogue.Game game = Catalogue.of(server.getStore()).all().stream()
                .filter(g -> post.getText().toString().equals(g.newstext)).findFirst().get();
        click(row(post));

        CircleZybCommentsDetailActivity detail = next(zyb, CircleZybCommentsDetailActivity.class);
        // With a score of 7, all comments give 1 + 7 = 8 items.
        waitFor("the comments", () -> detail.adapter.getItems().size() == 1 + game.score());
        // Switches the page to the poster's comments only.
        detail.setDataCommentType(CircleZybCommentsDetailActivity.TYPE_COMMENT_LZ);
        // For the same score of 7, the poster's view gives 1 + (7 + 2) / 3 = 4 items; the + 2
        // rounds the division up.
        waitFor("the poster's comments", () -> detail.adapter.getItems().size() == 1 + (game.score() + 2) / 3);
        waitForText(detail, "楼主补充");
    }

    /** The 福利 tab of the tab sub-app, showing the task. */
    static View welfareTask(MainTabActivity tab, String task) throws Exception {
        // Checking rbTab5 each time also brings back the 福利 page after a reload, so a second call
        // finds the row anew.
        tab.rgTab.check(R.id.rbTab5);
        // Returns the task's button inside the row whose text is the task name.
        return row(waitForText(tab, task)).findViewById(R.id.btn);
    }

    @Test
    public void aWelfareTaskGivesItsGoldOnce() throws Exception {
        // The returned user is the store's record, so its gold shows what the server has granted.
        Store.User user = ScreenTestSupport.login("welfare_player");
        MainTabActivity tab = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        View take = welfareTask(tab, "新人注册");
        // Before taking, the button offers 领取.
        assertEquals("领取", ((TextView) take).getText().toString());
        click(take);
        TextView coin = tab.findViewById(R.id.tvCoin);
        // The shown coin count and the stored gold must both reach 20.
        waitFor("the gold", () -> coin.getText().toString().equals("20"));
        assertEquals(20, user.gold);

        // the reloaded row shows it taken; a take sent again anyway is refused and gives nothing
        View taken = welfareTask(tab, "新人注册");
        assertFalse(taken.isEnabled());
        click(taken);
        // String.valueOf turns a missing toast into the text null, so the check stays false rather
        // than throwing until the refusal toast arrives.
        waitFor("the refusal", () -> "奖励已领取".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Gold still 20: the second take added nothing.
        assertEquals(20, user.gold);
    }

    @Test
    public void aGuestTakingAWelfareTaskIsAskedToLogIn() throws Exception {
        // No login here, so the tab runs as a guest.
        MainTabActivity tab = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        click(welfareTask(tab, "新人注册"));
        // Waits until some start is queued; next then requires it to be the login page.
        waitFor("the login page", () -> shadowOf(tab).peekNextStartedActivity() != null);
        next(tab, LoginActivity.class);
    }

    @Test
    public void transferListsTheGamesAndOneOpensItsExchange() throws Exception {
        ScreenTestSupport.login("transfer_player");
        // The first game that is not H5; the transfer list is expected to show it.
        Catalogue.Game game = Catalogue.of(server.getStore()).all().stream().filter(g -> !g.isH5()).findFirst().get();
        MainTabActivity tab = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        tab.rgTab.check(R.id.rbTab7);
        // findViewById returns null until the 我的 tab's views are in the window.
        waitFor("the 我的 tab", () -> tab.findViewById(R.id.tvTransForm) != null);
        click(tab.findViewById(R.id.tvTransForm));
        ZhuanyouMainActivity games = next(tab, ZhuanyouMainActivity.class);
        click(row(waitForText(games, game.title)));

        GameTransFormExChangeActivity exchange = next(games, GameTransFormExChangeActivity.class);
        waitForText(exchange, "兑换");
        // The exchange page must hold the game that was clicked, not only show 兑换.
        assertEquals(game.title, exchange.game.getTitle());
    }
}
