/*
 * Keeps decoded bitmaps in one process-wide LRU cache that is weighed in kilobytes. getInstance
 * creates the cache lazily, at one eighth of the heap limit. getBitmap looks in the bitmaps map,
 * when one is set, before the LRU. putBitmap adds a key only when neither of them holds it.
 */
package app.checkout.form;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.util.Map;

public class BitmapCache extends LruCache<String, Bitmap> {
    public static BitmapCache instance;
    /**
     * Heap limit in KB divided by 8: a 256 MB limit gives 262144 / 8 = 32768 KB.
     */
    public static final int maxCacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
    public Map<String, Bitmap> bitmaps;

    public BitmapCache(int maxSize) {
        super(maxSize);
    }

    public static BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache(BitmapCache.maxCacheSize);
        }
        return instance;
    }

    public Bitmap getBitmap(String key) {
        Bitmap bitmap = bitmaps != null ? bitmaps.get(key) : null;

        if (bitmap == null) {
            bitmap = this.get(key);
        }

        return bitmap;
    }

    @Override
    public int sizeOf(String key, Bitmap value) {
        // Kilobytes, the same unit as maxCacheSize, so each entry is weighed in the unit of the
        // cache limit.
        return value.getByteCount() / 1024;
    }

    public void putBitmap(String key, Bitmap bitmap) {
        if (getBitmap(key) == null) {
            put(key, bitmap);
        }
    }
}
