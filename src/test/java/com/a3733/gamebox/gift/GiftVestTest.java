/*
 * Runs the gift sub-app's screens against the server. The vest flag in the server's gift state
 * sends start-up to the gift MainActivity, where the gift library hands out an account. A home
 * banner opens a game's detail, whose gift and coupon tabs take items. The activity list opens an
 * activity detail that stores a collected game apart from the platform coin key, and the avatar
 * dialog's own buttons are checked. The server starts once per class, while each test
 * re-initialises ARouter on its own Application and resets the vest flag and shared state
 * afterwards.
 */
package com.a3733.gamebox.gift;

import static com.a3733.gamebox.ScreenTestSupport.click;
import static com.a3733.gamebox.ScreenTestSupport.findText;
import static com.a3733.gamebox.ScreenTestSupport.login;
import static com.a3733.gamebox.ScreenTestSupport.server;
import static com.a3733.gamebox.ScreenTestSupport.waitFor;
import static com.a3733.gamebox.ScreenTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.ScreenTestSupport;
import com.a3733.gamebox.bean.BeanCoupon;
import com.a3733.gamebox.gift.views.activity.ActivityDetailActivity;
import com.a3733.gamebox.gift.views.activity.ActivityEntranceActivity;
import com.a3733.gamebox.gift.views.activity.GiftGameDetailActivity;
import com.a3733.gamebox.gift.views.activity.GiftPackageLibActivity;
import com.a3733.gamebox.gift.views.activity.MainActivity;
import com.a3733.gamebox.gift.views.dialog.GiftSetAvatarDialog;
import com.a3733.gamebox.gift.views.fragments.GiftGameDetailCardFragment;
import com.a3733.gamebox.ui.SplashActivity;
import com.xyzx.zxsq.R;

import java.util.Comparator;
import java.util.Map;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import api.FloatBoxUrls;
import app.service.AppSettings;
import stubserver.Catalogue;
import stubserver.GiftRoutes;
import stubserver.Store;
import stubserver.WelfareState;

/** Job 40, gift: the server's vest switch makes the app start as the gift sub-app, where a gift account is taken;
 * a game's detail and an activity open with their game (ARouter's injectors), with its gifts and coupons. */
