// Stand-in for the app's own HTTP server (which can't be had): the web pages the app opens in its
// WebViews (agreement and privacy pages, help pages, the service centre, the trial-play rules, a game's report),
// plain HTML. Pages that need the user ask the app's "BOX" bridge (BOX.getToken(), BOX.showActivity(...)).
package stubserver;

public class WebPages {

    /** path, title, text (paragraphs split by '|') */
    static final String[][] PAGES = {
            {"html/agreement/c/agg03", "用户协议", "欢迎使用本游戏平台。注册或使用本平台即表示您同意本协议。"
                    + "|您应妥善保管账号和密码，因个人原因造成的损失由您自行承担。"
                    + "|您不得利用本平台从事违法活动，不得发布侵犯他人权益的内容。"},
            {"html/privacy/c/agg03", "隐私政策", "我们仅为提供服务收集必要的信息：设备信息、账号信息和实名认证信息。"
                    + "|未经您的授权，我们不会与第三方共享您的个人信息。"
                    + "|您可以在“我的”页面访问、更正或删除您的个人信息，也可以注销账号。"},
            {"html/disclaimer/c/agg03", "免责声明", "平台上的游戏由其开发者提供，平台对游戏内容不作担保。"},
            {"html/custody/c/agg03", "家长监护", "未成年人应在家长监护下适度游戏，合理安排时间。"},
            {"html/license/c/agg03", "许可协议", "本软件仅供个人非商业使用，不得反向工程或再分发。"},
            {"api/html/payHelp", "充值帮助", "充值未到账时请保留订单号，在“我的”-“客服”中联系客服处理。"},
            {"h5/html/useGuide", "新手指南", "在首页挑选游戏，点下载安装；在“我的”中查看收藏、足迹和福利。"},
            {"h5/html/couponExplain", "代金券说明", "代金券在游戏内充值时抵扣，每张限用一次，过期作废。"},
            {"h5/html/gameQuestion", "游戏问答说明", "问答由玩家互相解答，请文明发言。"},
            {"h5/comment/standard", "评论规范", "评论须与游戏相关，禁止广告、辱骂和违法内容。"},
            {"h5/trial_play/rule", "试玩规则", "领取试玩任务后，下载并试玩该游戏即可领取金币奖励。"
                    + "|每个任务每人限领一次，名额满后不能再领取。"},
    };

    public static void register(StubServer server) {
        for (String[] page : PAGES) {
            server.page(page[0], r -> page(page[1], "<p>" + page[2].replace("|", "</p><p>") + "</p>"));
        }
        // the app's single-page site: getPageUrl() + "#/kefu", "#/feedback"; the part after # picks the view
        server.page("page/", r -> page("客服中心",
                "<div id='kefu'><p>客服在线时间：每天 9:00-22:00</p>"
                        + "<p><a href='javascript:BOX.openQQ(\"800000000\")'>QQ客服：800000000</a></p>"
                        + "<p><a href='javascript:BOX.sendEmail(\"service@box.example\")'>客服邮箱：service@box.example</a></p>"
                        + "<p><a href='javascript:BOX.showActivity(\"com.a3733.gamebox.ui.user.UserFeedbackActivity\")'>意见反馈</a></p>"
                        + "<p><a href='../api/html/payHelp'>充值帮助</a> <a href='../h5/html/useGuide'>新手指南</a></p></div>"
                        + "<p id='user'></p><script>var t=window.BOX&&BOX.getToken();"
                        + "document.getElementById('user').innerText=t?'已登录':'未登录，登录后客服可查到您的账号';</script>"));
        server.page("h5/html/feedback", WebPages::feedbackPage);
    }

    /**
     * A game's report (H5Urls.feedbackUrl, ?gameId=): the report categories are links that pick or drop one (the
     * picked ones ride in the address), the form sends the report through the server's report call
     * (MineRoutes.report: a report without a category is refused) and shows its answer.
     */
    static String feedbackPage(StubServer.Request r) {
        Catalogue.Game game = Catalogue.of(r.store).game(r.get("gameId"));
        java.util.List<String> picked = MineRoutes.ids(r.get("reportCate", ""));
        String answer = "";
        if ("POST".equals(r.method)) {
            Store.User user = r.user();
            answer = "<p><b>" + (user == null ? "请先登录" : MineRoutes.report(r, user).get("msg")) + "</b></p>";
        }
        StringBuilder b = new StringBuilder(answer).append("<p>游戏：").append(game == null ? "" : game.title)
                .append("</p><p>反馈类型：</p>");
        for (String[] cate : MineRoutes.REPORT_CATES) {
            java.util.List<String> next = new java.util.ArrayList<>(picked);
            if (!next.remove(cate[0])) {
                next.add(cate[0]);
            }
            b.append("<p><a href=\"feedback?gameId=").append(r.get("gameId", "")).append("&amp;token=")
                    .append(r.get("token", "")).append("&amp;reportCate=").append(String.join(",", next)).append("\">")
                    .append(cate[1]).append("</a>").append(picked.contains(cate[0]) ? " 已选" : "").append("</p>");
        }
        b.append("<form method=\"post\"><input type=\"hidden\" name=\"token\" value=\"").append(r.get("token", ""))
                .append("\"><input type=\"hidden\" name=\"gameId\" value=\"").append(r.get("gameId", ""))
                .append("\"><input type=\"hidden\" name=\"gameTitle\" value=\"").append(game == null ? "" : game.title)
                .append("\"><input type=\"hidden\" name=\"reportCate\" value=\"").append(String.join(",", picked))
                .append("\"><p><input name=\"content\" placeholder=\"问题描述\"></p>")
                .append("<p><input name=\"contact\" placeholder=\"联系方式\"></p><button>提交反馈</button></form>");
        return GoldRoutes.html("问题反馈", b.toString());
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'>"
                + "<meta name='viewport' content='width=device-width,initial-scale=1'><title>" + title + "</title></head>"
                + "<body><h3>" + title + "</h3>" + body + "</body></html>";
    }
}
