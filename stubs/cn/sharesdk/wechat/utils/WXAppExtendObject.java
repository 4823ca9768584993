// Stand-in for ShareSDK's WeChat app-extend payload (not served): the app's own info sent through WeChat.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
    public String filePath;
}
