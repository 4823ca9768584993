package com.a3733.gamebox.gift;

import static com.a3733.gamebox.ScreenTestSupport.click;
import static com.a3733.gamebox.ScreenTestSupport.login;
import static com.a3733.gamebox.ScreenTestSupport.server;
import static com.a3733.gamebox.ScreenTestSupport.waitFor;
import static com.a3733.gamebox.ScreenTestSupport.waitForText;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.ScreenTestSupport;
import com.a3733.gamebox.gift.views.activity.GiftPackageLibActivity;
import com.a3733.gamebox.gift.views.activity.MainActivity;
import com.a3733.gamebox.ui.SplashActivity;
import com.xyzx.zxsq.R;

import java.util.Map;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Catalogue;
import stubserver.GiftRoutes;
import stubserver.Store;

/** Job 40, gift: the server's vest switch makes the app start as the gift sub-app, where a gift account is taken. */
@RunWith(RobolectricTestRunner.class)
public class GiftVestTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ScreenTestSupport.startServer();
        // ARouter keeps the first App it was given: this test's App sets it up again
        for (String type : new String[]{"com.alibaba.android.arouter.launcher.ARouter",
                "com.alibaba.android.arouter.launcher._ARouter"}) {
            java.lang.reflect.Field hasInit = Class.forName(type).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
        java.lang.reflect.Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
    }

    @AfterClass
    public static void stopServer() {
        ScreenTestSupport.stopServer();
    }

    @After
    public void reset() throws Exception {
        server.getStore().part(GiftRoutes.Gifts.class).vest = false;
        ScreenTestSupport.reset();
    }

    static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** What the app started last on its own context (ARouter starts activities there). */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T nextFromApp(Class<T> type) throws Exception {
        Intent[] started = new Intent[1];
        waitFor(type.getSimpleName(), () -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    started[0] = next;
                    return true;
                }
            }
            return false;
        });
        Intent intent = started[0];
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
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(splash.getApplication()).grantPermissions(names);
        shadowOf(splash).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{0}));
        waitFor("the splash to end", splash::isFinishing);

        // flavor 2: the gift app's main screen, its home page from the server
        MainActivity main = nextFromApp(MainActivity.class);
        RecyclerView home = main.findViewById(R.id.recyclerView);
        waitFor("the home blocks", () -> home.getAdapter() != null && home.getAdapter().getItemCount() >= 4);
        home.scrollToPosition(home.getAdapter().getItemCount() - 1);
        TextView welfare = waitForText(main, "礼包福利");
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
        waitForText(lib, "账号：" + account.get("account"));
    }
}
