/*
 * Keyed bitmap cache: stores a bitmap with extras, looks up entries and trims by level.
 */
package image.cache;

import android.graphics.Bitmap;

import java.util.Map;

public interface BitmapCache {

    void putBitmap(CacheKey cacheKey, Bitmap bitmap, Map extras);
    CacheValue getEntry(CacheKey cacheKey);
    void trimMemory(int level);
}
