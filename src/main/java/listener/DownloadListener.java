package listener;

import task.DownloadTask;

/**
 * Hears what happens to one download of the download manager; every call comes on the main
 * thread.
 */
public abstract class DownloadListener {

    public abstract void onAdd(DownloadTask task);

    /** Any change of state or progress. */
    public abstract void onProgress(DownloadTask task);

    /**
     * Comes on the main thread like the other calls, so views can be updated directly.
     */
    public abstract void onFinish(DownloadTask task);

    public abstract void onError(DownloadTask task, String errorMsg, Exception e);

    public abstract void onRemove(DownloadTask task);
}
