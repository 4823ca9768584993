/*
 * Passes download status changes on to registered listeners. init subscribes once to DownloadTask
 * events on the RxBus, and dispatch maps each event's status to one listener method, calling it on
 * every listener in turn. The listener list and the subscription are static, so all callers share
 * them until release disposes the subscription and clears the listeners; init can then subscribe
 * again.
 */
package app.service;

import android.app.Application;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import bus.RxBus;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import task.DownloadTask;

/**
 * Tells download buttons when any download changes state: it listens to the tasks the
 * downloader posts on the RxBus and calls every registered listener.
 */
public class UcDownloadHelper {

    public interface DownloadListener {
        void onDownloading();

        void onWaiting();

        void onError();

        void onPaused();

        void onFinished();
    }

    /**
     * A copy-on-write list lets a listener add or remove itself during dispatch without a
     * ConcurrentModificationException, because each loop walks a snapshot.
     */
    private static final List<DownloadListener> sListeners = new CopyOnWriteArrayList<>();
    /**
     * A non-null value means init is subscribed, and init uses it as its guard.
     */
    private static Disposable sSubscription;

    public static void init(Application app) {
        if (sSubscription != null) {
            return;
        }
        sSubscription = RxBus.getDefault().toObservable(DownloadTask.class)
                .subscribe(new Consumer<DownloadTask>() {
                    @Override
                    public void accept(DownloadTask task) {
                        // No scheduler is set here, so listeners run on whatever thread delivers
                        // the RxBus event.
                        dispatch(task.getStatus());
                    }
                });
    }

    /**
     * Registered listeners are dropped too, so after release they must be added again.
     */
    public static void release() {
        RxBus.dispose(sSubscription);
        sSubscription = null;
        sListeners.clear();
    }

    public static void addListener(DownloadListener listener) {
        // The contains check keeps a listener from being registered twice, so one status gives it
        // exactly one call; null is ignored.
        if (listener != null && !sListeners.contains(listener)) {
            sListeners.add(listener);
        }
    }

    public static void removeListener(DownloadListener listener) {
        sListeners.remove(listener);
    }

    private static void dispatch(int state) {
        for (DownloadListener listener : sListeners) {
            switch (state) {
                case DownloadTask.WAITING:
                    listener.onWaiting();
                    break;
                // CONNECTING and DOWNLOADING both map to onDownloading, and any status not listed
                // calls nothing.
                case DownloadTask.CONNECTING:
                case DownloadTask.DOWNLOADING:
                    listener.onDownloading();
                    break;
                case DownloadTask.PAUSED:
                    listener.onPaused();
                    break;
                case DownloadTask.FINISHED:
                    listener.onFinished();
                    break;
                case DownloadTask.ERROR:
                    listener.onError();
                    break;
                default:
                    break;
            }
        }
    }
}
