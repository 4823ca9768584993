/*
 * Checks the game hall screens end to end against the stub server's catalogue. Each test builds
 * the app's real activities and fragments, then waits until their adapters hold what the test
 * expects. It compares the titles shown with lists built from the same catalogue: sorted by
 * downloads, by add time, or filtered by class, category, size, name or tag. Small helpers find
 * fragments through nested fragment managers, read the game titles from a RecyclerView's adapter
 * and gather visible text. Some tests log a user in and then read the stub server's stored state
 * (wishes, prizes, sub-accounts) to confirm what the screens sent.
 */
package com.a3733.gamebox.ui.gamehall;

import static com.a3733.gamebox.ScreenTestSupport.findText;
import static com.a3733.gamebox.ScreenTestSupport.next;
import static com.a3733.gamebox.ScreenTestSupport.server;
import static com.a3733.gamebox.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.ScreenTestSupport;
import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanCardDetail;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.classify.ClassifyActivity;
import com.a3733.gamebox.widget.dialog.GiftCodeClipDialog;
import com.a3733.gamebox.widget.dialog.XiaoHaoGiftCoinExchangeDialog;
import com.a3733.gamebox.widget.dialog.XiaohaoGiftSelectDialog;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.ui.game.SearchResultFragment;
import com.a3733.gamebox.ui.game.rank.GameRankMainActivity;
import com.a3733.gamebox.ui.collect.GameCollectMainActivity;
import com.a3733.gamebox.ui.index.MakeWishActivity;
import com.a3733.gamebox.ui.index.BtnGameMoreListActivity;
import com.xyzx.zxsq.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import api.ApiCallback;
import api.ApiClient;
import cn.melsavio.libraries.base.HMBaseAdapter;

import stubserver.Catalogue;
import stubserver.GameRoutes;
import stubserver.MoreRoutes;
import stubserver.Store;

