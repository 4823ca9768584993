/*
 * Keeps download tasks in a map by id, loaded lazily from a JSON file in the app's files directory
 * and rewritten after each status change. addTask and resumeAll set a task to WAITING and hand it
 * to a three-thread pool. download then connects, appends to the partial file when the server
 * answers 206, reports progress every 300 ms at most, and ends with FINISHED or ERROR. pause and
 * remove set the state first and then cancel the call, which the download's catch branch
 * recognises and leaves alone. Each event reaches the task's current listener through OkGo's
 * delivery.
 */
package downloader;

import android.content.Context;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.GameDownloader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.BaseRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import listener.DownloadListener;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;
import task.DownloadTask;

/**
 * Downloads game files over OkHttp, three at a time, resuming a partly written file where the
 * server allows it. The task list is kept in a file, so it outlives the process; listeners hear
 * of every change on the main thread.
 */
public class DownloadManager {

    private static final String STORE_FILE = "download_tasks.json";
    private static final long PROGRESS_INTERVAL_MS = 300;

    /**
     * All four maps are keyed by task id and guarded by this object's lock. Insertion order is
     * kept, which is the order getTasks returns and the file stores.
     */
    private final Map<String, DownloadTask> mTasks = new LinkedHashMap<>();
    /**
     * Requests are not saved, so after a restart start builds a plain GET from the task's url.
     */
    private final Map<String, BaseRequest> mRequests = new LinkedHashMap<>();
    private final Map<String, DownloadListener> mListeners = new LinkedHashMap<>();
    /**
     * Holds the call of each connecting or downloading task, so that pause and remove can cancel
     * it.
     */
    private final Map<String, Call> mCalls = new LinkedHashMap<>();
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(3);
    private final Gson mGson = new Gson();
    /**
     * Set before the file is read, so a missing or unreadable file is not tried again in this
     * process.
     */
    private boolean mLoaded;

    /** Adds the task and starts it; a task of the same id that is running just gets the listener. */
    public synchronized void addTask(DownloadTask task, BaseRequest request, DownloadListener listener) {
        // Loading first means a task saved by an earlier process is found and reused, not
        // replaced.
        load();
        DownloadTask current = mTasks.get(task.getId());
        // A running task keeps its state and request; only the listener is swapped, so a screen
        // that reopens gets the remaining events.
        if (current != null && isRunning(current)) {
            mListeners.put(current.getId(), listener);
            return;
        }
        if (current != null) {
            // A known task that is not running is reused, so its save path and sizes carry over
            // instead of the new object's.
            task = current;
        }
        mTasks.put(task.getId(), task);
        mRequests.put(task.getId(), request);
        mListeners.put(task.getId(), listener);
        // download goes on only from WAITING, so this status is what lets the queued work start.
        task.setStatus(DownloadTask.WAITING);
        save();
        final DownloadTask added = task;
        // onAdd is posted before start queues the work, and later progress posts go through the
        // same delivery, so onAdd arrives first.
        deliver(added, new Event() {
            @Override
            public void send(DownloadListener l) {
                l.onAdd(added);
            }
        });
        start(added);
    }

    public synchronized DownloadTask getTask(String id) {
        load();
        return mTasks.get(id);
    }

    /** With unfinished true only the tasks not yet finished, else all. */
    public synchronized List<DownloadTask> getTasks(boolean unfinished) {
        load();
        List<DownloadTask> list = new ArrayList<>();
        for (DownloadTask task : mTasks.values()) {
            // Example: with tasks FINISHED, PAUSED and ERROR, unfinished=true returns the PAUSED
            // and ERROR ones.
            if (!unfinished || task.getStatus() != DownloadTask.FINISHED) {
                list.add(task);
            }
        }
        return list;
    }

    public synchronized List<DownloadTask> getAllTasks() {
        load();
        return new ArrayList<>(mTasks.values());
    }

    /** The game of a download, or null. */
    public synchronized BeanGame findById(String id) {
        // getTask loads the store itself, so this works even as the first call.
        DownloadTask task = getTask(id);
        return task == null ? null : GameDownloader.toBeanGame(task);
    }