@RunWith(RobolectricTestRunner.class)
public class GiftVestTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ScreenTestSupport.startServer();
    }

    @Before
    public void newARouter() throws Exception {
        // ARouter keeps the first App it was given: it is set up again on this test's App
        for (String type : new String[]{"com.alibaba.android.arouter.launcher.ARouter",
                "com.alibaba.android.arouter.launcher._ARouter"}) {
            // The hasInit flag is cleared on both launcher classes, so the init below runs again
            // against this test's Application.
            java.lang.reflect.Field hasInit = Class.forName(type).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
        // Warehouse.clear is invoked through reflection so the previous test's route tables don't
        // carry over into the fresh init.
        java.lang.reflect.Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        com.alibaba.android.arouter.launcher.ARouter.init(RuntimeEnvironment.getApplication());
    }

    @AfterClass
    public static void stopServer() {
        ScreenTestSupport.stopServer();
    }

    @After
    public void reset() throws Exception {
        // The vest flag lives in the server's shared store and only the first test turns it on, so
        // it is switched off before the general reset.
        server.getStore().part(GiftRoutes.Gifts.class).vest = false;
        ScreenTestSupport.reset();
    }

    static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog reads as null, so waits for a new dialog move on only once another
        // one is actually up.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** What the app started last on its own context (ARouter starts activities there). */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T nextFromApp(Class<T> type) throws Exception {
        // A one-element array lets the lambda pass the matching intent out, since it can't assign
        // a local variable.
        Intent[] started = new Intent[1];
        waitFor(type.getSimpleName(), () -> {
            Intent next;
            // Each check drains the Application's started intents, so any intent for another class
            // is discarded and never seen by a later call.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    started[0] = next;
                    return true;
                }
            }
            return false;
        });
        Intent intent = started[0];
        // The activity is built from the matched intent, so it receives that intent's extras as
        // Android would deliver them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void theVestOpensTheGiftAppWhereAGiftAccountIsTheUsers() throws Exception {
        server.getStore().part(GiftRoutes.Gifts.class).vest = true;
        Store.User user = login("gifter");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = shownDialog();
        consent.findViewById(R.id.tvAgree).performClick();
        waitFor("the permission rationale", () -> shownDialog() != null && shownDialog() != consent);
        shownDialog().findViewById(android.R.id.button1).performClick();
        waitFor("the permission request", () -> shadowOf(splash).peekNextStartedActivityForResult() != null);
        Intent request = shadowOf(splash).getNextStartedActivityForResult().intent;
        // The permission names are taken from the request itself, then granted and echoed back
        // with result 0, the granted value, whatever the splash asked for.
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(splash.getApplication()).grantPermissions(names);
        shadowOf(splash).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{0}));
        waitFor("the splash to end", splash::isFinishing);

        // flavor 2: the gift app's main screen, its home page from the server
        MainActivity main = nextFromApp(MainActivity.class);
        RecyclerView home = main.findViewById(R.id.recyclerView);
        // At least four home blocks are awaited before scrolling to the last one, so the lower
        // rows holding the welfare header get bound.
        waitFor("the home blocks", () -> home.getAdapter() != null && home.getAdapter().getItemCount() >= 4);
        home.scrollToPosition(home.getAdapter().getItemCount() - 1);
        TextView welfare = waitForText(main, "礼包福利");
        // The more button is looked up through the header text's parent, so it must share that
        // parent in the row layout.
        click(((View) welfare.getParent()).findViewById(R.id.tvMore));

        GiftPackageLibActivity lib = nextFromApp(GiftPackageLibActivity.class);
        Catalogue.Game game = Catalogue.of(server.getStore()).all().stream().filter(Catalogue.Game::isOnline)
                .findFirst().get();
        TextView title = waitForText(lib, game.title);
        click(((View) title.getParent()).findViewById(R.id.btn_free_get));

        // the account shown is the one the server keeps for this user and game
        waitFor("the account", () -> server.getStore().part(GiftRoutes.Gifts.class).accounts
                .getOrDefault(user.userId, java.util.Collections.emptyMap()).containsKey(game.id));
        Map<String, Object> account = server.getStore().part(GiftRoutes.Gifts.class).accounts.get(user.userId).get(game.id);
        // The text must match the account string the server stored, behind the row's label prefix.
        waitForText(lib, "账号：" + account.get("account"));
    }

    @Test
    public void aGameOfTheHomeOpensItsDetailWhereAGiftAndTheCouponsAreTaken() throws Exception {
        Store.User user = login("detailer");
        // Among tied scores, Stream.max keeps the earliest game in catalogue order.
        Catalogue.Game game = Catalogue.of(server.getStore()).all().stream()
                .max(Comparator.comparingInt(Catalogue.Game::score)).get(); // the home's top banner
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View banner = waitForText(main, game.title);
        // The title view itself may not be clickable, so the loop climbs through parents until the
        // clickable banner item is reached.
        while (!banner.isClickable()) {
            banner = (View) banner.getParent();
        }
        click(banner);

        // ARouter's injector hands the detail the game's id
        GiftGameDetailActivity detail = nextFromApp(GiftGameDetailActivity.class);
        // The id field matching the game shows that the injector filled it from the intent.
        assertEquals(game.id, detail.id);
        waitFor("the tabs", () -> detail.pagerAdapter.getCount() == 3);
        assertEquals(game.title, detail.tvTitle.getText().toString());

        // a gift code, issued for the user's account in the game
        detail.viewPager.setCurrentItem(2);
        TextView gift = waitForText(detail, game.title + "新手礼包");
        click(((View) gift.getParent()).findViewById(R.id.tvReceive));
        // The row is looked up again on each check, because the list may rebind after the receipt
        // and leave the earlier view stale.
        waitFor("已领取", () -> {
            TextView shown = findText(detail.getWindow().getDecorView(), game.title + "新手礼包");
            return "已领取".equals(((TextView) ((View) shown.getParent()).findViewById(R.id.tvReceive)).getText().toString());
        });
        WelfareState.Gift issued = server.getStore().part(WelfareState.class).giftsOf(user.userId).get(0);
        assertEquals(game.title + "新手礼包", issued.title);

        // all coupons at once: the list read again shows each one taken
        GiftGameDetailCardFragment coupons = (GiftGameDetailCardFragment) detail.pagerAdapter.getItem(1);
        detail.viewPager.setCurrentItem(1);
        click(coupons.getView().findViewById(R.id.bt_get_all));
        // The non-empty check matters because allMatch is true on an empty list.
        waitFor("the coupons taken", () -> !coupons.adapter.getItems().isEmpty()
                && coupons.adapter.getItems().stream().allMatch(BeanCoupon::isGetStatus));
        // a second take: the server refuses it, and the app shows why
        click(coupons.getView().findViewById(R.id.bt_get_all));
        waitFor("the refusal", () -> "没有可领取的代金券".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anActivityOfTheListOpensWithItsGameAndKeepsAGuestsCollectionApart() throws Exception {
        // as the start-up does, the platform coin page is kept under the settings' blank key
        AppSettings.getInstance().setBlankKeyValue(FloatBoxUrls.platcoinUrl());
        // offline, the list fails to come, and a search finds nothing
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The active network is saved, set to null for the offline open, then restored so the
        // second entrance can load.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        // The offline entrance is never asserted on; this step only has to run without throwing.
        Robolectric.buildActivity(ActivityEntranceActivity.class).setup().get().etSearch.setText("魔法");
        shadowOf(network).setActiveNetworkInfo(online);
        ActivityEntranceActivity entrance = Robolectric.buildActivity(ActivityEntranceActivity.class).setup().get();
        Catalogue.Game game = Catalogue.of(server.getStore()).all().stream().filter(Catalogue.Game::isOnline)
                .findFirst().get();
        TextView title = waitForText(entrance, game.title);
        click(((View) title.getParent()).findViewById(R.id.btn_free_get));

        ActivityDetailActivity detail = nextFromApp(ActivityDetailActivity.class);
        // gameId equal to the game's id shows that the detail opened with the game it was clicked
        // for.
        assertEquals(game.id, detail.gameId);
        waitFor("the game's activities", () -> detail.pagerAdapter.getCount() > 0);
        // The collect icon is tapped and the detail finished before the settings are read back.
        click(detail.toolbar.iv_right);
        detail.finish();
        // The empty key must hold exactly this game's id, while the blank key still holds the
        // platform coin url, so the collection didn't overwrite it.
        assertEquals(java.util.Collections.singletonList(game.id), AppSettings.getInstance().readJson(""));
        assertEquals(FloatBoxUrls.platcoinUrl(), AppSettings.getInstance().getDefaultValue());
    }

    @Test
    public void theAvatarDialogsShootingAndCloseAreTheDialogsOwn() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The array lets the listener record the callback for the assertion.
        boolean[] shot = new boolean[1];
        GiftSetAvatarDialog dialog = new GiftSetAvatarDialog(activity);
        dialog.setChooseListener(new GiftSetAvatarDialog.ChooseListener() {
            @Override public void onShooting() { shot[0] = true; }
            @Override public void onAlbum() { }
        });
        dialog.show();
        click(dialog.findViewById(R.id.tvShooting));
        assertTrue(shot[0]);
        // The dialog is shown again after the shooting tap, so the close check doesn't depend on
        // whether that tap dismissed it.
        dialog.show();
        click(dialog.findViewById(R.id.ivClose));
        assertFalse(dialog.isShowing());
    }
}
