package core;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The stack of open activities (screens add themselves on create and remove themselves on destroy). */
public class StateManager {

    private static final StateManager INSTANCE = new StateManager();

    private final List<Activity> mActivities = new ArrayList<>();
    private boolean mHomeTabRequested;

    public static StateManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        // Null and repeat adds are ignored, so each activity keeps the place it was first added
        // at.
        if (activity != null && !mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /** Forgets every tracked instance of the class (finishAll then leaves them open). */
    public void removeActivity(Class<? extends Activity> cls) {
        Iterator<Activity> it = mActivities.iterator();
        while (it.hasNext()) {
            // Matches the exact class only. Subclasses stay tracked.
            if (it.next().getClass() == cls) {
                it.remove();
            }
        }
    }

    public boolean hasActivity(Class<?> cls) {
        for (Activity activity : mActivities) {
            // Activities already finishing do not count.
            if (activity.getClass() == cls && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    public boolean containsActivity(Class<?> cls) {
        return hasActivity(cls);
    }

    /** The most recently opened activity that is still running, or null. */
    public Activity getTopActivity() {
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            Activity activity = mActivities.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Finishes every tracked activity; with clear the stack is emptied at once. The main screen
     * that is left is asked to go back to its home tab.
     */
    public void finishAll(boolean clear) {
        // Loops over a copy, so removals made while finishing cannot disturb the loop.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Without clear, entries stay until each screen removes itself. Until then getTopActivity
        // and hasActivity skip them because they are finishing.
        if (clear) {
            mActivities.clear();
        }
        // Set even when nothing was tracked.
        mHomeTabRequested = true;
    }

    /** True once after finishAll: the main screen then switches to its home tab. */
    public boolean isHomeTabRequested() {
        // Reading clears the flag, so a second call returns false.
        boolean requested = mHomeTabRequested;
        mHomeTabRequested = false;
        return requested;
    }
}
