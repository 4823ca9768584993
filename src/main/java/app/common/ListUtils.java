package app.common;

import android.text.TextUtils;

import com.a3733.gamebox.bean.BeanGameCate;
import com.a3733.gamebox.bean.BeanIdTitle;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import function.IndexedPredicate;

public class ListUtils {
    /**
     * is {@code null} or its size is 0.
     *
     * @param collection   要判断的 {@link Collection}
     * @return {@code true} if collection is {@code null} or its size is 0,
     *         {@code false} otherwise.
     */
    public static boolean isNullOrEmpty(final Collection<?> collection) {
        return (collection == null || collection.isEmpty());
    }

    /**
     * Check whether any element matches the predicate.
     *
     * @param list list
     * @param predicate predicate
     * @param <T> element type
     * @return {@code true} if matching elements exist
     *  {@code false} No matching elements exist
     */
    public static <T> boolean anyMatch(List<T> list, IndexedPredicate<T> predicate) {
        if (!isNullOrEmpty(list) && predicate != null) {
            int size = list.size();

            for (int i = 0; i < size; i++) {
                T item = list.get(i);
                // The index is passed along with the item. The third argument is always null here.
                if (predicate.test(i, item, null)) {
                    return true;
                }
            }
        }

        // Also false for a null or empty list, or a null predicate.
        return false;
    }

    /**
     * Move the 'cate' to the front
     * @param initData
     * @param cate
     */
    public static List<BeanIdTitle> moveCateToFront(List<BeanIdTitle> initData, BeanGameCate cate) {
        // cate must not be null, and its title must not be null either, since both are read in the
        // loop.
        if (initData == null) {
            return null;
        }

        if (initData.isEmpty()) {
            return initData;
        }
        BeanIdTitle front = new BeanIdTitle();
        for (int i = 0; i < initData.size(); i++) {
            // Matching is by substring: the first entry whose title appears inside the category
            // title wins. Example: "RPG" matches the category "Action RPG".
            if (cate.getTitle().contains(initData.get(i).getTitle())) {
                front = initData.get(i);
                // Removing and then re-adding at 0 keeps each entry in the list only once. The
                // list is changed in place, so it must allow changes.
                initData.remove(i);
                break;
            }
        }

        // When nothing matched, front is still a new empty bean, so an entry is built from the
        // category and always ends up first.
        if (TextUtils.isEmpty(front.getTitle())) {
            front.setTitle(cate.getTitle());
            front.setId(cate.getId());
            front.setTheme(false);
        }
        initData.add(0, front);
        return initData;
    }

    /**
     * remove data with id '0'
     * @param initData
     * @return
     */
    public static List<BeanIdTitle> removeDefaultTitle(List<BeanIdTitle> initData) {
        if (initData == null) {
            return null;
        }

        if (initData.isEmpty()) {
            return initData;
        }

        Iterator<BeanIdTitle> it = initData.iterator();
        // Null entries are skipped. Only the first entry with id "0" is removed, and the iterator
        // is used so removal during the loop is allowed.
        while (it.hasNext()) {
            BeanIdTitle e = it.next();
            if (e == null) {
                continue;
            }

            if (("0").equals(e.getId())) {
                it.remove();
                break;
            }
        }
        return initData;
    }
}
