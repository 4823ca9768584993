/*
 * Creates one DownloadManager on the first call and returns that same instance afterwards;
 * synchronized so concurrent first calls create only one.
 */
package com.a3733.gamebox.okserver.download;

import downloader.DownloadManager;

/**
 * Holder of the app's one download manager.
 */
public class DownloadService {

    private static DownloadManager sManager;

    public static synchronized DownloadManager getDownloadManager() {
        if (sManager == null) {
            sManager = new DownloadManager();
        }
        return sManager;
    }
}
