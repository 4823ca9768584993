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

import com.a3733.gamebox.ScreenTestSupport;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.coupon.mine.CouponListActivity;
import com.a3733.gamebox.ui.coupon.mine.MyCouponActivity;
import com.xyzx.zxsq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import api.ApiCallback;
import api.ApiClient;
import stubserver.Catalogue;
import stubserver.WelfareState;

/** A game's coupon is claimed from its coupon list and shows under "mine"; it is claimed once only. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest extends ScreenTestSupport {

    @Test
    public void claimFromTheGameAndFindItUnderMine() throws Exception {
        Catalogue.Game game = Catalogue.of(server.getStore()).all().get(0);
        stubserver.Store.User user = login("coupon01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponListActivity.class);
        intent.putExtra("gameId", game.id);
        CouponListActivity list = Robolectric.buildActivity(CouponListActivity.class, intent).setup().get();
        String title = game.title + "满30减10元";
        waitForText(list, title);
        ShadowToast.reset();
        click(list.recyclerView.getChildAt(0).findViewById(R.id.tvAction));
        waitFor("the claim", () -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        WelfareState state = server.getStore().part(WelfareState.class);
        assertNotNull(state.claimOf(user.userId, state.coupons(game.id, game.title).get(0)));

        MyCouponActivity mine = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        assertNotNull(waitForText(mine, title));

        // a second claim of the same coupon is refused
        String[] error = {null};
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
}
