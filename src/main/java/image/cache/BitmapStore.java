/*
 * Works like BitmapCache, except that callers pass the byte count when storing.
 */
package image.cache;

import android.graphics.Bitmap;

import java.util.Map;

public interface BitmapStore {
    void putBitmapWithSize(CacheKey cacheKey, Bitmap bitmap, Map extras,int byteCount);
    CacheValue getEntry(CacheKey cacheKey);
    void trimMemory(int level);
}
