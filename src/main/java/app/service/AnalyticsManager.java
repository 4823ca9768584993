package app.service;

import android.app.Activity;
import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import util.Logger;

/**
 * Usage events (button taps, downloads, errors). Fire-and-forget: each event is counted and
 * logged on the device, nothing is sent over the network.
 */
public class AnalyticsManager {

    private static final String TAG = "Analytics";

    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    private final Map<String, Integer> mCounts = new ConcurrentHashMap<>();
    private volatile boolean mStarted;

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    /** Starts the session once the user has passed the splash screen. */
    public void init(Activity activity) {
        // Only the first call logs a session start; later activities are ignored.
        if (mStarted) {
            return;
        }
        mStarted = true;
        Logger.debug(TAG, "session start: " + activity.getClass().getSimpleName());
    }

    public void onEvent(Context context, String eventId) {
        if (eventId == null) {
            return;
        }
        // Counts live in memory only, per event id, and start over with the process.
        Integer count = mCounts.get(eventId);
        int next = count == null ? 1 : count + 1;
        mCounts.put(eventId, next);
        Logger.debug(TAG, eventId + " #" + next);
    }
}
