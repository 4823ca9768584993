// Stand-in for the Qiyu customer-service SDK (not served): where a chat notification leads and its icon.
package com.qiyukf.unicorn.api;

import android.app.Activity;

public class StatusBarNotificationConfig {
    /** The activity a chat notification opens; it gets the extra "com.qiyukf.nim.EXTRA.NOTIFY_CONTENT". */
    public Class<? extends Activity> notificationEntrance;
    public int notificationSmallIconId;
}
