/*
 * Holds one shared WeChat SDK handle and starts a WeChat login authorization request. init must
 * run before sendAuthRequest, because wxApi stays null until registerWeChat creates it.
 */
package app.common;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xyzx.zxsq.R;

import util.ToastUtil;

public class WeChatManager {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance.
     */
    public volatile static WeChatManager instance;
    public IWXAPI wxApi;

    public static WeChatManager getInstance() {
        if (instance == null) {
            synchronized (WeChatManager.class) {
                if (instance == null){
                    instance = new WeChatManager();
                }
            }
        }
        return instance;
    }

    /**
     * Create the WXAPI and register the app id from resources
     */
    public final void registerWeChat(Activity activity) {
        // The app id comes from a string resource, and the same id is used to create the handle
        // and to register it.
        String wxAppId = activity.getResources().getString(R.string.wx_app_id);
        wxApi = WXAPIFactory.createWXAPI(activity, wxAppId, false);
        wxApi.registerApp(wxAppId);
    }

    public void init(Activity activity) {
        registerWeChat(activity);
    }

    public void sendAuthRequest(Activity activity) {
        // Without WeChat installed, only a toast is shown and no request is sent.
        if (!wxApi.isWXAppInstalled()){
            ToastUtil.show(activity, activity.getString(R.string.wechat_client_is_not_installed));
        } else {
            final SendAuth.Req req = new SendAuth.Req();
            // The scopes are comma separated, and state is fixed to "none".
            req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact";
            req.state = "none";
            wxApi.sendReq(req);
        }
    }
}
