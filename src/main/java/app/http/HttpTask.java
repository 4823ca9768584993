/*
 * Sends one form POST through a shared OkHttp client and reports the result through PageCallback
 * on the main thread. execute builds the body from the ordered parameter map and enqueues the
 * call. A malformed url, a network error, a status outside 2xx, an unreadable body and a success
 * each end in deliver. deliver posts to the main looper and drops the result when there is no
 * callback or when the context is a finishing Activity.
 */
package app.http;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts a form to a url (pages outside the app's API: wallpapers, article lists, QQ login) and
 * hands the response text to the callback on the main thread, unless the activity is gone.
 */
public class HttpTask {

    /**
     * One client is shared by every task, so connections and threads are reused; connecting and
     * reading each time out after 10 seconds.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
    /**
     * Results are posted through this handler so that callbacks run on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context mContext;
    private final String mUrl;
    /**
     * A LinkedHashMap keeps the fields in the form body in insertion order.
     */
    private final LinkedHashMap<String, String> mParams;
    private final PageCallback mCallback;

    public HttpTask(Context context, String url, LinkedHashMap<String, String> params, PageCallback callback) {
        mContext = context;
        mUrl = url;
        mParams = params;
        mCallback = callback;
    }

    public void execute() {
        FormBody.Builder form = new FormBody.Builder();
        if (mParams != null) {
            for (Map.Entry<String, String> e : mParams.entrySet()) {
                // Entries with a null key or value are skipped, so the body holds only complete
                // pairs.
                if (e.getKey() != null && e.getValue() != null) {
                    form.add(e.getKey(), e.getValue());
                }
            }
        }
        Request request;
        try {
            // Request.Builder rejects a malformed or non-HTTP url with IllegalArgumentException,
            // which is reported as code -1 instead of being thrown to the caller.
            request = new Request.Builder().url(mUrl).post(form.build()).build();
        } catch (IllegalArgumentException e) {
            fail(-1, e.getMessage());
            return;
        }
        // enqueue runs the call on OkHttp's dispatcher threads, so both methods below run off the
        // main thread.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(-1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Reading the body can throw IOException, which reaches the catch below as
                    // code -1; on an error status the text is read but discarded.
                    final String body = response.body() == null ? "" : response.body().string();
                    if (!response.isSuccessful()) {
                        // For example a 404 reaches onFailure(404, "Not Found"); the body is not
                        // passed on.
                        fail(response.code(), response.message());
                        return;
                    }
                    deliver(new Runnable() {
                        @Override
                        public void run() {
                            mCallback.onSuccess(body);
                        }
                    });
                } catch (IOException e) {
                    fail(-1, e.getMessage());
                } finally {
                    // Closing in finally releases the connection on every path, including the
                    // early return for an error status.
                    response.close();
                }
            }
        });
    }

    private void fail(final int code, final String msg) {
        deliver(new Runnable() {
            @Override
            public void run() {
                mCallback.onFailure(code, msg);
            }
        });
    }

    /**
     * With no callback nothing is posted at all.
     */
    private void deliver(final Runnable runnable) {
        if (mCallback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // The check runs when the runnable reaches the main thread, not when it is posted,
                // so an activity that finishes in between gets no callback. A context that is not
                // an Activity always receives the result.
                if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
                    return;
                }
                runnable.run();
            }
        });
    }
}
