/*
 * Checks the my-games tabs against what the server recorded for the logged-in user: footprints,
 * favourites, downloads and the games played. Reads, favourites and download reports are made
 * through ApiClient as the app's screens would send them, each waited on before the next. Fresh
 * MyGameTabActivity instances then load the lists. Pages are found among the fragment manager's
 * fragments after the pager is moved to them.
 */
package com.a3733.gamebox.ui.user;

import static com.a3733.gamebox.ScreenTestSupport.server;
import static com.a3733.gamebox.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.bean.JBeanBaseBoolean;
import com.xyzx.zxsq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.a3733.gamebox.ScreenTestSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import androidx.viewpager.widget.ViewPager;

import api.ApiCallback;
import api.ApiClient;
import app.service.AppSettings;
import stubserver.TradeState;
import stubserver.WelfareState;

/**
 * Job 33: games whose detail was read stand once each, newest first, under my games' footprints
 * and go on delete; a game favourited on its detail stands under favourites. Job 8: downloads the
 * app reported done stand under 已下载, the games of the user's sub-accounts under 在玩.
 */
@RunWith(RobolectricTestRunner.class)
public class MyGamesTest extends ScreenTestSupport {

    @Test
    public void footprintsAndFavourites() throws Exception {
        ScreenTestSupport.login("gamer");
        MyGameTabActivity tabs = Robolectric.buildActivity(MyGameTabActivity.class).setup().get();
        // the detail screen reads each game it opens: 1004, 1008, then 1004 again
        for (String id : new String[]{"1004", "1008", "1004"}) {
            // A one-element array lets the callback set the flag. It is set on error as well, so a
            // failed read also ends the wait.
            boolean[] done = {false};
            // Game 1004 is read twice, to check that a game stands once in the footprints.
            ApiClient.getInstance().getGameDetail(id, null, tabs, new ApiCallback<JBeanGameDetail>() {
                @Override
                public void onSuccess(JBeanGameDetail result) {
                    done[0] = true;
                }

                @Override
                public void onError(int code, String msg) {
                    done[0] = true;
                }
            });
            waitFor("the detail", () -> done[0]);
        }
        // Only success sets this flag.
        boolean[] collected = {false};
        // the detail screen's favourite button
        ApiClient.getInstance().favoriteGame("107", "1013", false, tabs, new ApiCallback<JBeanBaseBoolean>() {
            @Override
            public void onSuccess(JBeanBaseBoolean result) {
                collected[0] = true;
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        waitFor("the favourite", () -> collected[0]);

        // A fresh tab activity loads its lists after the reads and the favourite above.
        tabs = Robolectric.buildActivity(MyGameTabActivity.class).setup().get();
        FavoriteGameFragment favourites = (FavoriteGameFragment) page(tabs, FavoriteGameFragment.class);
        waitFor("the favourites", () -> favourites.adapter.getItems().size() == 1);
        assertEquals("城堡攻防", favourites.adapter.getItem(0).getTitle());

        ((androidx.viewpager.widget.ViewPager) tabs.findViewById(R.id.viewPager)).setCurrentItem(4);
        // Index 4 is the footprint tab; its fragment is looked up after the pager moves there.
        MyGameFootPrintFragment footprints = (MyGameFootPrintFragment) page(tabs, MyGameFootPrintFragment.class);
        waitFor("two footprints", () -> footprints.adapter.getItems().size() == 2);
        // Newest first by last read: 1004, read last, comes before 1008 and stands once.
        assertEquals(List.of("星辰奇缘", "疾风忍者"), titles(footprints.adapter.getItems()));

        // Deleting row 0 removes 1004; the rebuilt screen checks that the server kept the delete.
        footprints.deleteItem(0);
        waitFor("the delete", () -> footprints.adapter.getItems().size() == 1);
        tabs = Robolectric.buildActivity(MyGameTabActivity.class).setup().get();
        ((androidx.viewpager.widget.ViewPager) tabs.findViewById(R.id.viewPager)).setCurrentItem(4);
        MyGameFootPrintFragment again = (MyGameFootPrintFragment) page(tabs, MyGameFootPrintFragment.class);
        waitFor("the footprints", () -> again.adapter.getItems().size() > 0);
        assertEquals(List.of("疾风忍者"), titles(again.adapter.getItems()));
    }

    @Test
    public void theCollectionFlavorsFootprintTabOffersEdit() throws Exception {
        ScreenTestSupport.login("gamer");
        // With flavor 2, the pager must hold two pages; page 1 is footprints, and its toolbar
        // right title is shown.
        AppSettings.getInstance().setFlavor(2); // collection and footprint tabs only
        MyGameTabActivity tabs = Robolectric.buildActivity(MyGameTabActivity.class).setup().get();
        ViewPager pager = tabs.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        assertEquals(View.VISIBLE, tabs.toolbar.getTv_right_title().getVisibility());
    }

    @Test
    public void playedAndDownloadedGames() throws Exception {
        stubserver.Store.User user = ScreenTestSupport.login("player");
        // the download notifier reports each finished download: 1004, then 1008
        WelfareState welfare = server.getStore().part(WelfareState.class);
        for (String id : new String[]{"1004", "1008"}) {
            ApiClient.getInstance().reportDownloadDone(id, "107");
            // Each report is waited on until the server counts one for that game, which keeps the
            // two downloads in order.
            waitFor("the report", () -> welfare.downloads(id, true) == 1);
        }
        // the game's SDK (a stand-in) made the user's sub-account when the user played 1013
        server.getStore().part(TradeState.class).xiaohaosIn(user.userId, "1013");

        // The tab activity is built after the reports and the sub-account, so its lists include
        // them.
        MyGameTabActivity tabs = Robolectric.buildActivity(MyGameTabActivity.class).setup().get();
        ViewPager pager = tabs.findViewById(R.id.viewPager);
        pager.setCurrentItem(2);
        // Type "1" is the downloaded list on page 2, and "-1" the played list on page 1; each
        // fragment is looked up after the pager moves to it.
        DownloadedGameListFragment downloaded = gameList(tabs, "1");
        waitFor("two downloads", () -> downloaded.adapter.getItems().size() == 2);
        // Newest first: 1008, reported last, comes before 1004.
        assertEquals(List.of("疾风忍者", "星辰奇缘"), titles(downloaded.adapter.getItems()));
        pager.setCurrentItem(1);
        DownloadedGameListFragment playing = gameList(tabs, "-1");
        waitFor("the game played", () -> playing.adapter.getItems().size() == 1);
        assertEquals(List.of("城堡攻防"), titles(playing.adapter.getItems()));
    }

    /**
     * Matches on the fragment's type field. If the pager has not yet made that page, it throws an
     * AssertionError.
     */
    static DownloadedGameListFragment gameList(MyGameTabActivity tabs, String type) {
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (f instanceof DownloadedGameListFragment && type.equals(((DownloadedGameListFragment) f).type)) {
                return (DownloadedGameListFragment) f;
            }
        }
        throw new AssertionError("no page of type " + type);
    }

    /**
     * Matches the exact class, so a subclass of the type is not returned.
     */
    static Fragment page(MyGameTabActivity tabs, Class<?> type) {
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == type) {
                return f;
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * Keeps the adapter's order, so the tests' list comparisons also check the ordering.
     */
    static List<String> titles(List<BeanGame> games) {
        List<String> titles = new ArrayList<>();
        for (BeanGame game : games) {
            titles.add(game.getTitle());
        }
        return titles;
    }
}
