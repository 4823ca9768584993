package api;

import android.text.TextUtils;

import app.service.AppSettings;

/**
 * The server addresses every client and web page is built on, and the RSA public key of that
 * server. The system property "gamebox.server" (a base URL such as http://127.0.0.1:8080/) points
 * the app at another server, e.g. the replacement server in stubs/; "gamebox.server.key" then
 * carries that server's public key (Base64, X.509). Without them the app's own server is used.
 */
public class AppEnvironment {

    public static final String PROP_SERVER = "gamebox.server";
    public static final String PROP_SERVER_KEY = "gamebox.server.key";

    public static final String DEFAULT_BASE_URL = "http://api2.appserver.example/";

    public static final AppEnvironment INSTANCE = new AppEnvironment();

    // set by resetDomain: use the spare domain saved in the settings, if there is one
    public boolean mUseSpareDomain;

    public static AppEnvironment getInstance() {
        return INSTANCE;
    }

    public String getBaseUrl() {
        String server = System.getProperty(PROP_SERVER);
        // The system property wins over everything, the spare domain included.
        if (!TextUtils.isEmpty(server)) {
            // The trailing slash lets callers append paths such as "page/".
            return withSlash(server);
        }
        String spare = AppSettings.getInstance().getSpareDomain();
        // The spare domain applies only after resetDomain and only if one was saved; otherwise the
        // default stays.
        if (mUseSpareDomain && !TextUtils.isEmpty(spare)) {
            return withSlash(spare);
        }
        return DEFAULT_BASE_URL;
    }

    /**
     * Static files and the float window share the API's base.
     */
    public String getStaticBaseUrl() {
        return getBaseUrl();
    }

    public String getFloatBaseUrl() {
        return getBaseUrl();
    }

    /** The single-page web app; its pages are hash routes ("#/welfare"). */
    public String getPageUrl() {
        return getBaseUrl() + "page/";
    }

    /** An outside site's address (news, circles): on a set server, the same path there; else the site itself. */
    public String outsideUrl(String url) {
        if (TextUtils.isEmpty(System.getProperty(PROP_SERVER))) {
            return url;
        }
        return getBaseUrl() + url.substring(url.indexOf('/', url.indexOf("//") + 2) + 1);
    }

    /** The key the request envelope is sealed with: the set server's own, else the app's. */
    public String getPublicKey(String appKey) {
        String key = System.getProperty(PROP_SERVER_KEY);
        // The set key is used only together with a set server; a key alone is ignored.
        if (!TextUtils.isEmpty(System.getProperty(PROP_SERVER)) && !TextUtils.isEmpty(key)) {
            return key;
        }
        return appKey;
    }

    /** Test mode as stored in the settings: "a" or "c" names the test environment. */
    public boolean isTestMode() {
        // Any non-empty value counts as test mode, not just "a" or "c".
        return !TextUtils.isEmpty(AppSettings.getInstance().getTestMode());
    }

    public boolean isEnvA() {
        return "a".equalsIgnoreCase(AppSettings.getInstance().getTestMode());
    }

    public boolean isEnvC() {
        return "c".equalsIgnoreCase(AppSettings.getInstance().getTestMode());
    }

    /** After a failed start: try again on the spare domain, if one has been saved. */
    public void resetDomain() {
        mUseSpareDomain = true;
    }

    public static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
