/*
 * Static entry points that open account-sale, bargain, coupon, gift, new-game, rebate and web
 * pages. Each method packs its arguments into the extras its target screen reads under fixed keys,
 * or hands them to that screen's own start helper. The two web-view methods fall back to a
 * built-in help URL when UserManager has no stored URL.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanAccountSaleChooseGameList;
import com.a3733.gamebox.ui.coupon.mine.CouponListActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailGiftActivity;
import com.a3733.gamebox.ui.game.PreviousRebateActivity;
import com.a3733.gamebox.ui.game.newgame.GameNewGameActivity;
import com.a3733.gamebox.ui.xiaohao.AccountSaleDetailActivity;
import com.a3733.gamebox.ui.xiaohao.AccountSaleRolePlatformActivity;
import com.a3733.gamebox.ui.xiaohao.BargainListActivity;

import api.H5Urls;
import service.UserManager;
import util.ActivityNavigator;

public class PageNavigator {

    /**
     * The good's id goes under "trade_id". The intent is started through ActivityNavigator rather
     * than directly, so any Context is accepted here.
     */
    public static void openAccountSaleDetail(Context context, int goodId) {
        Intent intent = new Intent(context, AccountSaleDetailActivity.class);
        intent.putExtra("trade_id", goodId);
        ActivityNavigator.start(context, intent);
    }

    /**
     * The bean is optional; when it is null, no "extra_bean" extra is added.
     */
    public static void openRolePlatform(Activity activity, JBeanAccountSaleChooseGameList.PlayFrom bean) {
        Intent intent = new Intent(activity, AccountSaleRolePlatformActivity.class);
        if (bean != null) intent.putExtra("extra_bean", bean);
        // The request code identifies this result in the caller's onActivityResult.
        activity.startActivityForResult(intent, AccountSaleRolePlatformActivity.REQUEST_CODE);
    }

    /**
     * The game id is passed as a string under "extra_id", not as an int.
     */
    public static void openBargainList(Activity activity, String gameId) {
        Intent intent = new Intent(activity, BargainListActivity.class);
        intent.putExtra("extra_id", gameId);
        activity.startActivity(intent);
    }

    /**
     * game must not be null, because its id is read without a check.
     */
    public static void openCouponList(Activity activity, BeanGame game) {
        CouponListActivity.start(activity, game.getId());
    }

    /**
     * A null or empty home URL falls back to the experience help URL from H5Urls.
     */
    public static void openWebView(Activity activity) {
        String url = UserManager.getInstance().getWebHomeUrl();
        WebViewActivity.start(activity, TextUtils.isEmpty(url) ? H5Urls.expHelpUrl() : url);
    }

    /**
     * The whole game bean is put in the intent, so BeanGame must be a type that putExtra accepts,
     * such as Serializable or Parcelable.
     */
    public static void openGameGift(Context context, BeanGame game) {
        Intent intent = new Intent(context, GameDetailGiftActivity.class);
        intent.putExtra("extra_game", game);
        context.startActivity(intent);
    }

    public static void openNewGame(Activity activity, int type) {
        Intent intent = new Intent(activity, GameNewGameActivity.class);
        intent.putExtra("extra_type", type);
        activity.startActivity(intent);
    }

    /**
     * Uses the same fallback as openWebView but with the pay URL and the pay help page, and opens
     * the page without a toolbar.
     */
    public static void openWebViewNoToolbar(Activity activity) {
        String payUrl = UserManager.getInstance().getPayUrl();
        WebViewActivity.startNoToolBar(activity, TextUtils.isEmpty(payUrl) ? H5Urls.payHelpUrl() : payUrl);
    }

    /**
     * Uses the same "extra_game" key as openGameGift, so both screens read the bean the same way.
     */
    public static void openRebateHistory(Context context, BeanGame game) {
        Intent intent = new Intent(context, PreviousRebateActivity.class);
        intent.putExtra("extra_game", game);
        context.startActivity(intent);
    }

}
