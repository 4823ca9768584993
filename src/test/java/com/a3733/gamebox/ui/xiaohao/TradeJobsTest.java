/*
 * Drives the sub-account trading screens under Robolectric against the stub server, and checks
 * both what the screens show and the TradeState objects the server keeps. Each test logs in
 * through ApiClient with the login helper, builds an activity with its extras, clicks views and
 * polls with waitFor until the screen or the state changes. When a screen starts another,
 * awaitStarted or next captures that intent, and the test builds the next screen from it. The rule
 * tests call TradeState or ApiClient directly, and Reply.await blocks until the reply arrives.
 * Tests use listingOf to pick a listing that has no specified buyer and no bargains, so the same
 * seed seller can serve several tests.
 */
package com.a3733.gamebox.ui.xiaohao;

import static com.a3733.gamebox.ScreenTestSupport.click;
import static com.a3733.gamebox.ScreenTestSupport.findText;
import static com.a3733.gamebox.ScreenTestSupport.next;
import static com.a3733.gamebox.ScreenTestSupport.server;
import static com.a3733.gamebox.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.a3733.gamebox.ScreenTestSupport;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanAccountSaleChooseGameList;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.bean.JBeanXiaoHaoTradeDetail;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.xiaohao.manage.XiaoHaoManageHomeActivity;
import com.a3733.gamebox.ui.zhuanyou.tab.GameTransFormExChangeActivity;
import com.a3733.gamebox.widget.dialog.TradeVideoDialog;
import com.xyzx.zxsq.R;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import api.ApiClient;
import app.service.AppSettings;
import app.service.UserManager2;
import stubserver.TradeState;
import stubserver.TradeState.Trade;
import stubserver.TradeState.Xiaohao;

