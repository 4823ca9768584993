/*
 * Claims gift codes for catalogue games and checks the gift row, the copy dialog and the server's
 * stock and issued codes. The screen tests open GameDetailGiftActivity from an id-only BeanGame
 * and collect its GiftCodeButtons by walking the view tree. claim taps a button, then the get
 * button on the sub-account dialog, and returns the toast. The run-out test skips the screen: it
 * calls ApiClient.getCardNumber with each user's first sub-account for the game. The Claim
 * callback records a card or an error for the waits to see.
 */
package com.a3733.gamebox.ui.game;

import static com.a3733.gamebox.ScreenTestSupport.click;
import static com.a3733.gamebox.ScreenTestSupport.findText;
import static com.a3733.gamebox.ScreenTestSupport.login;
import static com.a3733.gamebox.ScreenTestSupport.server;
import static com.a3733.gamebox.ScreenTestSupport.waitFor;
import static com.a3733.gamebox.ScreenTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.ScreenTestSupport;
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGetCardNumber;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.widget.GiftCodeButton;
import com.xyzx.zxsq.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import api.ApiCallback;
import api.ApiClient;
import stubserver.Catalogue;
import stubserver.WelfareState;

/** A gift code is claimed on the game's gift list, whose row then shows it to copy; it is one code per user, the
 *  same when asked again, and runs out. */
@RunWith(RobolectricTestRunner.class)
public class GameGiftTest extends ScreenTestSupport {

    /**
     * The game is passed under the "extra_game" key, carrying only its id.
     */
    static GameDetailGiftActivity openGifts(Catalogue.Game game) {
        BeanGame bean = new BeanGame();
        bean.setId(game.id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailGiftActivity.class);
        intent.putExtra("extra_game", bean);
        return Robolectric.buildActivity(GameDetailGiftActivity.class, intent).setup().get();
    }

