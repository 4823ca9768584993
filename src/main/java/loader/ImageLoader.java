package loader;

import android.app.Activity;

import push.PushCallback;
import push.PushResult;

/**
 * Push registration of the splash screen (not an image loader, the name is the callers'). The
 * app carries no push service, so registration reports that none is available, once.
 */
public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    private PushResult mResult;

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, PushCallback callback) {
        // The result is built once, and the same object is handed to every later caller.
        if (mResult == null) {
            mResult = new PushResult(false, null, "no push service");
        }
        // A null callback is skipped; any other is told at once, before init returns.
        if (callback != null) {
            callback.onResult(mResult);
        }
    }
}
