/*
 * Builds page addresses by appending a fixed hash route to the page base URL, which is read from
 * the AppEnvironment singleton on each call.
 */
package api;

public class AppPageUrls {
    public static String pageBaseUrl() {
        return AppEnvironment.getInstance().getPageUrl();
    }

    public static String goldCoinPageUrl() {
        return pageBaseUrl() + "#/gold_coin";
    }

    public static String welfarePageUrl() {
        return pageBaseUrl() + "#/welfare";
    }

    public static String feedbackPageUrl() {
        return pageBaseUrl() + "#/feedback";
    }

    public static String kefuPageUrl() {
        return pageBaseUrl() + "#/kefu";
    }
}
