/*
 * Claims coupons as a new logged-in user, through the app's screens and its API client. Results
 * are checked three ways: the server's WelfareState or Store.User counters, the text on
 * MyCouponActivity, and the error a repeated claim gets. The first test follows one game's coupon
 * from its list screen. The second takes the pushed coupons through PopupController and the
 * new-account ones through their dialog, then reads the usable tab's adapter items. Extending
 * ScreenTestSupport gives it the server and a logout after each test.
 */
package com.a3733.gamebox.ui.coupon;

import static com.a3733.gamebox.ScreenTestSupport.click;
import static com.a3733.gamebox.ScreenTestSupport.login;
import static com.a3733.gamebox.ScreenTestSupport.server;
import static com.a3733.gamebox.ScreenTestSupport.waitFor;
import static com.a3733.gamebox.ScreenTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.a3733.gamebox.ScreenTestSupport;
import com.a3733.gamebox.bean.BeanCoupon;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.coupon.mine.CouponFragment;
import com.a3733.gamebox.ui.coupon.mine.CouponListActivity;
import com.a3733.gamebox.ui.coupon.mine.MyCouponActivity;
import com.a3733.gamebox.widget.dialog.IndexFirstReceiveCouponDialog2;
import com.xyzx.zxsq.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import api.ApiCallback;
import api.ApiClient;
import app.common.PopupController;
import stubserver.Catalogue;
import stubserver.WelfareState;

/**
 * A game's coupon is claimed from its coupon list and shows under "mine"; it is claimed once only. The pushed and
 * new-account coupons (no game) show there too, and count.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponTest extends ScreenTestSupport {

    @Test
    public void claimFromTheGameAndFindItUnderMine() throws Exception {
        // The first game in the server's catalogue; its coupon title on screen is the game title
        // followed by 满30减10元.
        Catalogue.Game game = Catalogue.of(server.getStore()).all().get(0);
        stubserver.Store.User user = login("coupon01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponListActivity.class);
        intent.putExtra("gameId", game.id);
        CouponListActivity list = Robolectric.buildActivity(CouponListActivity.class, intent).setup().get();
        String title = game.title + "满30减10元";
        waitForText(list, title);
        // Toasts shown while loading are cleared so the one read next comes from the claim.
        ShadowToast.reset();
        // click waits a second before tapping, so the app's tap throttle accepts the claim.
        click(list.recyclerView.getChildAt(0).findViewById(R.id.tvAction));
        waitFor("the claim", () -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        WelfareState state = server.getStore().part(WelfareState.class);
        // The server must now hold this user's claim of the game's first coupon.
        assertNotNull(state.claimOf(user.userId, state.coupons(game.id, game.title).get(0)));

        MyCouponActivity mine = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        assertNotNull(waitForText(mine, title));

        // a second claim of the same coupon is refused
        String[] error = {null};
        // The repeat goes straight through ApiClient with a bare Activity as context, and a
        // success is stored as a message so the assert below shows it.
        ApiClient.getInstance().takeCoupon(Robolectric.buildActivity(Activity.class).setup().get(),
                String.valueOf(state.coupons(game.id, game.title).get(0).id), null, new ApiCallback<JBeanBase>() {
                    @Override
                    public void onSuccess(JBeanBase result) {
                        error[0] = "claimed again";
                    }

                    @Override
                    public void onError(int code, String msg) {
                        error[0] = msg;
                    }
                });
        waitFor("the second claim", () -> error[0] != null);
        assertEquals("你已领取过该代金券", error[0]);
    }

    @Test
    public void pushedAndNewAccountCouponsListUnderMineAndCount() throws Exception {
        stubserver.Store.User user = login("coupon02");
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        PopupController.getInstance().receiveCoupon(null, main); // the start-up pop-up's 领取
        // user.coupon is the server's coupon count for this user: three pushed ones, then the two
        // new-account ones bring it to five.
        waitFor("the pushed coupons", () -> user.coupon == 3);
        IndexFirstReceiveCouponDialog2 first = new IndexFirstReceiveCouponDialog2(main);
        first.show();
        click(first.findViewById(R.id.tvReceive));
        waitFor("the new-account coupons", () -> user.coupon == 5);

        MyCouponActivity mine = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        assertNotNull(waitForText(mine, "新人满减券"));
        List<String> usable = new ArrayList<>(); // the 可使用 page: every coupon, none of a game
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            // Only the fragment with tabType 0 is read; each entry is the title plus any package
            // name, so a coupon that carries one changes the string and fails the list compare.
            if (f instanceof CouponFragment && ((CouponFragment) f).tabType == 0) {
                for (BeanCoupon c : ((CouponFragment) f).couponAdapter.getItems()) {
                    usable.add(c.getTitle() + (c.getPackageName() == null ? "" : c.getPackageName()));
                }
            }
        }
        // The comparison checks order as well as content, so the adapter must list the two
        // new-account coupons before the three pushed ones.
        assertEquals(List.of("新人满减券", "新人首充券", "充值抵扣券", "平台通用券", "平台通用券"), usable);

        // each offer is taken once per account
        Reply<JBeanBase> again = new Reply<>();
        ApiClient.getInstance().takeFirstCoupon(main, again);
        assertEquals("已领取过了", again.await().errorMsg);
        // The refused repeat leaves the server's count at five.
        assertEquals(5, user.coupon);
    }
}
