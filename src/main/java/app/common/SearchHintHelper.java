package app.common;

import android.app.Activity;

import com.a3733.gamebox.bean.BeanConfigHotSearch;
import com.a3733.gamebox.bean.DaoSession;

import java.util.List;

import app.service.DaoManager;

/**
 * The hint of the search boxes: the server's hot search words (kept in the database by
 * AppManager.setConfigs), one at a time, moving on to the next after each search.
 */
public class SearchHintHelper {

    /**
     * Shared by all search boxes and kept only in memory, so it starts from the first word again
     * with each process.
     */
    private static int sIndex;

    /** The current hot word, or null when there is none. */
    public static String getHint(Activity activity) {
        DaoSession session = DaoManager.getInstance().getDaoSession();
        if (session == null) {
            return null;
        }
        List<BeanConfigHotSearch> words = session.getBeanConfigHotSearchDao().loadAll();
        if (words == null || words.isEmpty()) {
            return null;
        }
        // sIndex only grows; the modulo wraps it, e.g. index 5 over 3 words gives the third word.
        return words.get(sIndex % words.size()).getTitle();
    }

    public static void nextHint() {
        sIndex++;
    }
}
