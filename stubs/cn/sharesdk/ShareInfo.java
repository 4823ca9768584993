// Stand-in for ShareSDK's share content (not served): title, text, icon URL and link of a share, read by Gson
// from the share JSON the pages and the server send.
package cn.sharesdk;

import java.io.Serializable;

public class ShareInfo implements Serializable {
    private String title;
    private String text;
    private String icon;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