    /**
     * Collects buttons depth-first in child order, so list index follows view order: index 0 is
     * the first gift's button and index 1 the second's.
     */
    static void buttons(View view, List<GiftCodeButton> into) {
        if (view instanceof GiftCodeButton) {
            into.add((GiftCodeButton) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                buttons(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** Taps the gift's button, then "领取" on the sub-account dialog; returns the toast. */
    static String claim(GameDetailGiftActivity activity, GiftCodeButton button) throws Exception {
        // Resetting the toast keeps the later wait from passing on an older toast.
        ShadowToast.reset();
        click(button);
        // The wait needs a dialog that is showing, since an older dialog could still be the latest
        // one.
        waitFor("the sub-account dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btnGet));
        waitFor("the claim's answer", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aClaimedGiftsRowShowsTheCopyStateAndTheStockLeft() throws Exception {
        // This is the second catalogue game; its button at index 1 belongs to the VIP gift.
        Catalogue.Game game = Catalogue.of(server.getStore()).all().get(1);
        login("gift01");
        GameDetailGiftActivity activity = openGifts(game);
        waitForText(activity, "VIP礼包");
        List<GiftCodeButton> list = new ArrayList<>();
        buttons(activity.getWindow().getDecorView(), list);
        GiftCodeButton vip = list.get(1);

        String first = claim(activity, vip);
        assertTrue(first, first.startsWith("领取成功，礼包码："));
        // The code is everything after the full-width colon in the success toast.
        String code = first.substring(first.indexOf('：') + 1);
        WelfareState.Gift gift = server.getStore().part(WelfareState.class).gifts(game.id, game.title).get(1);
        assertTrue(gift.issued.containsValue(code));
        // After this claim, one code is left in the gift's stock.
        assertEquals(1, gift.stock.size());

        // the row, bound again, keeps the claimed card: 复制 and the stock the server answered
        List<GiftCodeButton> after = new ArrayList<>();
        // The buttons are collected again inside the wait because the rebound row can hold new
        // views, and the old list could show a stale label.
        waitFor("the row's copy state", () -> {
            after.clear();
            buttons(activity.getWindow().getDecorView(), after);
            return "复制".equals(after.get(1).getText().toString());
        });
        View row = (View) after.get(1).getParent();
        // The row is the button's direct parent; it shows the stock the server answered.
        assertEquals("剩余1", ((android.widget.TextView) row.findViewById(R.id.tvRemain)).getText().toString());
        // The first gift was not claimed, so its button still offers 领取.
        assertEquals("领取", after.get(0).getText().toString());
        // a second tap shows the code to copy, and takes no other
        click(after.get(1));
        // A second tap opens a dialog showing the same code instead of claiming another.
        Dialog copy = ShadowDialog.getLatestDialog();
        assertNotNull(findText(copy.getWindow().getDecorView(), code));
        // asked again, the server answers the same code from no more stock
        Claim again = new Claim();
        // Uses the sub-account id recorded for the earlier claim (the first value of issuedTo).
        ApiClient.getInstance().getCardNumber(String.valueOf(gift.id), String.valueOf(gift.issuedTo.values().iterator().next()),
                activity, again);
        // Waits for either a card or an error, so an error ends the wait too.
        waitFor("the second claim", () -> again.card != null || again.error != null);
        assertEquals(code, again.card.getCardpass());
        // The stock stays at one, because the repeated claim takes nothing from it.
        assertEquals(1, gift.stock.size());
    }

    @Test
    public void claimWithoutLoginOpensTheLoginPage() throws Exception {
        GameDetailGiftActivity activity = openGifts(Catalogue.of(server.getStore()).all().get(2));
        waitForText(activity, "新手礼包");
        List<GiftCodeButton> list = new ArrayList<>();
        buttons(activity.getWindow().getDecorView(), list);
        click(list.get(0));
        // A guest's tap starts LoginActivity without showing the sub-account dialog.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * The callback only stores its result; callers poll card and error through waitFor.
     */
    static class Claim extends ApiCallback<JBeanGetCardNumber> {
        BeanCard card;
        String error;

        @Override
        public void onSuccess(JBeanGetCardNumber result) {
            card = result.getData();
        }

        @Override
        public void onError(int code, String msg) {
            error = msg;
        }
    }

    /** A user's claim of the gift, through the app's client. */
    static Claim claimAs(String username, WelfareState.Gift gift) throws Exception {
        // Logging in switches the current user, so each call claims as the named user.
        stubserver.Store.User user = login(username);
        // Takes the user's first sub-account for the gift's game; get(0) throws if the list is
        // empty.
        int xhId = server.getStore().part(stubserver.TradeState.class).xiaohaosIn(user.userId, gift.gameId).get(0).id;
        Claim claim = new Claim();
        ApiClient.getInstance().getCardNumber(String.valueOf(gift.id), String.valueOf(xhId),
                Robolectric.buildActivity(android.app.Activity.class).setup().get(), claim);
        waitFor("the claim", () -> claim.card != null || claim.error != null);
        return claim;
    }

    @Test
    public void codesAreOnePerUserAndRunOut() throws Exception {
        // The fourth game's VIP gift is expected to hold two codes. Two users get different codes,
        // the third gets 礼包已被领完, and the stock ends at 0.
        Catalogue.Game game = Catalogue.of(server.getStore()).all().get(3);
        WelfareState.Gift vip = server.getStore().part(WelfareState.class).gifts(game.id, game.title).get(1);
        String a = claimAs("runout01", vip).card.getCardpass();
        String b = claimAs("runout02", vip).card.getCardpass();
        assertNotEquals(a, b);
        assertEquals("礼包已被领完", claimAs("runout03", vip).error);
        assertEquals(0, vip.stock.size());
        // the first user still gets the same code
        stubserver.Store.User first = server.getStore().userByName("runout01");
        // issued maps each user id to its code, so the first user's entry still holds code a.
        assertEquals(a, vip.issued.get(first.userId));
    }
}
