package push;

/** Told the outcome of the push registration. */
public interface PushCallback {
    /**
     * ImageLoader.init calls this synchronously, passing its one shared result.
     */
    void onResult(PushResult result);
}
