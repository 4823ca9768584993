// Stand-in for the app's own HTTP server (which can't be had): gift codes, coupons, the user's
// sub-accounts in a game (kept in TradeState) and rebate applications, kept in WelfareState. JSON names are those of the
// app's beans (BeanCard, JBeanAllCoupon, BeanCoupon, JBeanXiaoHaoChooseAccount, BeanMyFanli, ...).
package stubserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Request;
import stubserver.Store.User;
import stubserver.WelfareState.Claim;
import stubserver.WelfareState.Coupon;
import stubserver.WelfareState.Gift;
import stubserver.WelfareState.Rebate;
import stubserver.TradeState.Xiaohao;

import static stubserver.GameDetailRoutes.game;
import static stubserver.GameDetailRoutes.games;
import static stubserver.GameDetailRoutes.num;
import static stubserver.GameDetailRoutes.page;
import static stubserver.GameDetailRoutes.state;
import static stubserver.GameDetailRoutes.str;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.reply;
import static stubserver.UserRoutes.withUser;

public class WelfareRoutes {

    public static void register(StubServer server) {
        // gifts
        server.route("api/card/index", r -> cardIndex(r));
        server.route("api/card/read", r -> {
            Gift gift = state(r).gift(r.getInt("cardId", 0));
            return gift == null ? fail(0, "礼包不存在") : ok(card(r, gift, r.user()));
        });
        server.route("api/card/get", r -> withUser(r, user -> takeCard(r, user)));
        server.route("api/card/mine", r -> withUser(r, user -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Gift gift : state(r).giftsOf(user.userId)) {
                list.add(card(r, gift, user));
            }
            return ok(cardList(page(list, r.getInt("page", 1), 20), null));
        }));
        // the gift centre: the games (with their gift counts) whose title holds the keyword
        server.route("api/card/cardList", r -> {
            String keyword = r.get("keyword", "");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> game : games(r)) {
                if (keyword.isEmpty() || str(game.get("title")).contains(keyword)) {
                    list.add(GameDetailRoutes.forUser(r, game));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", page(list, r.getInt("page", 1), 20));
            return ok(data);
        });
        server.route("api/xiaohao/myListByGameId", r -> withUser(r, user -> myAccounts(r, user, r.get("gameId"))));
        server.route("api/xiaohao/myListByCard", r -> withUser(r, user -> {
            Gift gift = state(r).gift(r.getInt("cardId", 0));
            return gift == null ? fail(0, "礼包不存在") : myAccounts(r, user, gift.gameId);
        }));
        server.route("api/xiaohao/allPayerList", r -> withUser(r, user -> allAccounts(r, user)));

        // coupons
        server.route("api/coupon/coupon", r -> {
            Map<String, Object> game = game(r, r.get("gameId"));
            if (game == null) {
                return fail(0, "游戏不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", allCoupons(r, game, r.user()));
            return ok(data);
        });
        server.route("api/coupon/couponList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> game : games(r)) {
                list.addAll(allCoupons(r, game, r.user()));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", page(list, r.getInt("page", 1), 20));
            return ok(data);
        });
        server.route("api/coupon/gameCoupons", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", page(games(r), r.getInt("page", 1), 20));
            return ok(data);
        });
        server.route("api/coupon/take", r -> withUser(r, user -> takeCoupon(r, user)));
        server.route("api/coupon/takeByGameId", r -> withUser(r, user -> takeAllCoupons(r, user)));
        server.route("api/coupon/checkCoupon", r -> withUser(r, user -> {
            Coupon coupon = state(r).coupon(r.getInt("couponId", 0));
            if (coupon == null) {
                return fail(0, "代金券不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("status", state(r).claimOf(user.userId, coupon) == null && coupon.taken < coupon.total ? 1 : 0);
            return ok(data);
        }));
        server.route("api/coupon/mine", r -> withUser(r, user -> myCoupons(r, user)));

        // rebates
        server.route("api/rebate/gameList", r -> {
            String keyword = r.get("keyword", "");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> game : games(r)) {
                if (keyword.isEmpty() || str(game.get("title")).contains(keyword)) {
                    list.add(game);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", page(list, r.getInt("page", 1), 20));
            return ok(data);
        });
        server.route("api/rebate/myDayPay", r -> withUser(r, user -> dayPay(r, user)));
        server.route("api/rebate/submit", r -> withUser(r, user -> submitRebate(r, user)));
        server.route("api/rebate/getList", r -> withUser(r, user -> rebateList(r, user)));
    }

    // ---- gifts ----

    /** BeanCard: with the user's code once issued; remain is what is left of the stock. */
    static Map<String, Object> card(Request r, Gift gift, User user) {
        Map<String, Object> game = game(r, gift.gameId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(gift.id));
        m.put("title", gift.title);
        m.put("cardbody", gift.body);
        m.put("cardtext", gift.usage);
        m.put("remain", gift.stock.size());
        m.put("cardpass", user == null ? "" : gift.issued.getOrDefault(user.userId, ""));
        m.put("xh_id", user == null || !gift.issuedTo.containsKey(user.userId) ? "" : String.valueOf(gift.issuedTo.get(user.userId)));
        m.put("game_id", gift.gameId);
        if (game != null) {
            m.put("game_title", game.get("title"));
            m.put("titlepic", game.get("titlepic"));
            m.put("game", game);
        }
        m.put("starttime", WelfareState.now() - 30 * WelfareState.DAY);
        m.put("endtime", WelfareState.now() + 30 * WelfareState.DAY);
        return m;
    }

    static Map<String, Object> cardList(List<Map<String, Object>> list, List<Map<String, Object>> hot) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("hotData", hot == null ? new ArrayList<>() : hot);
        data.put("list", list);
        return data;
    }

    /** JBeanCardList.DataBean: the gifts of a game (all on page 1). */
    static Map<String, Object> cardIndex(Request r) {
        Map<String, Object> game = game(r, r.get("gameId"));
        if (game == null) {
            return fail(0, "游戏不存在");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        if (r.getInt("page", 1) == 1) {
            for (Gift gift : state(r).gifts(str(game.get("id")), str(game.get("title")))) {
                list.add(card(r, gift, r.user()));
            }
        }
        return ok(cardList(list, null));
    }

    /** JBeanGetCardNumber: the user's code of the gift, issued once from the stock to a sub-account of the user. */
    static Map<String, Object> takeCard(Request r, User user) {
        WelfareState state = state(r);
        Gift gift = state.gift(r.getInt("cardId", 0));
        if (gift == null) {
            return fail(0, "礼包不存在");
        }
        if (gift.issued.containsKey(user.userId)) {
            return reply(1, "你已领取过该礼包，礼包码：" + gift.issued.get(user.userId), card(r, gift, user));
        }
        Xiaohao account = TradeRoutes.own(r, user, r.getInt("xhId", 0));
        if (account == null || !account.gameId.equals(gift.gameId)) {
            return fail(0, "请选择该游戏的小号");
        }
        String code = state.issue(gift, user.userId, account.id);
        if (code == null) {
            return fail(0, "礼包已被领完");
        }
        return reply(1, "领取成功，礼包码：" + code, card(r, gift, user));
    }

    // ---- sub-accounts ----

    /** JBeanXiaoHaoChooseAccount.DataBean: the user's sub-accounts in the game (TradeState keeps them). */
    static Map<String, Object> myAccounts(Request r, User user, String gameId) {
        if (game(r, gameId) == null) {
            return fail(0, "游戏不存在");
        }
        TradeRoutes.state(r).xiaohaosIn(user.userId, gameId);
        return ok(TradeRoutes.accounts(r, user, gameId, 1));
    }

    /** JBeanXiaoHaoAllPlayer.DataBean: the user's sub-accounts, of the games whose title holds the keyword. */
    static Map<String, Object> allAccounts(Request r, User user) {
        String keyword = r.get("keyword", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> game : games(r)) {
            String title = str(game.get("title"));
            if (!keyword.isEmpty() && !title.contains(keyword)) {
                continue;
            }
            List<Xiaohao> accounts = keyword.isEmpty() ? new ArrayList<>() : TradeRoutes.state(r).xiaohaosIn(user.userId, str(game.get("id")));
            if (keyword.isEmpty()) {
                for (Xiaohao account : TradeRoutes.state(r).xiaohaosOf(user.userId, "")) {
                    if (account.gameId.equals(str(game.get("id")))) {
                        accounts.add(account);
                    }
                }
            }
            for (Xiaohao account : accounts) {
                Map<String, Object> status = new LinkedHashMap<>();
                status.put("str", "正常");
                status.put("color", "#32B768");
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", account.id);
                m.put("nickname", account.nickname);
                m.put("gameName", title);
                m.put("gameIcon", game.get("titlepic"));
                m.put("pkgName", game.get("package_name"));
                m.put("loginTime", account.createTime);
                m.put("statusInfo", status);
                list.add(m);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", page(list, r.getInt("page", 1), 20));
        return ok(data);
    }

    // ---- coupons ----

    /** JBeanAllCoupon.DataBean.BeanAllCoupon list: the coupons of a game, takeStatus for the user. */
    static List<Map<String, Object>> allCoupons(Request r, Map<String, Object> game, User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Coupon coupon : state(r).coupons(str(game.get("id")), str(game.get("title")))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", coupon.id);
            m.put("game_id", num(coupon.gameId));
            m.put("package_name", game.get("package_name"));
            m.put("title", coupon.title);
            m.put("titlepic", game.get("titlepic"));
            m.put("money", String.valueOf(coupon.money));
            m.put("reachMoney", String.valueOf(coupon.reachMoney));
            m.put("period", coupon.periodDays);
            m.put("periodTitle", "领取后" + coupon.periodDays + "天内有效");
            m.put("remainPercent", (coupon.total - coupon.taken) * 100 / coupon.total);
            m.put("takeStatus", user != null && state(r).claimOf(user.userId, coupon) != null);
            m.put("createTime", WelfareState.now());
            m.put("expireTime", WelfareState.now() + coupon.periodDays * WelfareState.DAY);
            list.add(m);
        }
        return list;
    }

    /** JBeanGameDetail.Coupon: the game's coupons and how many the user took. */
    static Map<String, Object> couponBlock(Request r, Map<String, Object> game) {
        User user = r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        int sum = 0;
        int taken = 0;
        for (Coupon coupon : state(r).coupons(str(game.get("id")), str(game.get("title")))) {
            list.add(beanCoupon(coupon, null));
            sum += coupon.money;
            if (user != null && state(r).claimOf(user.userId, coupon) != null) {
                taken++;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("count", list.size());
        m.put("take_count", taken);
        m.put("list", list);
        m.put("sum", String.valueOf(sum));
        return m;
    }

    /** BeanCoupon: a coupon, as the user holds it when claimed. */
    static Map<String, Object> beanCoupon(Coupon coupon, Claim claim) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(coupon.id));
        m.put("game_id", coupon.gameId);
        m.put("title", coupon.title);
        m.put("money", String.valueOf(coupon.money));
        m.put("reachMoney", String.valueOf(coupon.reachMoney));
        m.put("period", coupon.periodDays + "天");
        m.put("getStatus", claim != null);
        if (claim != null) {
            m.put("createTime", claim.createTime);
            m.put("expireTime", claim.expireTime);
        }
        return m;
    }

    static int xhId(Request r, User user, String gameId) {
        Xiaohao account = TradeRoutes.own(r, user, r.getInt("xhId", 0));
        return account != null && account.gameId.equals(gameId) ? account.id : 0;
    }

    static Map<String, Object> takeCoupon(Request r, User user) {
        Coupon coupon = state(r).coupon(r.getInt("couponId", 0));
        if (coupon == null) {
            return fail(0, "代金券不存在");
        }
        if (state(r).claimOf(user.userId, coupon) != null) {
            return fail(0, "你已领取过该代金券");
        }
        if (!state(r).take(user.userId, coupon, xhId(r, user, coupon.gameId))) {
            return fail(0, "代金券已被领完");
        }
        countCoupons(r, user);
        return reply(1, "领取成功", null);
    }

    static Map<String, Object> takeAllCoupons(Request r, User user) {
        Map<String, Object> game = game(r, r.get("gameId"));
        if (game == null) {
            return fail(0, "游戏不存在");
        }
        int count = 0;
        for (Coupon coupon : state(r).coupons(str(game.get("id")), str(game.get("title")))) {
            if (state(r).take(user.userId, coupon, xhId(r, user, coupon.gameId))) {
                count++;
            }
        }
        countCoupons(r, user);
        return count == 0 ? fail(0, "没有可领取的代金券") : reply(1, "成功领取" + count + "张代金券", null);
    }

    /** The user's count of usable coupons (BeanUser.coupon, shown on the Mine tab). */
    static void countCoupons(Request r, User user) {
        int usable = 0;
        for (Claim claim : state(r).claims(user.userId)) {
            if (!claim.used && claim.expireTime >= WelfareState.now()) {
                usable++;
            }
        }
        user.coupon = usable;
    }

    /** JBeanCoupon.DataBean: the user's coupons; state 0 usable, 1 expired, 2 used. */
    static Map<String, Object> myCoupons(Request r, User user) {
        String wanted = r.get("state", "0");
        long now = WelfareState.now();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Claim claim : state(r).claims(user.userId)) {
            String status = claim.used ? "2" : claim.expireTime < now ? "1" : "0";
            if (status.equals(wanted)) {
                Map<String, Object> m = beanCoupon(claim.coupon, claim);
                Xiaohao account = TradeRoutes.state(r).xiaohaos.get(claim.xhId);
                m.put("xhName", account == null ? "" : account.nickname);
                list.add(m);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("couponList", page(list, r.getInt("page", 1), 20));
        return ok(data);
    }

    // ---- rebates ----

    /** The paying sub-account of the request, when it is the user's and of the request's game. */
    static Xiaohao payer(Request r, User user) {
        Xiaohao account = TradeRoutes.own(r, user, r.getInt("xhId", 0));
        String gameId = r.get("gameId", "");
        if (account == null) {
            return null;
        }
        if (gameId.isEmpty()) {
            // a game of view type 13 sends only its app id
            Map<String, Object> game = game(r, account.gameId);
            return game != null && str(game.get("app_id")).equals(r.get("appId", "")) ? account : null;
        }
        return account.gameId.equals(gameId) ? account : null;
    }

    /** The request's date as yyyy-MM-dd (the app sends the day unpadded, e.g. 2026-12-3). */
    static String day(Request r) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("yyyy-M-d").parse(r.get("date", "")));
        } catch (ParseException e) {
            return r.get("date", "");
        }
    }

    /** JBeanDayPay.DataBean: what the sub-account paid on that day, and the game's rebate rule. */
    static Map<String, Object> dayPay(Request r, User user) {
        Xiaohao account = payer(r, user);
        if (account == null) {
            return fail(0, "请选择该游戏的小号");
        }
        int sum = account.dayPay.getOrDefault(day(r), 0);
        if (sum == 0) {
            return fail(0, "该小号当天没有充值记录");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sum", String.valueOf(sum));
        data.put("rebateContent", rebateRule(game(r, account.gameId)));
        return ok(data);
    }

    static String rebateRule(Map<String, Object> game) {
        return "《" + str(game.get("title")) + "》单日充值满30元返10%，满100元返15%，以平台币发放";
    }

    static Map<String, Object> submitRebate(Request r, User user) {
        Xiaohao account = payer(r, user);
        if (account == null) {
            return fail(0, "请选择该游戏的小号");
        }
        String date = day(r);
        int sum = account.dayPay.getOrDefault(date, 0);
        if (sum == 0) {
            return fail(0, "该小号当天没有充值记录");
        }
        if (r.get("gameRoleName", "").trim().isEmpty() || r.get("gameArea", "").trim().isEmpty()) {
            return fail(0, "请填写区服和角色名");
        }
        if (state(r).rebateOf(account.id, date) != null) {
            return fail(0, "该小号当天的返利已申请过");
        }
        Rebate rebate = new Rebate();
        rebate.userId = user.userId;
        rebate.gameId = account.gameId;
        rebate.xhId = account.id;
        rebate.date = date;
        rebate.sum = sum;
        rebate.area = r.get("gameArea", "");
        rebate.roleName = r.get("gameRoleName", "");
        rebate.roleId = r.get("gameRoleId", "");
        rebate.contact = r.get("contact", "");
        rebate.remark = r.get("remark", "");
        state(r).addRebate(rebate);
        return reply(1, "提交成功，请等待审核", null);
    }

    /** BeanMyFanli list: the user's applications (status 0: all). */
    static Map<String, Object> rebateList(Request r, User user) {
        String[] names = {"审核中", "已发放", "已驳回"};
        int wanted = r.getInt("status", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Rebate rebate : state(r).rebates(user.userId)) {
            if (wanted != 0 && rebate.status != wanted) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(rebate.id));
            m.put("game", game(r, rebate.gameId));
            m.put("rechargeAmount", String.valueOf(rebate.sum));
            m.put("createTime", WelfareState.date(rebate.createTime));
            m.put("status", rebate.status);
            m.put("statusStr", names[rebate.status]);
            list.add(m);
        }
        return ok(page(list, r.getInt("page", 1), 20));
    }
}