    public synchronized void pauseAll() {
        // A WAITING task still queued in the pool becomes PAUSED here, and its download returns at
        // once because it checks for WAITING.
        for (DownloadTask task : getAllTasks()) {
            if (isRunning(task)) {
                pause(task);
            }
        }
    }

    /** Starts again every paused or failed task. */
    public synchronized void resumeAll() {
        for (DownloadTask task : getAllTasks()) {
            int status = task.getStatus();
            if (status == DownloadTask.PAUSED || status == DownloadTask.ERROR || status == DownloadTask.NONE) {
                task.setStatus(DownloadTask.WAITING);
                start(task);
            }
        }
    }

    /** Forgets the task; its file stays. */
    public synchronized void remove(String id) {
        load();
        // Taking the task out of mTasks first also makes a still-queued download return early,
        // since it checks containsKey.
        final DownloadTask task = mTasks.remove(id);
        if (task == null) {
            return;
        }
        // Cancelling makes a running call throw; the catch branch sees isCanceled and returns
        // without marking ERROR or saving.
        cancel(id);
        task.setStatus(DownloadTask.NONE);
        mRequests.remove(id);
        final DownloadListener listener = mListeners.remove(id);
        save();
        if (listener != null) {
            // Posted directly because the listener has already left mListeners, where deliver
            // would no longer find it.
            OkGo.getInstance().getDelivery().post(new Runnable() {
                @Override
                public void run() {
                    listener.onRemove(task);
                }
            });
        }
    }

    /** Forgets the task and deletes its file. */
    public synchronized void delete(String id) {
        // The task is read before remove drops it from the map, because its save path is needed
        // afterwards.
        DownloadTask task = getTask(id);
        remove(id);
        if (task != null && task.getSavePath() != null) {
            new File(task.getSavePath()).delete();
        }
    }

    public synchronized void clearAll() {
        // getAllTasks returns a copy, so removing entries while looping does not disturb the
        // iteration.
        for (DownloadTask task : getAllTasks()) {
            remove(task.getId());
        }
    }

    // ---- running ----

    private static boolean isRunning(DownloadTask task) {
        int status = task.getStatus();
        return status == DownloadTask.WAITING || status == DownloadTask.CONNECTING
                || status == DownloadTask.DOWNLOADING;
    }

    private void pause(DownloadTask task) {
        // The status is set before cancel, so the failing call sees itself cancelled and leaves
        // PAUSED in place.
        task.setStatus(DownloadTask.PAUSED);
        task.setSpeed(0);
        cancel(task.getId());
        save();
        progress(task);
    }

