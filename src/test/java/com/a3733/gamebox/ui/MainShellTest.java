/*
 * Walks through a guest's first launch. It covers the splash's consent dialog, the main screen the
 * splash starts, the coupon pop-up the server pushes, the bottom tabs, and the moves to login for
 * actions that need an account. The class doesn't extend ScreenTestSupport, so it starts and stops
 * the server itself and uses StartUpTest's await and shownDialog helpers.
 */
package com.a3733.gamebox.ui;

import static com.a3733.gamebox.ui.StartUpTest.await;
import static com.a3733.gamebox.ui.StartUpTest.shownDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.gamehall.ClassifyFragment;
import com.a3733.gamebox.ui.gamehall.MainHomeTabFragment;
import com.a3733.gamebox.widget.dialog.GetCouponDialog;
import com.xyzx.zxsq.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.a3733.gamebox.ScreenTestSupport;

/** Job 2: the main screen the splash opens, its start-up coupon pop-up and its bottom tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    /**
     * Static JUnit hooks come only from a superclass, which this class lacks, so this forwards to
     * ScreenTestSupport's start, which also sets the system properties the app reads for the
     * server address and key.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ScreenTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        ScreenTestSupport.stopServer();
    }

    /**
     * The fragment now shown in the tab container: added, not hidden and placed in
     * layoutContainer, or null if none qualifies.
     */
    private static Fragment shownTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getId() == R.id.layoutContainer) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void couponPopUpAndTabs() throws Exception {
        // the phone-state permission was granted before, so the splash asks nothing after the consent
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shownDialog().findViewById(R.id.tvAgree).performClick();
        // The splash finishes after consent, and the intent it started builds MainActivity so the
        // main screen gets the same extras.
        assertTrue(await(splash::isFinishing));
        Intent intent = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        // the server pushes three coupons nobody has taken yet
        assertTrue(await(() -> shownDialog() instanceof GetCouponDialog));
        GetCouponDialog coupons = (GetCouponDialog) shownDialog();
        // The dialog's list must hold all three pushed coupons.
        assertEquals(3, ((RecyclerView) coupons.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // a guest who wants them is sent to log in
        coupons.findViewById(R.id.btnGet).performClick();
        // peek leaves the intent in place for the get on the next line; get removes it, so the
        // later login check sees only a newer start.
        assertTrue(await(() -> shadowOf(main).peekNextStartedActivity() != null));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        coupons.findViewById(R.id.ivClose).performClick();
        // Closing the pop-up lets the tab checks run on the main screen.
        assertTrue(await(() -> !coupons.isShowing()));

        assertTrue(shownTab(main) instanceof MainHomeTabFragment);
        main.findViewById(R.id.rbTab7).performClick();
        // Each tap is followed by an await because the shown fragment changes only after the
        // looper runs the switch.
        assertTrue(await(() -> shownTab(main) instanceof ClassifyFragment));
        main.findViewById(R.id.rbTab6).performClick();
        // the server turns the gift tab on
        assertTrue(await(() -> shownTab(main) instanceof MainGiftFragment));
        main.findViewById(R.id.rbTab5).performClick();
        assertTrue(await(() -> shownTab(main) instanceof MainMySelfFragment));
        // a guest's Mine tab shows no account, phone or real-name line
        assertFalse(main.findViewById(R.id.tvUsername).isShown());
        assertFalse(main.findViewById(R.id.tvUserCertificationStatus).isShown());
        main.findViewById(R.id.rbTab1).performClick();
        assertTrue(await(() -> shownTab(main) instanceof MainHomeTabFragment));

        // the gold centre is for logged-in users
        main.findViewById(R.id.rlMainGold).performClick();
        // Same peek-then-get pattern as for the coupon button, so only the start caused by this
        // tap is read.
        assertTrue(await(() -> shadowOf(main).peekNextStartedActivity() != null));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