/**
 * Sub-account trading through its screens against the replacement server: buy, sell, my listings
 * and orders, bargain, manage/recycle/redeem, game transfer; and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeJobsTest extends ScreenTestSupport {

    // ---- jobs ----

    @Test
    public void buyOpensThePayPageAndTheOrderStaysUnpaid() throws Exception {
        // The returned user's id is compared with the order's buyerId at 82.
        BeanUser buyer = login("trade_buyer", "buyer123");
        Trade listing = listingOf("trade_seller");
        // setup() runs the activity through create, start and resume, and the trade id extra tells
        // the detail screen which listing to load.
        AccountSaleDetailActivity detail = Robolectric.buildActivity(AccountSaleDetailActivity.class,
                new Intent().putExtra(AccountSaleDetailActivity.KEY_TRADE_ID, listing.id)).setup().get();
        TextView buy = detail.findViewById(R.id.btnBuySell);
        // The label is set only after the detail has loaded, so waiting on it means the title
        // check and the click below see the loaded listing.
        waitFor("the buy button", () -> "立即购买".contentEquals(buy.getText()));
        assertTrue(shows(detail, listing.title));

        click(buy);
        // The buy click opens a notice, and the test ticks its checkbox before pressing tvSure.
        Dialog notice = ShadowDialog.getLatestDialog();
        ((CheckBox) notice.findViewById(R.id.cbCheck)).setChecked(true);
        click(notice.findViewById(R.id.tvSure));
        // Confirming opens WebViewActivity, and awaitStarted polls the detail's started intents
        // until that screen appears.
        Intent pay = awaitStarted(detail, WebViewActivity.class);

        // lastOrder returns the last value the orders map yields, which here is the order the buy
        // just created.
        TradeState.Order order = lastOrder();
        assertTrue(pay.getStringExtra("url").endsWith("pay/xiaohao?orderId=" + order.id));
        assertEquals(buyer.getUserId(), order.buyerId);
        assertEquals(TradeState.O_UNPAID, order.status);
        // The new order moves the listing from selling to trading while the order itself stays
        // unpaid.
        assertEquals(TradeState.T_TRADING, listing.status);
        // The pay page must show the price cast to an int after the yuan sign, so a price of 120.0
        // is looked for as "￥120".
        String page = read(pay.getStringExtra("url"));
        assertTrue(page, page.contains("￥" + (int) listing.price) && page.contains("待付款"));
    }

    @Test
    public void aListingsShareCopiesTheLinkOfItsPage() throws Exception {
        // No login happens here; the detail and the share link are checked as whatever user is
        // current.
        Trade listing = listingOf("trade_seller");
        AccountSaleDetailActivity detail = Robolectric.buildActivity(AccountSaleDetailActivity.class,
                new Intent().putExtra(AccountSaleDetailActivity.KEY_TRADE_ID, listing.id)).setup().get();
        waitFor("the listing", () -> shows(detail, listing.title));
        click(detail.findViewById(R.id.ivShare));
        // The share icon opens a ShareCopyLinkDialog, and its confirm button puts the link on the
        // clipboard.
        waitFor("the share dialog", () -> ShadowDialog.getLatestDialog() instanceof com.a3733.gamebox.widget.dialog.ShareCopyLinkDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        String link = ((android.content.ClipboardManager) detail.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString();
        // The link is the base URL plus share?type=3&id= and the listing id, so for a listing with
        // id 7 it ends in share?type=3&id=7.
        assertEquals(server.getBaseUrl() + "share?type=3&id=" + listing.id, link);
        // Reading the copied link back checks that the server's share page carries the title and
        // the integer price.
        String page = read(link);
        assertTrue(page, page.contains(listing.title) && page.contains("￥" + (int) listing.price));
    }

    @Test
    public void sellListsTheSubAccountWithItsPicturesThenTakesItOffAndChangesItsPrice() throws Exception {
        BeanUser seller = login("trade_seller", "seller123");
        Xiaohao unlisted = null;
        // Picks the first of the seller's sub-accounts with no open trade; the null test keeps the
        // first match instead of the last, and if none matches, unlisted stays null and the start
        // call below throws.
        for (Xiaohao x : state().xiaohaosOf(seller.getUserId(), "")) {
            if (unlisted == null && state().openTradeOf(x.id) == null) {
                unlisted = x;
            }
        }
        Activity index = activity();
        // The 120 passed here is the price later asserted on the created trade.
        AccountSaleSecActivity.start(index, String.valueOf(unlisted.id), "青龙1服", "阿杰", "120", "");
        // next returns the AccountSaleSecActivity that index started, built from that intent.
        AccountSaleSecActivity sell = next(index, AccountSaleSecActivity.class);
        ((EditText) sell.findViewById(R.id.etGameTitle)).setText("满级老号低价出售");
        ((EditText) sell.findViewById(R.id.etGameDetail)).setText("装备齐全");
        // The add tile appears only after the picture list is laid out, so the click waits for it.
        waitFor("the add tile", () -> sell.findViewById(R.id.ivAddImage) != null);
        click(sell.findViewById(R.id.ivAddImage)); // a notice, then the gallery
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        // The gallery is started for a result; keeping its intent lets receiveResult answer that
        // same request.
        Intent pick = shadowOf(sell).getNextStartedActivityForResult().intent;
        ClipData shots = null;
        // Three temp files, each with a different last byte, become the clip items; the first one
        // creates the ClipData and the others are added to it.
        for (int i = 0; i < 3; i++) { // the pictures the gallery hands back
            File png = File.createTempFile("shot", ".png");
            Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, (byte) i});
            ClipData.Item item = new ClipData.Item(Uri.fromFile(png));
            if (shots == null) {
                shots = new ClipData("shots", new String[]{"image/png"}, item);
            } else {
                shots.addItem(item);
            }
        }
        Intent picked = new Intent();
        picked.setClipData(shots);
        shadowOf(sell).receiveResult(pick, Activity.RESULT_OK, picked);
        // sell.images fills as the picked files are taken in, and saving waits until all three are
        // there.
        waitFor("3 pictures", () -> sell.images.size() == 3);
        click(sell.findViewById(R.id.btnSale));
        Dialog notice = ShadowDialog.getLatestDialog();
        ((CheckBox) notice.findViewById(R.id.cbCheck)).setChecked(true);
        click(notice.findViewById(R.id.tvSure));
        // Saving opens MyTradeActivity, and its intent is kept so the list below is built with the
        // same extras.
        Intent mineIntent = awaitStarted(sell, MyTradeActivity.class);

        // openTradeOf finds the trade the save created for this sub-account; its images are URLs
        // on the server, and the first one is read back at 149.
        Trade created = state().openTradeOf(unlisted.id);
        assertEquals("满级老号低价出售", created.title);
        assertEquals(120, created.price, 0.001);
        assertEquals(TradeState.T_SELLING, created.status);
        assertEquals(3, created.images.size());
        assertTrue(read(created.images.get(0)).contains("PNG"));

        // under my listings, newest first: take it off, then change its price (with the SMS code)
        MyTradeActivity mine = Robolectric.buildActivity(MyTradeActivity.class, mineIntent).setup().get();
        // findViewById returns the first matching view, so tvAction and tvEdit below act on the
        // top row, which is this listing.
        String listed = "小号id：" + unlisted.id;
        waitFor(listed, () -> shows(mine, listed));
        click(mine.findViewById(R.id.tvAction));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        // created is the server's own object, so polling its status sees the change as soon as the
        // request is handled.
        waitFor("off the shelf", () -> created.status == TradeState.T_OFF);
        waitFor("the edit button", () -> mine.findViewById(R.id.tvEdit).isShown());
        click(mine.findViewById(R.id.tvEdit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm)); // only the price
        // The confirm opened the price form, a new dialog that is now the latest.
        Dialog price = ShadowDialog.getLatestDialog();
        ((EditText) price.findViewById(R.id.etPrice)).setText("100");
        // Asking for a code makes the store record one for the seller's mobile under type "8", and
        // the test reads it from there.
        click(price.findViewById(R.id.btnGetCode));
        waitFor("the SMS code", () -> server.getStore().getSmsCode(mobileOf(seller), "8") != null);
        ((EditText) price.findViewById(R.id.etSecurityCode)).setText(server.getStore().getSmsCode(mobileOf(seller), "8"));
        click(price.findViewById(R.id.tvSureChange));
        // The new price only lands with the right code; the exact compare works because 100 is a
        // whole number.
        waitFor("the new price", () -> created.price == 100);
    }

    @Test
    public void myTradeShowsTheSellersListingsAndTheBuyersOrders() throws Exception {
        BeanUser seller = login("trade_seller", "seller123");
        Trade listing = null; // the newest of his listings on sale heads the list
        // Keeps the seller's selling trade with the highest showTime; on a tie the strict > keeps
        // the one seen first.
        for (Trade t : state().trades.values()) {
            if (t.sellerId.equals(seller.getUserId()) && t.status == TradeState.T_SELLING
                    && (listing == null || t.showTime > listing.showTime)) {
                listing = t;
            }
        }
        String shown = "小号id：" + listing.xhId;
        MyTradeActivity mine = Robolectric.buildActivity(MyTradeActivity.class,
                new Intent().putExtra("page", 1).putExtra("child_page", 2)).setup().get(); // on sale
        waitFor(shown, () -> shows(mine, shown));
        assertTrue(shows(mine, "出售中"));

        // login saves the new user as the current one, so the next screen asks for the buyer's
        // orders.
        login("trade_buyer", "buyer123");
        Trade other = listingOf("trade_seller");
        String[] error = new String[1];
        // The order is made straight in TradeState; error would receive a message on failure and
        // is not checked.
        state().createOrder(UserManager2.getInstance().getUserId(), other.ssId, other.price, error);
        MyTradeActivity orders = Robolectric.buildActivity(MyTradeActivity.class,
                new Intent().putExtra("page", 0)).setup().get();
        waitFor("the unpaid order", () -> shows(orders, "待付款"));
    }

    @Test
    public void aBuyersOfferIsAppointedByTheSeller() throws Exception {
        BeanUser buyer = login("trade_buyer", "buyer123");
        Trade listing = listingOf("trade_seller");
        // extra_id carries the trade id as a string.
        BargainListActivity offers = Robolectric.buildActivity(BargainListActivity.class,
                new Intent().putExtra("extra_id", String.valueOf(listing.id))).setup().get();
        waitFor("the bargain button", () -> offers.findViewById(R.id.btnBargain).isShown());
        click(offers.findViewById(R.id.btnBargain));
        // The latest dialog can be null or another dialog before the offer opens, so the wait
        // checks for etPrice too.
        waitFor("the offer dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.etPrice) != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        ((EditText) offer.findViewById(R.id.etPrice)).setText("50");
        click(offer.findViewById(R.id.tvSubmit));
        // A sent offer shows under the bidder's nickname.
        waitFor("the offer", () -> shows(offers, buyer.getNickname()));

        login("trade_seller", "seller123");
        BargainListActivity answer = Robolectric.buildActivity(BargainListActivity.class,
                new Intent().putExtra("extra_id", String.valueOf(listing.id))).setup().get();
        waitFor("the offer", () -> shows(answer, buyer.getNickname()));
        // listingOf chose a listing with no bargains, so the first tvAppoint belongs to the
        // buyer's offer.
        click(answer.findViewById(R.id.tvAppoint));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        waitFor("the appointment", () -> buyer.getUserId().equals(listing.specifyUserId));
        // Appointing turns the offer into the listing's price, 50 here.
        assertEquals(50, listing.price, 0.001);
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp") // all of the seller's sub-accounts show at once
    public void manageRecycleAndRedeemASubAccount() throws Exception {
        BeanUser seller = login("trade_seller", "seller123");
        XiaoHaoManageHomeActivity manage = Robolectric.buildActivity(XiaoHaoManageHomeActivity.class).setup().get();
        Xiaohao kept = null;
        for (Xiaohao x : state().xiaohaosOf(seller.getUserId(), "")) {
            // Recycling needs a sub-account with no open trade and a positive pay sum, so the
            // credited gold is above zero.
            if (kept == null && state().openTradeOf(x.id) == null && x.paySum > 0) {
                kept = x;
            }
        }
        // The first sub-account in xiaohaosOf order is expected in the list; seeing its id text
        // means the manage list has loaded.
        String newest = "小号ID：" + state().xiaohaosOf(seller.getUserId(), "").get(0).id;
        waitFor(newest, () -> shows(manage, newest));

        XiaoHaoRecycleActivity recycle = Robolectric.buildActivity(XiaoHaoRecycleActivity.class).setup().get();
        String pay = "充值：" + (int) kept.paySum;
        waitFor(pay, () -> shows(recycle, pay));
        // findText returns the text view, and its parent row is the view that takes the click
        // selecting that sub-account.
        click((View) findText(recycle.findViewById(R.id.rvXiaoHao), pay).getParent());
        ((EditText) recycle.findViewById(R.id.etGameArea)).setText("青龙1服");
        // Gold is read before recycling so the exact credit can be checked.
        int goldBefore = server.getStore().userById(seller.getUserId()).gold;
        click(recycle.findViewById(R.id.btnRecycle));
        // The lambda below needs a variable that is never reassigned, so kept is copied once.
        Xiaohao recycled = kept;
        waitFor("the recycle", () -> recycled.recycled);
        // recycleGold derives the credit from paySum; the same number must show in the record and
        // in the redeem dialog.
        int gold = TradeState.recycleGold(kept.paySum);
        assertEquals(goldBefore + gold, server.getStore().userById(seller.getUserId()).gold);

        XiaoHaoRecycleRecordActivity records = Robolectric.buildActivity(XiaoHaoRecycleRecordActivity.class).setup().get();
        waitFor("the record", () -> shows(records, String.valueOf(gold)));
        click(records.findViewById(R.id.tvRedeem));
        // The redeem dialog's whole view tree is searched for the amount followed by " 金币".
        View redeem = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(findText(redeem, gold + " 金币"));
        click(findText(redeem, "确定赎回"));
        waitFor("the redemption", () -> !recycled.recycled);
        // Redeeming takes back exactly the credited gold, so the balance returns to goldBefore.
        assertEquals(goldBefore, server.getStore().userById(seller.getUserId()).gold);
    }

    @Test
    public void transferPointsBuyAGameCoupon() throws Exception {
        BeanUser buyer = login("trade_buyer", "buyer123");
        // Points are read before the exchange so the exact cost can be checked.
        int points = state().transferPoints(buyer.getUserId());
        // A BeanGame with only an id and a title is passed as the exchange screen's extra.
        BeanGame game = new BeanGame();
        game.setId("1001");
        game.setTitle("青云仙途");
        GameTransFormExChangeActivity exchange = Robolectric.buildActivity(GameTransFormExChangeActivity.class,
                new Intent().putExtra(GameTransFormExChangeActivity.BEAN_GAME, game)).setup().get();
        waitFor("the coupons", () -> exchange.findViewById(R.id.tvExChange) != null);
        click(exchange.findViewById(R.id.tvExChange));
        // android.R.id.button1 is the positive button of the confirm dialog.
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        // One exchange costs 100 points, and the newest entry of transferCoupons is the coupon it
        // made, worth 10 for game 1001.
        waitFor("the exchange", () -> state().transferPoints(buyer.getUserId()) == points - 100);
        TradeState.TransferCoupon coupon = state().transferCoupons.get(state().transferCoupons.size() - 1);
        assertEquals("1001", coupon.gameId);
        assertEquals(10, coupon.money);
    }

    // ---- the rules ----

    @Test
    public void theSellFormsVideoIsTheClipOfTheSubAccountsGame() throws Exception {
        BeanUser seller = login("trade_seller", "seller123");
        // The first sub-account's gameId decides which clip the chooser offers.
        Xiaohao account = state().xiaohaosOf(seller.getUserId(), "").get(0);
        Activity index = activity();
        AccountSaleSecActivity.start(index, String.valueOf(account.id), "青龙1服", "阿杰", "120", "");
        AccountSaleSecActivity sell = next(index, AccountSaleSecActivity.class);
        // rvVideo starts with the add tile as its only child.
        waitFor("the video's add tile", () -> sell.rvVideo.getChildCount() == 1);
        click(sell.rvVideo.getChildAt(0).findViewById(R.id.ivAddImage));
        TradeVideoDialog videos = (TradeVideoDialog) ShadowDialog.getLatestDialog();
        waitFor("the clip", () -> videos.recyclerView.getChildCount() == 1);
        click(videos.recyclerView.getChildAt(0));
        click(videos.findViewById(R.id.tvSure));
        // The chosen URL is the base URL plus video/, the game id and .mp4, so game 1001 gives
        // video/1001.mp4, and it must be the only entry.
        assertEquals(List.of(server.getBaseUrl() + "video/" + account.gameId + ".mp4"), sell.videos);
    }

    @Test
    public void anEditSavedWithoutOpeningTheVideoChooserKeepsTheListingsVideo() throws Exception {
        login("trade_seller", "seller123");
        Trade listing = listingOf("trade_seller");
        String video = server.getBaseUrl() + "video/" + listing.gameId + ".mp4";
        // Setting the URL on the server's object makes the detail fetched next carry it.
        listing.videoUrl = video;
        Reply<JBeanXiaoHaoTradeDetail> item = new Reply<>();
        // The fetched detail becomes the edit screen's trade_bean extra once item.await returns
        // it.
        ApiClient.getInstance().getTradeItemDetail(activity(), String.valueOf(listing.id), item);
        XiaoHaoEditTradeActivity edit = Robolectric.buildActivity(XiaoHaoEditTradeActivity.class,
                new Intent().putExtra("trade_bean", item.await().result.getData())).setup().get();
        click(edit.findViewById(R.id.rlChooseRolePlatform)); // the role's platform: 安卓
        // The platform chooser is answered through receiveResult with a PlayFrom of id "1".
        JBeanAccountSaleChooseGameList.PlayFrom android = new JBeanAccountSaleChooseGameList.PlayFrom();
        android.setName("安卓");
        android.setId("1");
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("play_from_bean", android));
        click(edit.findViewById(R.id.btnBuy));
        Dialog notice = ShadowDialog.getLatestDialog();
        ((CheckBox) notice.findViewById(R.id.cbCheck)).setChecked(true);
        click(notice.findViewById(R.id.tvSure));
        // The edit screen finishes after a successful save, and only then is the video compared.
        waitFor("the edit", edit::isFinishing);
        assertEquals(video, listing.videoUrl);
    }

    @Test
    public void aCancelledOrderDeletedByItsBuyerLeavesHisOrders() throws Exception {
        BeanUser buyer = login("trade_buyer", "buyer123");
        Trade listing = listingOf("trade_seller");
        // The throwaway one-slot array takes any error message.
        TradeState.Order order = state().createOrder(buyer.getUserId(), listing.ssId, listing.price, new String[1]);
        MyTradeActivity orders = Robolectric.buildActivity(MyTradeActivity.class,
                new Intent().putExtra("page", 0)).setup().get();
        String shown = "小号id：" + listing.xhId;
        waitFor(shown, () -> shows(orders, shown));
        TextView change = orders.findViewById(R.id.tvChange); // the newest order's
        // A fresh unpaid order offers cancel on tvChange; once it is cancelled, the same button
        // offers delete.
        assertEquals("取消", change.getText().toString());
        click(change);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvCancelPay));
        waitFor("the cancel", () -> order.status == TradeState.O_CANCELLED);
        waitFor("删除", () -> "删除".contentEquals(((TextView) orders.findViewById(R.id.tvChange)).getText()));
        click(orders.findViewById(R.id.tvChange));
        // The delete confirm is an AlertDialog, and its positive button confirms.
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
        // Deleting sets the order's deleted flag and drops its row from the buyer's list.
        waitFor("the order gone", () -> order.deleted && !shows(orders, shown));
    }

    @Test
    public void aListingTheSellerTookOffCannotBeBought() throws Exception {
        BeanUser buyer = login("trade_buyer", "buyer123");
        Trade listing = listingOf("trade_seller");
        // changeTradeStatus returns an error message, or null on success, and it refuses anyone
        // but the seller.
        assertEquals("只能修改自己的商品", state().changeTradeStatus(buyer.getUserId(), listing, TradeState.T_OFF));
        assertEquals(null, state().changeTradeStatus(listing.sellerId, listing, TradeState.T_OFF));
        Reply<com.a3733.gamebox.bean.JBeanXiaoHaoCreateOrder> order = new Reply<>();
        // The request sends the ssId and the price as strings; the server refuses a listing that
        // is off the shelf.
        ApiClient.getInstance().createXiaohaoOrder(activity(), String.valueOf(listing.ssId), String.valueOf(listing.price), order);
        assertEquals("该商品已下架或已售出", order.await().errorMsg);
        // The refused order leaves the listing off the shelf.
        assertEquals(TradeState.T_OFF, listing.status);
    }

    @Test
    public void anUnpaidOrderStaysUnpaidUntilTheTestRoutePaysIt() throws Exception {
        BeanUser buyer = login("trade_buyer", "buyer123");
        Trade listing = listingOf("trade_seller");
        // The account object is checked for its owner before and after payment.
        Xiaohao account = state().xiaohaos.get(listing.xhId);
        int sellerPtb = server.getStore().userById(listing.sellerId).ptb;
        Reply<com.a3733.gamebox.bean.JBeanXiaoHaoCreateOrder> created = new Reply<>();
        ApiClient.getInstance().createXiaohaoOrder(activity(), String.valueOf(listing.ssId), String.valueOf(listing.price), created);
        int orderId = created.await().result.getData().getOrderId();
        read(server.getBaseUrl() + "pay/xiaohao?orderId=" + orderId); // the pay page: seen, not paid
        assertEquals(TradeState.O_UNPAID, state().orders.get(orderId).status);
        assertEquals(listing.sellerId, account.userId);

        // The test route answers with "code":1 when it pays an order.
        assertTrue(read(server.getBaseUrl() + "test/payXiaohaoOrder?orderId=" + orderId).contains("\"code\":1"));
        assertEquals(TradeState.O_PAID, state().orders.get(orderId).status);
        assertEquals(TradeState.T_SOLD, listing.status);
        assertEquals(buyer.getUserId(), account.userId);
        // The seller gains gainPtb of the listing price, on top of what he held before.
        assertEquals(sellerPtb + TradeState.gainPtb(listing.price), server.getStore().userById(listing.sellerId).ptb);
        // paid once: a second payment is refused
        assertTrue(read(server.getBaseUrl() + "test/payXiaohaoOrder?orderId=" + orderId).contains("\"code\":0"));
    }

    @Test
    public void onlyTheListingsSellerSettlesABargain() throws Exception {
        BeanUser buyer = login("trade_buyer", "buyer123");
        Trade listing = listingOf("trade_seller");
        String[] error = new String[1];
        // The offer of 20 is placed straight in TradeState and starts with status 0.
        TradeState.Bargain offer = state().submitBargain(buyer.getUserId(), listing, 20, error);
        Reply<com.a3733.gamebox.bean.JBeanBase> byBuyer = new Reply<>();
        // Appointing through the API as the buyer is refused, and the offer and the listing stay
        // as they were.
        ApiClient.getInstance().appointBargainUser(activity(), String.valueOf(listing.id), String.valueOf(offer.id), "20", byBuyer);
        assertEquals("只有卖家可以处理出价", byBuyer.await().errorMsg);
        assertEquals(0, offer.status);
        assertEquals("", listing.specifyUserId);

        // The price before appointing is kept so the cancel can be checked against it.
        double price = listing.price;
        assertEquals(null, state().appoint(listing.sellerId, listing, offer));
        assertEquals(20, listing.price, 0.001);
        Reply<com.a3733.gamebox.bean.JBeanBase> cancelByBuyer = new Reply<>();
        ApiClient.getInstance().cancelBargain(activity(), String.valueOf(listing.id), String.valueOf(offer.id), cancelByBuyer);
        assertEquals("只有卖家可以处理出价", cancelByBuyer.await().errorMsg);
        // Cancelling by the seller restores that earlier price and clears the specified user.
        assertEquals(null, state().cancelAppoint(listing.sellerId, listing, offer));
        assertEquals(price, listing.price, 0.001);
        assertEquals("", listing.specifyUserId);
    }

    // ---- helpers ----

    static TradeState state() {
        // The tests read and change the objects of this TradeState directly, and the server sees
        // each change.
        return server.getStore().part(TradeState.class);
    }

    static Activity activity() {
        // A bare Activity serves as the context for ApiClient calls and as the starter for static
        // start methods.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A listing on sale of the seed seller (the newest one that no other test has used). */
    static Trade listingOf(String username) {
        String sellerId = server.getStore().userByName(username).userId;
        Trade found = null;
        // The first trade in map order that passes all four checks wins; listings with a specified
        // user or any bargain are skipped because other tests have used them.
        for (Trade t : state().trades.values()) {
            if (found == null && t.sellerId.equals(sellerId) && t.status == TradeState.T_SELLING
                    && t.specifyUserId.isEmpty() && state().bargainsOf(t.id).isEmpty()) {
                found = t;
            }
        }
        // Fails with "no listing left" once no trade passes the checks.
        assertNotNull("no listing left", found);
        return found;
    }

    static TradeState.Order lastOrder() {
        TradeState.Order last = null;
        // Walks every order and keeps the last one the map yields.
        for (TradeState.Order o : state().orders.values()) {
            last = o;
        }
        return last;
    }

    /** Logs in through ApiClient and keeps the user as the app does after its login screen. */
    static BeanUser login(String username, String password) throws Exception {
        Reply<JBeanUser> login = new Reply<>();
        // The null arguments and "86" go in as they stand, and await gives the reply whose data is
        // the user.
        ApiClient.getInstance().login(activity(), username, password, null, null, null, "86", login);
        BeanUser user = login.await().result.getData();
        // saveUser makes this user the current one, so a second login within a test switches
        // users.
        UserManager2.getInstance().saveUser(null, user);
        AppSettings.getInstance().ensureUuid(RuntimeEnvironment.getApplication()); // as the app's start does
        return user;
    }

    static Intent awaitStarted(Activity from, Class<?> screen) throws InterruptedException {
        Intent[] started = new Intent[1];
        // getNextStartedActivity consumes one intent on each poll, so intents for other screens
        // are dropped while waiting, and the first match is kept.
        waitFor(screen.getSimpleName(), () -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }

    static String mobileOf(BeanUser user) {
        // The seller's mobile comes from the store's user record, because the SMS code is filed
        // under it.
        return server.getStore().userById(user.getUserId()).mobile;
    }

    static boolean shows(Activity activity, String text) {
        // The whole window is searched, including dialogs' text only when they share the window.
        return findText(activity.getWindow().getDecorView(), text) != null;
    }

}
