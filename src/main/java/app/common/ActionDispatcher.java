package app.common;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanPushAd;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

import api.AppPageUrls;
import app.service.AppSettings;
import app.service.ChannelManager;

/**
 * Opens what a server-driven action (icon, banner, pop-up, mine-page function) points at, and the
 * fixed pages several screens open: SVIP, week/month card, support.
 */
public class ActionDispatcher {

    /**
     * An action's code is a jump type of the same kind as a push's: it goes the same way
     * (GameBoxHelper.handlePushAd), with the action's extra id and web url.
     */
    public static void dispatch(Context context, BeanAction action) {
        if (action == null) {
            return;
        }
        BeanPushAd ad = new BeanPushAd();
        // The numeric action code becomes the jump type as text, since push types are strings.
        ad.setTuiType(String.valueOf(action.getActionCode()));
        ad.setTuiTypeId(action.getExtraId());
        ad.setUrl(action.getWebUrl());
        // text1 serves as the title of a page the jump may open.
        ad.setTitle(action.getText1());
        GameBoxHelper.handlePushAd(context, ad);
    }

    /** The SVIP purchase page. */
    public static void openSvip(Context context) {
        WebViewActivity.start(context, AppSettings.getInstance().getVipChargeUrl());
    }

    /** The SVIP page, telling it where the user came from. */
    public static void openSvip(Context context, int from) {
        String url = AppSettings.getInstance().getVipChargeUrl();
        // from is appended only to a non-empty url, after "&" if a query exists, e.g. .../vip?a=1
        // gives .../vip?a=1&from=3.
        if (!TextUtils.isEmpty(url)) {
            url = url + (url.contains("?") ? "&" : "?") + "from=" + from;
        }
        WebViewActivity.start(context, url);
    }

    public static void openWeekMonthCard(Context context) {
        WebViewActivity.start(context, AppSettings.getInstance().getWeekMonthCardUrl());
    }

    /** The customer support page of this install's channel. */
    public static void openSupport(Activity activity) {
        Map<String, String> params = new HashMap<>();
        // agent_id is this install's channel, so the support page can tell where the user came
        // from.
        params.put("agent_id", ChannelManager.getInstance().getChannel());
        WebViewActivity.start(activity, AppPageUrls.kefuPageUrl(), params);
    }
}