/**
 * Jobs 3-6 through the app's own screens against the replacement server: the home page and its
 * collection, a category (newest first, by size), a ranking with its second page, and search (a
 * name, and a word in no game with its wish).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class BrowseGamesTest extends ScreenTestSupport {

    /**
     * A fresh Catalogue is built from the server's store on every call.
     */
    private static Catalogue catalogue() {
        return Catalogue.of(server.getStore());
    }

    /** The catalogue's names, hottest (most downloads) first. */
    private static List<String> hottest(List<Catalogue.Game> games) {
        // Sorting by download count, reversed, puts the most downloaded first. Stream sorting is
        // stable, so games with equal downloads keep their catalogue order.
        return games.stream().sorted(Comparator.comparingInt(Catalogue.Game::downloads).reversed())
                .map(g -> g.title).collect(Collectors.toList());
    }

    /**
     * Reads the titles straight from the adapter's items, not from drawn views, so rows that are
     * off screen count too. Items that are not BeanGame, and games with a null title, are skipped,
     * so section headers or other row types do not end up in the list.
     */
    @SuppressWarnings("unchecked")
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (Object item : ((HMBaseAdapter<Object>) list.getAdapter()).getItems()) {
            if (item instanceof BeanGame && ((BeanGame) item).getTitle() != null) {
                titles.add(((BeanGame) item).getTitle());
            }
        }
        return titles;
    }

    /**
     * Gathers the text of every visible TextView under the view, depth first, one per line. A view
     * that is not VISIBLE is skipped together with all of its children, so text on hidden pages or
     * hidden empty views is left out.
     */
    private static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                sb.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    sb.append(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return sb.toString();
    }

    /**
     * Searches depth first and returns the first fragment of the type, or null. It only descends
     * into the child fragment manager of fragments that are added, so detached fragments are not
     * searched into.
     */
    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T child = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    /**
     * The screens checked here each keep their list under the id recyclerView, so this lookup
     * serves all of them.
     */
    private static RecyclerView list(View root) {
        return root.findViewById(R.id.recyclerView);
    }

    @Test
    public void homePageShowsCatalogueSectionsAndTheirMoreList() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // More than three items means the home page's sections have loaded, not just a first
        // placeholder.
        waitFor("the home page", () -> {
            MainHomeRecommendFragment home = fragment(main, MainHomeRecommendFragment.class);
            return home != null && home.adapter != null && home.adapter.getItems().size() > 3;
        });
        MainHomeRecommendFragment home = fragment(main, MainHomeRecommendFragment.class);
        List<String> hottest = hottest(catalogue().all());
        BeanCommon hot = null;
        boolean cates = false;
        // The item of view type 1 is taken as the hot section; if several match, the last one is
        // kept. cates becomes true if any view type 9 item holds more than three categories.
        for (BeanCommon item : home.adapter.getItems()) {
            if (item.getViewType() == 1) {
                hot = item;
            }
            cates |= item.getViewType() == 9 && item.getGameCate().getList().size() > 3;
        }
        assertNotNull(hot);
        assertTrue("the category module", cates);
        // The hot section must show exactly the top of the download ranking. For example, with 6
        // games in it, they must be the 6 most downloaded, in that order.
        assertEquals(hottest.subList(0, hot.getGameList().size()),
                hot.getGameList().stream().map(BeanGame::getTitle).collect(Collectors.toList()));
        String shown = texts(home.getView());
        assertTrue(shown, shown.contains("热门推荐") && shown.contains(hottest.get(0)));

        // its "more" link lists the whole section, a page at a time, in the same order
        int position = home.adapter.getItems().indexOf(hot);
        RecyclerView homeList = list(home.getView());
        // Scrolling and then idling the looper lays out the section's row, so
        // findViewHolderForAdapterPosition returns a holder for it, not null.
        homeList.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        homeList.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.llMore).performClick();
        BtnGameMoreListActivity more = next(main, BtnGameMoreListActivity.class);
        RecyclerView moreList = list(more.getWindow().getDecorView());
        // 20 titles is one page of the more list, and that page must be the 20 most downloaded
        // games.
        waitFor("the more list", () -> titles(moreList).size() == 20);
        assertEquals(hottest.subList(0, 20), titles(moreList));
    }

    @Test
    public void categoryListsOnlyItsGames() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens the bottom tab that hosts the category page.
        main.findViewById(R.id.rbTab7).performClick();
        waitFor("the categories", () -> {
            ClassifyChildFragment child = fragment(main, ClassifyChildFragment.class);
            return child != null && child.getView() != null
                    && findText(child.getView().findViewById(R.id.rv_index), "角色扮演") != null;
        });
        ClassifyChildFragment child = fragment(main, ClassifyChildFragment.class);
        TextView rpg = findText(child.getView().findViewById(R.id.rv_index), "角色扮演");
        assertNotNull(rpg);
        rpg.performClick();
        // the first class tab is the BT class; its role-playing games, hottest first
        List<String> expected = hottest(catalogue().all().stream()
                .filter(g -> "107".equals(g.classid) && "1".equals(g.cateId)).collect(Collectors.toList()));
        RecyclerView games = list(child.getView());
        waitFor("the role-playing games", () -> titles(games).equals(expected));
        // More than two games and fewer than the whole catalogue, so an unfiltered or one-item
        // list could not pass.
        assertTrue(expected.size() > 2 && expected.size() < catalogue().all().size());
    }

    @Test
    public void categoryListsNewestFirstAndFiltersBySize() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rbTab7).performClick();
        waitFor("the category list", () -> {
            ClassifyChildFragment child = fragment(main, ClassifyChildFragment.class);
            return child != null && child.getView() != null && !titles(list(child.getView())).isEmpty();
        });
        View page = fragment(main, ClassifyChildFragment.class).getView();
        // The newest first order: addTime is larger for games added later, so reversing the
        // comparator puts them first.
        Comparator<Catalogue.Game> newest = Comparator.comparingLong(Catalogue.Game::addTime).reversed();
        List<String> bt = catalogue().all().stream().filter(g -> "107".equals(g.classid)).sorted(newest)
                .map(g -> g.title).collect(Collectors.toList());
        ScreenTestSupport.click(page.findViewById(R.id.llNew));
        // Only the first 20, one page, of the newest sorted BT games are expected after the newest
        // tab is chosen.
        waitFor("the newest games", () -> titles(list(page)).equals(bt.subList(0, 20)));

        ScreenTestSupport.click(page.findViewById(R.id.llSize));
        ScreenTestSupport.click(tappable(findText(page.findViewById(R.id.sizeFilter), "100M以下")));
        // The size is parsed after "MB" is stripped, so "85.5MB" gives 85.5 and is kept, while
        // "120MB" gives 120 and is dropped.
        List<String> under100 = catalogue().all().stream().filter(g -> "107".equals(g.classid)
                && Double.parseDouble(g.size.replace("MB", "")) < 100).sorted(newest)
                .map(g -> g.title).collect(Collectors.toList());
        // The whole filtered list is compared here, not one page of it, and it must stay newest
        // first.
        waitFor("the games under 100M, newest first", () -> titles(list(page)).equals(under100));
        // With at least two games, the newest first order is actually tested.
        assertTrue(under100.size() > 1);
    }

    @Test
    public void rankingListsInItsOrderAndPages() throws Exception {
        // the home shortcut "排行榜" (jump type 17) opens the ranking without extras
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameRankMainActivity.class);
        GameRankMainActivity rank = Robolectric.buildActivity(GameRankMainActivity.class, intent).setup().get();
        RecyclerView games = list(rank.getWindow().getDecorView());
        waitFor("the first page", () -> titles(games).size() == 20);
        List<String> hottest = hottest(catalogue().all());
        assertEquals(hottest.subList(0, 20), titles(games));

        // Scrolling to the last row and one pixel further triggers the list's load of its next
        // page.
        games.scrollToPosition(games.getAdapter().getItemCount() - 1);
        games.scrollBy(0, 1);
        // Waits until every catalogue game is listed, then checks the two pages join in download
        // order.
        waitFor("the second page", () -> titles(games).size() == hottest.size());
        assertEquals(hottest, titles(games));
    }

    @Test
    public void searchFindsByNameAndShowsTheEmptyViewForNoMatch() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText field = search.findViewById(R.id.etSearch);
        RecyclerView hints = search.findViewById(R.id.rvResult);
        // Games whose title contains the typed character, most downloaded first, are the expected
        // hints and results.
        List<String> named = hottest(catalogue().all().stream().filter(g -> g.title.contains("仙"))
                .collect(Collectors.toList()));

        // Typing alone fills the quick-search hints in rvResult, before any search is submitted.
        field.setText("仙");
        waitFor("the quick-search hints", () -> titles(hints).equals(named));

        // The IME search action submits the query and shows the result fragment.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the results", () -> {
            SearchResultFragment result = fragment(search, SearchResultFragment.class);
            return result != null && result.getView() != null && titles(list(result.getView())).equals(named);
        });

        // A second search with a word no title contains must clear the old results and show the
        // empty view text.
        field.setText("没有这个游戏");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the empty view", () -> {
            SearchResultFragment result = fragment(search, SearchResultFragment.class);
            return titles(list(result.getView())).isEmpty() && texts(result.getView()).contains("暂无数据");
        });
    }

    @Test
    public void aWishForAGameNotFoundIsKeptForItsUser() throws Exception {
        Store.User user = ScreenTestSupport.login("wisher01");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText field = search.findViewById(R.id.etSearch);
        field.setText("星际矿工");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The wish button appears only when a search finds nothing; isShown also needs every
        // parent to be visible.
        waitFor("the wish button", () -> search.findViewById(R.id.btnMakeWish) != null
                && search.findViewById(R.id.btnMakeWish).isShown());
        ScreenTestSupport.click(search.findViewById(R.id.btnMakeWish));
        MakeWishActivity wish = next(search, MakeWishActivity.class);
        // Submitting with an empty name gives a toast at once, so no wait is needed before the
        // check.
        ScreenTestSupport.click(wish.btnSubmit);
        assertEquals("请输入游戏名称", ShadowToast.getTextOfLatestToast());

        wish.etGameName.setText("星际矿工");
        wish.etRemark.setText("想玩太空挖矿");
        ScreenTestSupport.click(wish.btnSubmit);
        // The wish screen finishes when the server accepts the wish, and the wait ends then.
        waitFor("the answer", wish::isFinishing);
        // The count in the toast is 1 because this user is the first to wish for this game.
        assertEquals("许愿成功，已有1位玩家许愿《星际矿工》", ShadowToast.getTextOfLatestToast());
        // Reads the first wish stored under this user to check that both fields reached the server
        // unchanged.
        Map<String, String> kept = server.getStore().part(GameRoutes.Wishes.class).byUser.get(user.userId).get(0);
        assertEquals("星际矿工", kept.get("gameName"));
        assertEquals("想玩太空挖矿", kept.get("remark"));
    }

    @Test
    public void theHomeCollectionOpensWithItsGames() throws Exception {
        // The most downloaded game decides which category's collection the home page is expected
        // to show.
        Catalogue.Game hottest = catalogue().all().stream()
                .max(Comparator.comparingInt(Catalogue.Game::downloads)).get();
        // The collection banner's title is that category's title followed by "合集".
        String title = catalogue().categories().stream().filter(c -> c.id.equals(hottest.cateId))
                .findFirst().get().title + "合集";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the home's collection", () -> {
            MainHomeRecommendFragment home = fragment(main, MainHomeRecommendFragment.class);
            return home != null && home.getView() != null && findText(home.getView(), title) != null;
        });
        View banner = findText(fragment(main, MainHomeRecommendFragment.class).getView(), title);
        // The click goes to the text's parent, the banner page's layout, because that view takes
        // the click.
        ScreenTestSupport.click((View) banner.getParent()); // the banner page's llCollectLayout
        GameCollectMainActivity collect = next(main, GameCollectMainActivity.class);
        // Kept in catalogue order, without sorting, since the collection is expected to list its
        // games that way.
        List<String> games = catalogue().all().stream().filter(g -> hottest.cateId.equals(g.cateId))
                .map(g -> g.title).collect(Collectors.toList());
        waitFor("its games", () -> titles(list(collect.getWindow().getDecorView())).equals(games));
        // The screen's total must match the number of games in that category.
        assertNotNull(findText(collect.getWindow().getDecorView(), "共" + games.size() + "款"));
    }

    @Test
    public void theDownloadActivityGivesEachPrizeOncePaidInItsGold() throws Exception {
        Store.User user = ScreenTestSupport.login("prizes01");
        // 60 gold pays for the 50 gold prize once and leaves 10, which is checked after both
        // prizes.
        user.gold = 60;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home tabs load their pages from the server, so this waits until the activity's page
        // exists.
        waitFor("the activity's tab", () -> fragment(main, MainHomeTabFragment.class).pageFragments.stream()
                .anyMatch(f -> f instanceof MainHomeDownActFragment));
        MainHomeTabFragment tabs = fragment(main, MainHomeTabFragment.class);
        // The activity's page is selected as the last page of the pager.
        tabs.viewPager.setCurrentItem(tabs.pageFragments.size() - 1);
        waitFor("the activity's page", () -> fragment(main, MainHomeDownActFragment.class) != null
                && fragment(main, MainHomeDownActFragment.class).getView() != null);
        View page = fragment(main, MainHomeDownActFragment.class).getView();
        Map<Integer, String> taken = new java.util.HashMap<>();
        // One pass per prize button: the 50 gold one at row 1 and the free one at row 0, each
        // scrolled into view first.
        for (String button : new String[]{"消耗50金币", "领取"}) {
            list(page).scrollToPosition(button.equals("领取") ? 0 : 1);
            waitFor(button, () -> findText(page, button) != null);
            ScreenTestSupport.click(findText(page, button));
            // Only some prizes ask to confirm a gold exchange; when that dialog shows, its confirm
            // button is pressed before choosing a sub-account.
            if (ShadowDialog.getLatestDialog() instanceof XiaoHaoGiftCoinExchangeDialog) {
                ScreenTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvGet));
            }
            waitFor("the sub-account choice", () -> ShadowDialog.getLatestDialog() instanceof XiaohaoGiftSelectDialog);
            ScreenTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.btnGet));
            waitFor("the code", () -> ShadowDialog.getLatestDialog() instanceof GiftCodeClipDialog);
            // The server's record is read again on each pass, and the code shown in the dialog
            // must equal the one the server stored under that prize's id, 101 or 201.
            taken = server.getStore().part(MoreRoutes.Prizes.class).taken.get(user.userId);
            assertEquals(taken.get(button.equals("领取") ? 101 : 201),
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvCode)).getText().toString());
            ShadowDialog.getLatestDialog().dismiss();
        }
        assertEquals(10, user.gold);
        assertEquals(2, taken.size());
        assertNotNull(findText(page, "已领取"));

        // the server takes a prize once
        String[] again = {null};
        // The first sub-account the user holds in the activity's game is used to ask again for
        // prize 101 through the API.
        String xhId = String.valueOf(server.getStore().part(stubserver.TradeState.class)
                .xiaohaosIn(user.userId, fragment(main, MainHomeDownActFragment.class).gameItem.getGameId()).get(0).id);
        ApiClient.getInstance().receivePrize(main, 101, xhId, new ApiCallback<JBeanCardDetail>() {
            @Override
            public void onSuccess(JBeanCardDetail result) {
                again[0] = "taken again";
            }

            @Override
            public void onError(int code, String msg) {
                again[0] = msg;
            }
        });
        waitFor("the second take", () -> again[0] != null);
        // The server refuses the second take, and its message reaches onError.
        assertEquals("你已领取过该奖励", again[0]);
    }

    @Test
    public void theCategoryScreenShowsOneCategoryPageAfterItIsRecreated() throws Exception {
        ActivityController<ClassifyActivity> controller = Robolectric.buildActivity(ClassifyActivity.class).setup();
        // After recreate, the restored fragment must not be joined by a second category fragment,
        // and the activity's field must point to the added one.
        controller.recreate(); // as on a rotation
        shadowOf(Looper.getMainLooper()).idle();
        ClassifyActivity classify = controller.get();
        assertEquals(1, classify.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ClassifyFragment).count());
        assertTrue(classify.classifyFragment.isAdded());
    }

    @Test
    public void categoryThemeFiltersTheGames() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        com.a3733.gamebox.ui.index.TabCategoryFragment tab = new com.a3733.gamebox.ui.index.TabCategoryFragment();
        // commitNow adds the fragment at once, so its loading starts before the wait.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        waitFor("the games", () -> tab.adapter != null && !tab.adapter.getItems().isEmpty());
        // the panel starts on its first theme, whose games are listed
        for (BeanGame g : tab.adapter.getItems()) {
            // Each listed game must carry the selected theme's id among its catalogue tags.
            assertTrue(catalogue().game(g.getId()).tags.contains(tab.themeId));
        }
    }
}
