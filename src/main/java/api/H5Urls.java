/*
 * Builds web page addresses by joining a base URL from AppEnvironment with a fixed relative path.
 * No method keeps state, so each call reads the current environment. Most pages use getBaseUrl,
 * while hjgfUrl and upAgreementUrl use getStaticBaseUrl instead. The agreement, privacy,
 * disclaimer, custody, license and weixin pages also get the segment from channelSuffix.
 */
package api;

public class H5Urls {

    public static String agreementUrl() {
        // Example: with a base of B, the result is B + "html/agreement/c/agg03". Paths have no
        // leading slash, so the base must end with one.
        return baseUrl() + "html/agreement" + channelSuffix();
    }

    public static String baseUrl() {
        return AppEnvironment.getInstance().getBaseUrl();
    }

    public static String channelSuffix() {
        // Has a leading slash and no trailing one, so it can only go at the end of a path;
        // changing it changes every page that appends it.
        return "/c/agg03";
    }

    public static String payHelpUrl() {
        // Help pages sit under api/html, while mission, comment and other web pages sit under h5/.
        return baseUrl() + "api/html/payHelp";
    }

    public static String privacyUrl() {
        return baseUrl() + "html/privacy" + channelSuffix();
    }

    public static String zyShowUrl() {
        return baseUrl() + "h5/zhuanyou/zyShow";
    }

    public static String zyDetailUrl() {
        return baseUrl() + "h5/zhuanyou/zyDetail";
    }

    public static String zyExplainUrl() {
        return baseUrl() + "h5/zhuanyou/zyExplain";
    }

    public static String newcomerMissionUrl() {
        return baseUrl() + "h5/mission/newcomer";
    }

    public static String dailyMissionUrl() {
        return baseUrl() + "h5/mission/daily";
    }

    public static String requiteUrl() {
        return baseUrl() + "h5/requite/index";
    }

    public static String gameCardUrl() {
        return baseUrl() + "h5/game_card/index";
    }

    public static String tradeExplainUrl() {
        return baseUrl() + "h5/html/tradeexplain";
    }

    public static String hjgfUrl() {
        // Unlike most pages here, this reads the static base URL, which may differ from baseUrl,
        // and it gets no channel suffix.
        return AppEnvironment.getInstance().getStaticBaseUrl() + "html/hjgf";
    }

    public static String upAgreementUrl() {
        return AppEnvironment.getInstance().getStaticBaseUrl() + "h5/apk/upAgreement";
    }

    public static String achievementUrl() {
        return baseUrl() + "h5/mission/achievement";
    }

    public static String feedbackUrl() {
        return baseUrl() + "h5/html/feedback";
    }

    public static String gameRecommendUrl() {
        return baseUrl() + "h5/game_recommend/index";
    }

    public static String weixinUrl() {
        return baseUrl() + "h5/weixin/index" + channelSuffix();
    }

    public static String firstChargeUrl() {
        return baseUrl() + "h5/firstcharge/index";
    }

    public static String goldHelpUrl() {
        return baseUrl() + "api/html/gold_help";
    }

    public static String disclaimerUrl() {
        return baseUrl() + "html/disclaimer" + channelSuffix();
    }

    public static String gameQuestionUrl() {
        return baseUrl() + "h5/html/gameQuestion";
    }

    public static String reportUrl() {
        return baseUrl() + "h5/comment/report";
    }

    public static String standardUrl() {
        return baseUrl() + "h5/comment/standard";
    }

    public static String custodyUrl() {
        return baseUrl() + "html/custody" + channelSuffix();
    }

    public static String missionIndexUrl() {
        return baseUrl() + "h5/mission/index";
    }

    public static String apkIndexUrl() {
        return baseUrl() + "h5/apk/index";
    }

    public static String shareActivityUrl() {
        return baseUrl() + "h5/html/shareActivity";
    }

    public static String useGuideUrl() {
        return baseUrl() + "h5/html/useGuide";
    }

    public static String licenseUrl() {
        return baseUrl() + "html/license" + channelSuffix();
    }

    public static String couponExplainUrl() {
        return baseUrl() + "h5/html/couponExplain";
    }

    public static String expHelpUrl() {
        return baseUrl() + "api/html/expHelp";
    }

    public static String ptbHelpUrl() {
        return baseUrl() + "api/html/ptb_help";
    }
}
