package com.a3733.gamebox.ui.game;

import static com.a3733.gamebox.ScreenTestSupport.click;
import static com.a3733.gamebox.ScreenTestSupport.login;
import static com.a3733.gamebox.ScreenTestSupport.next;
import static com.a3733.gamebox.ScreenTestSupport.server;
import static com.a3733.gamebox.ScreenTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.a3733.gamebox.ScreenTestSupport;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.user.MyGameTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Catalogue;
import stubserver.Store;
import stubserver.WelfareState;

/** A game's detail from the catalogue; favouriting it needs a login, and is kept per user. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest extends ScreenTestSupport {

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

    static Catalogue.Game catalogueGame() {
        return Catalogue.of(server.getStore()).all().get(0);
    }

    @Test
    public void detailShowsTheGameAndItsTabs() throws Exception {
        Catalogue.Game game = catalogueGame();
        GameDetailActivity activity = open(game.id);
        waitForText(activity, "资讯");
        assertEquals(game.title, activity.tvGameName.getText().toString());
        assertEquals("礼包(2)", activity.tvGift.getText().toString());
        assertEquals("代金券(2)", activity.tvCoupon.getText().toString());
        assertTrue(activity.pagerAdapter.getPageTitle(2).toString().contains("开服"));
    }

    @Test
    public void favouriteWithoutLoginLeadsToLoginThenIsKept() throws Exception {
        String id = catalogueGame().id;
        GameDetailActivity activity = open(id);
        waitForText(activity, "收藏");
        click(activity.tvFavorite);
        ScreenTestSupport.waitFor("the login page", () -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        next(activity, LoginActivity.class);

        Store.User user = login("fan01");
        GameDetailActivity again = open(id);
        waitForText(again, "收藏");
        click(again.tvFavorite);
        waitForText(again, "已收藏");
        assertTrue(server.getStore().part(WelfareState.class).favorites(user.userId).contains(id));
    }

    @Test
    public void aGameNotOnlineYetIsReservedAndListedUnderMyGames() throws Exception {
        Catalogue.Game game = Catalogue.of(server.getStore()).all().stream().filter(Catalogue.Game::isReservable)
                .findFirst().get();
        Store.User user = login("booker");
        GameDetailActivity activity = open(game.id);
        waitForText(activity, "预约首发新游");
        click(activity.downloadButton);
        waitForText(activity, "取消预约");
        assertTrue(server.getStore().part(WelfareState.class).subscribed(user.userId).contains(game.id));

        MyGameTabActivity mine = Robolectric.buildActivity(MyGameTabActivity.class).setup().get();
        ((androidx.viewpager.widget.ViewPager) mine.findViewById(com.xyzx.zxsq.R.id.viewPager)).setCurrentItem(3);
        waitForText(mine, game.title);
    }
}
