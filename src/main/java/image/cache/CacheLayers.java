/*
 * Holds one BitmapCache and one BitmapStore, both fixed at construction.
 */
package image.cache;

public final class CacheLayers {
    public final BitmapCache memoryCache;
    public final BitmapStore diskCache;
    public CacheLayers(BitmapCache memoryCache,BitmapStore diskCache){
        this.memoryCache=memoryCache;
        this.diskCache=diskCache;
    }
}
