/*
 * Builds pages under the float base URL from AppEnvironment, which is read on each call.
 */
package api;

public class FloatBoxUrls {

    public static String floatBaseUrl() {
        return AppEnvironment.getInstance().getFloatBaseUrl();
    }

    public static String rebateGuideUrl() {
        // The suffixes have no leading slash, so the float base URL must end with one. Only
        // platcoinUrl adds a query string.
        return floatBaseUrl() + "float.php/float/box/rebate_guide.html";
    }

    public static String platcoinUrl() {
        return floatBaseUrl() + "float.php/float/box/platcoin.html?isNew=1";
    }

    public static String platcoinDetailUrl() {
        return floatBaseUrl() + "float.php/float/box/platcoin_detail.html";
    }

    public static String goldcoinDetailUrl() {
        return floatBaseUrl() + "float.php/float/box/goldcoin_detail.html";
    }

    public static String svipUrl() {
        return floatBaseUrl() + "float.php/float/box/svip.html";
    }

    public static String inviteRegisterUrl() {
        return floatBaseUrl() + "float.php/float/box/app_invite_register";
    }
}