    private void cancel(String id) {
        Call call = mCalls.remove(id);
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Runs under the caller's lock; the network work runs on the pool, at most three at once, with
     * the rest waiting in the pool's queue.
     */
    private void start(final DownloadTask task) {
        BaseRequest request = mRequests.get(task.getId());
        if (request == null) {
            request = OkGo.get(task.getDownloadUrl());
            mRequests.put(task.getId(), request);
        }
        final BaseRequest req = request;
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                download(task, req);
            }
        });
    }

    private void download(final DownloadTask task, BaseRequest request) {
        Call call;
        File file;
        long start;
        synchronized (this) {
            // Skips a task that was paused or removed while it waited in the queue.
            if (task.getStatus() != DownloadTask.WAITING || !mTasks.containsKey(task.getId())) {
                return;
            }
            file = new File(task.getSavePath());
            // The resume offset is the size of the partial file on disk, not the saved
            // currentSize; a 4,000,000-byte file sends "bytes=4000000-".
            start = file.exists() ? file.length() : 0;
            if (start > 0) {
                request.headers("Range", "bytes=" + start + "-");
            }
            // The call is created and recorded under the lock, so a pause arriving now can find it
            // and cancel it.
            call = request.getCall();
            mCalls.put(task.getId(), call);
            task.setStatus(DownloadTask.CONNECTING);
        }
        progress(task);
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            ResponseBody body = response.body();
            // The file is appended to only on 206; a 200 answer to a Range request carries the
            // whole file, so the offset drops to 0 and the file is overwritten.
            boolean append = start > 0 && response.code() == 206;
            if (!append) {
                start = 0;
            }
            long length = body.contentLength();
            // Total is offset plus remaining length, e.g. 4,000,000 + 6,000,000 = 10,000,000, or
            // -1 when the server sends no length.
            task.setTotalSize(length < 0 ? -1 : start + length);
            task.setCurrentSize(start);
            task.setStatus(DownloadTask.DOWNLOADING);
            progress(task);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                long lastTime = System.currentTimeMillis();
                long lastSize = start;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    task.setCurrentSize(task.getCurrentSize() + read);
                    long now = System.currentTimeMillis();
                    // Limits progress events to one per 300 ms at most; the bytes after the last
                    // event are covered by the finish event.
                    if (now - lastTime >= PROGRESS_INTERVAL_MS) {
                        // Bytes per second over the last interval: 150,000 bytes in 300 ms gives
                        // 150,000 × 1000 / 300 = 500,000.
                        task.setSpeed((task.getCurrentSize() - lastSize) * 1000 / (now - lastTime));
                        lastTime = now;
                        lastSize = task.getCurrentSize();
                        progress(task);
                    }
                }
            }
            synchronized (this) {
                mCalls.remove(task.getId());
                // With no length known, the total becomes the number of bytes actually written.
                if (task.getTotalSize() < 0) {
                    task.setTotalSize(task.getCurrentSize());
                }
                task.setSpeed(0);
                task.setStatus(DownloadTask.FINISHED);
                save();
            }
            progress(task);
            deliver(task, new Event() {
                @Override
                public void send(DownloadListener l) {
                    l.onFinish(task);
                }
            });
        } catch (final IOException e) {
            synchronized (this) {
                mCalls.remove(task.getId());
                // isCanceled tells a pause or remove apart from a real network or file error.
                if (call.isCanceled()) {
                    // paused or removed: its state is set already
                    return;
                }
                task.setSpeed(0);
                task.setStatus(DownloadTask.ERROR);
                save();
            }
            progress(task);
            deliver(task, new Event() {
                @Override
                public void send(DownloadListener l) {
                    l.onError(task, e.getMessage(), e);
                }
            });
        }
    }

    private interface Event {
        void send(DownloadListener listener);
    }

    private void progress(final DownloadTask task) {
        deliver(task, new Event() {
            @Override
            public void send(DownloadListener l) {
                l.onProgress(task);
            }
        });
    }

    /**
     * The listener is looked up at send time under the lock, so events go to the newest listener
     * and stop once remove has dropped it.
     */
    private void deliver(DownloadTask task, final Event event) {
        final DownloadListener listener;
        synchronized (this) {
            listener = mListeners.get(task.getId());
        }
        if (listener == null) {
            return;
        }
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                event.send(listener);
            }
        });
    }

    // ---- the kept task list ----

    private File storeFile() {
        Context context = OkGo.getInstance().getContext();
        return new File(context.getFilesDir(), STORE_FILE);
    }

    /**
     * Runs once per process; when reading or parsing fails, the exception is swallowed and the map
     * stays as it was.
     */
    private void load() {
        if (mLoaded) {
            return;
        }
        mLoaded = true;
        File file = storeFile();
        if (!file.exists()) {
            return;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            List<DownloadTask> tasks = mGson.fromJson(reader, new TypeToken<List<DownloadTask>>() {
            }.getType());
            if (tasks != null) {
                for (DownloadTask task : tasks) {
                    // nothing runs in a new process
                    if (isRunning(task)) {
                        // Such tasks come back PAUSED and need resumeAll or addTask to run again.
                        task.setStatus(DownloadTask.PAUSED);
                    }
                    task.setSpeed(0);
                    mTasks.put(task.getId(), task);
                }
            }
        } catch (Exception ignored) {
        }
    }

    private void save() {
        // Rewrites the whole file from the current map each time, and write errors are ignored.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(storeFile()), StandardCharsets.UTF_8)) {
            mGson.toJson(new ArrayList<>(mTasks.values()), writer);
        } catch (IOException ignored) {
        }
    }
}
