package app.http;

/** Answer of an HttpTask: the response text, or the failure (HTTP status or -1, and message). */
public interface PageCallback {
    /**
     * Main thread; json is the raw text, possibly empty.
     */
    void onSuccess(String json);

    /**
     * code is -1 without a usable response.
     */
    void onFailure(int code, String msg);
}
