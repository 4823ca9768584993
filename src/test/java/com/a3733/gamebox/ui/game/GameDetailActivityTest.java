/*
 * Opens GameDetailActivity for games from the stub server's catalogue and checks its header, tabs
 * and login-gated actions. The helpers build the detail from a BeanGame that carries only an id,
 * so everything shown comes from the server. Favourite and reminder are first tried as a guest,
 * which must start LoginActivity. They are then tried again on a fresh activity after login. Each
 * result is checked on screen and in the server's WelfareState under that user's id.
 */
package com.a3733.gamebox.ui.game;

import static com.a3733.gamebox.ScreenTestSupport.click;
import static com.a3733.gamebox.ScreenTestSupport.login;
import static com.a3733.gamebox.ScreenTestSupport.next;
import static com.a3733.gamebox.ScreenTestSupport.server;
import static com.a3733.gamebox.ScreenTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.webkit.WebView;


import com.a3733.gamebox.ScreenTestSupport;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.user.MyGameTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;


import stubserver.Catalogue;
import stubserver.Store;
import stubserver.WelfareState;

/** A game's detail from the catalogue; favouriting it and a server's reminder need a login, and are kept per
 *  user; its news opens its page of the server. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest extends ScreenTestSupport {

    /**
     * The activity is built through setup(), so it is resumed; its data arrives later, and callers
     * wait for text before reading views.
     */
    static GameDetailActivity open(String gameId) {
        return Robolectric.buildActivity(GameDetailActivity.class,
                GameDetailActivity.newIntent(org.robolectric.RuntimeEnvironment.getApplication(), game(gameId)))
                .setup().get();
    }

    static com.a3733.gamebox.bean.BeanGame game(String id) {
        com.a3733.gamebox.bean.BeanGame game = new com.a3733.gamebox.bean.BeanGame();
        game.setId(id);
        return game;
    }

    /**
     * Returns the first game in the catalogue's listed order.
     */
    static Catalogue.Game catalogueGame() {
        return Catalogue.of(server.getStore()).all().get(0);
    }

    @Test
    public void detailShowsTheGameAndItsTabs() throws Exception {
        Catalogue.Game game = catalogueGame();
        GameDetailActivity activity = open(game.id);
        waitForText(activity, "资讯");
        assertEquals(game.title, activity.tvGameName.getText().toString());
        // The first catalogue game is expected to have two gifts and two coupons.
        assertEquals("礼包(2)", activity.tvGift.getText().toString());
        assertEquals("代金券(2)", activity.tvCoupon.getText().toString());
        // Tab index 2 is the server-opening tab that the reminder test also uses.
        assertTrue(activity.pagerAdapter.getPageTitle(2).toString().contains("开服"));
    }

    @Test
    public void favouriteWithoutLoginLeadsToLoginThenIsKept() throws Exception {
        String id = catalogueGame().id;
        GameDetailActivity activity = open(id);
        waitForText(activity, "收藏");
        click(activity.tvFavorite);
        // This waits until a started activity is recorded; next then takes it as LoginActivity.
        ScreenTestSupport.waitFor("the login page", () -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        next(activity, LoginActivity.class);

        Store.User user = login("fan01");
        // A fresh activity is opened after login, so the favourite state is loaded for this user.
        GameDetailActivity again = open(id);
        waitForText(again, "收藏");
        click(again.tvFavorite);
        waitForText(again, "已收藏");
        // The favourite is stored under the user's id on the server.
        assertTrue(server.getStore().part(WelfareState.class).favorites(user.userId).contains(id));
    }

    @Test
    public void aGameNotOnlineYetIsReservedAndListedUnderMyGames() throws Exception {
        // Picks the first reservable game in the catalogue; get() throws if there is none.
        Catalogue.Game game = Catalogue.of(server.getStore()).all().stream().filter(Catalogue.Game::isReservable)
                .findFirst().get();
        Store.User user = login("booker");
        GameDetailActivity activity = open(game.id);
        waitForText(activity, "预约首发新游");
        // For a reservable game, the download button reserves it, and its label then reads 取消预约.
        click(activity.downloadButton);
        waitForText(activity, "取消预约");
        assertTrue(server.getStore().part(WelfareState.class).subscribed(user.userId).contains(game.id));

        MyGameTabActivity mine = Robolectric.buildActivity(MyGameTabActivity.class).setup().get();
        ((androidx.viewpager.widget.ViewPager) mine.findViewById(com.xyzx.zxsq.R.id.viewPager)).setCurrentItem(3);
        // Page index 3 of the my-games pager must list the reserved game by its title.
        waitForText(mine, game.title);
    }

    /**
     * Climbs two parents from the label, so it depends on the nesting named beside it.
     */
    static View remindButton(View label) {
        return (View) label.getParent().getParent(); // RemindMeButton > its layout > the label
    }

    @Test
    public void aNewsItemOpensItsPageOfTheServer() throws Exception {
        Catalogue.Game game = catalogueGame();
        GameDetailActivity activity = open(game.id);
        waitForText(activity, "资讯");
        // Tab index 3 holds the game's news.
        activity.viewPager.setCurrentItem(3);
        click(row(waitForText(activity, "新手入门指南")));
        WebViewActivity page = next(activity, WebViewActivity.class);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        String url = Shadows.shadowOf((WebView) page.findViewById(com.xyzx.zxsq.R.id.webView)).getLastLoadedUrl();
        // The news page id is the game id plus "-2"; for example, game 1002 gives
        // news/page?id=1002-2.
        assertEquals(server.getBaseUrl() + "news/page?id=" + game.id + "-2", url);
        String html = read(url);
        assertTrue(html, html.contains("<title>《" + game.title + "》攻略：新手入门指南</title>")
                && html.contains("创建角色后先完成主线任务"));
    }

    @Test
    public void aServerReminderNeedsALoginThenIsSetAndCancelled() throws Exception {
        // a game with a server opening tomorrow: the list's first row, newest first
        Catalogue.Game game = Catalogue.of(server.getStore()).all().stream()
                .filter(g -> g.servers != null && g.servers.size() > 1).findFirst().get();
        // The expected reminder id is the game id times ten, plus the last server's index, plus
        // one. For example, game 1004 with three servers gives last = 2 and serverId 10043.
        int last = game.servers.size() - 1;
        int serverId = Integer.parseInt(game.id) * 10 + last + 1;
        GameDetailActivity guest = open(game.id);
        waitForText(guest, "开服");
        guest.viewPager.setCurrentItem(2);
        click(remindButton(waitForText(guest, "提醒我")));
        // A guest's tap on the reminder must start the login page.
        ScreenTestSupport.waitFor("the login page", () -> Shadows.shadowOf(guest).peekNextStartedActivity() != null);
        next(guest, LoginActivity.class);

        Store.User user = login("reminder");
        GameDetailActivity activity = open(game.id);
        waitForText(activity, "开服");
        activity.viewPager.setCurrentItem(2);
        android.widget.TextView label = waitForText(activity, "提醒我");
        // The toast is reset so the wait passes only on a toast raised by this tap.
        ShadowToast.reset();
        click(remindButton(label));
        ScreenTestSupport.waitFor("the reminder", () -> "已添加提醒".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.getStore().part(WelfareState.class).reminds(user.userId).contains(serverId));
        // The label flips to 取消 once the reminder is set, and back to 提醒我 after cancelling.
        assertEquals("取消", label.getText().toString());

        click(remindButton(label));
        ScreenTestSupport.waitFor("the cancel", () -> "已取消提醒".equals(ShadowToast.getTextOfLatestToast()));
        // Cancelling removes the only reminder this user had.
        assertTrue(server.getStore().part(WelfareState.class).reminds(user.userId).isEmpty());
        assertEquals("提醒我", label.getText().toString());
    }
}
