/*
 * Receives the callbacks the WeChat SDK delivers to this activity: onCreate creates the IWXAPI
 * with the app id resource and hands it the launching intent, which leads to onReq or onResp. A
 * successful response has its auth code posted as a WxLoginEvent on RxBus, and any other result
 * closes the activity. Messages sent from WeChat either relaunch this app or are shown as a toast.
 */
package com.a3733.gamebox.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xyzx.zxsq.R;

import event.WxLoginEvent;

import bus.RxBus;

import util.Logger;

public class WXEntryActivity extends WechatHandlerActivity implements IWXAPIEventHandler {

    public IWXAPI api;

    public final void postWxCode(String wxCode) {
        // new Handler() binds to the calling thread's looper, here the main thread, so the event
        // is delivered after onResp returns rather than inside it.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                WxLoginEvent wxLoginEvent = new WxLoginEvent(wxCode);
                RxBus.getInstance().post(wxLoginEvent);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,    // 全屏显示，隐藏状态栏
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //通过WXAPIFactory工厂获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), false);

        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * 登录成功时发送code，其他情况关闭页面
     */
    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK: //登陆成功
            {
                // The cast assumes that a successful response arriving here always comes from a
                // SendAuth login request.
                SendAuth.Resp wxAuthResp = (SendAuth.Resp) resp;

                String wxCode = wxAuthResp.code;
                // Only whether a code arrived is logged, never the code itself.
                Logger.debug("微信登录", "wxCode--->" + (wxCode != null ? "received" : "null"));

                postWxCode(wxCode);
            }
            break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * 从微信启动本应用
     */
    @Override
    public void onGetMessageFromWXReq(WXMediaMessage wxMediaMessage) {
        if (wxMediaMessage != null) {
            // Launch intent for this app's own package, so the app's entry activity is brought up.
            Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(iLaunchMyself);
        }
    }

    /**
     * 显示微信传过来的消息
     */
    @Override
    public void onShowMessageFromWXReq(WXMediaMessage wxMediaMessage) {
        if (wxMediaMessage != null) {
            WXMediaMessage.IMediaObject mediaObject = wxMediaMessage.mediaObject;
            // Other media object types are ignored.
            if (mediaObject != null && (mediaObject instanceof WXAppExtendObject)) {
                // 读取传过来的消息
                String extInfo = ((WXAppExtendObject) mediaObject).extInfo;

                Toast.makeText(this, extInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }

}
