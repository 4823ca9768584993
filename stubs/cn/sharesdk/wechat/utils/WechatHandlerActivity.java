// Stand-in for ShareSDK's WeChat callback activity (not served): reads a "get message" or "show message"
// request WeChat starts the app with (through the served WeChat open SDK) and hands it to the hooks.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;

public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        if (extras == null) {
            return;
        }
        int command = extras.getInt("_wxapi_command_type", 0);
        if (command == ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX) {
            onGetMessageFromWXReq(new WXMediaMessage());
        } else if (command == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            ShowMessageFromWX.Req req = new ShowMessageFromWX.Req(extras);
            onShowMessageFromWXReq(convert(req.message));
        }
    }

    private static WXMediaMessage convert(com.tencent.mm.opensdk.modelmsg.WXMediaMessage wx) {
        if (wx == null) {
            return null;
        }
        WXMediaMessage msg = new WXMediaMessage();
        msg.title = wx.title;
        msg.description = wx.description;
        if (wx.mediaObject instanceof com.tencent.mm.opensdk.modelmsg.WXAppExtendObject) {
            com.tencent.mm.opensdk.modelmsg.WXAppExtendObject ext =
                    (com.tencent.mm.opensdk.modelmsg.WXAppExtendObject) wx.mediaObject;
            WXAppExtendObject obj = new WXAppExtendObject();
            obj.extInfo = ext.extInfo;
            obj.filePath = ext.filePath;
            msg.mediaObject = obj;
        }
        return msg;
    }

    /** WeChat asks the app for a message to send; the subclass answers. */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    /** WeChat shows a message of this app; the subclass presents it. */
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
