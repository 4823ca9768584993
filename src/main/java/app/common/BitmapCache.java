/*
 * Keeps bitmaps in one process-wide LRU cache keyed by string and sized in bytes rather than by
 * entry count. Callers reach the shared instance through getInstance, and get and put pass
 * straight through to the cache.
 */
package app.common;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapCache {
    public static volatile BitmapCache instance;

    public LruCache<String, Bitmap> cache;

    public BitmapCache() {
        // The budget is one eighth of the heap limit in bytes. For example, a 256 MB limit gives a
        // 32 MB budget; past that, the least recently used bitmaps are evicted.
        long maxMemory = Runtime.getRuntime().maxMemory() / 8;

        cache = new LruCache<String, Bitmap>((int) maxMemory) {
            @Override
            public int sizeOf(String key, Bitmap value) {
                // Measuring each entry by its pixel byte count keeps entry sizes in the same unit
                // as the byte budget.
                return value.getByteCount();
            }
        };
    }

    public static BitmapCache getInstance() {
        // Double-checked locking: the volatile field makes the unlocked first check see a fully
        // built object, and the second check inside the lock stops two threads from creating
        // separate caches.
        if (instance == null) {
            synchronized (BitmapCache.class) {
                if (instance == null) {
                    instance = new BitmapCache();
                }
            }
        }
        return instance;
    }

    public Bitmap get(String key) {
        return cache.get(key);
    }

    public void put(String key, Bitmap value) {
        cache.put(key, value);
    }
}
