/*
 * Wraps one CacheStore, which builds this holder around itself when constructed.
 */
package app.cache4;

public final class CacheHolder {

    public final CacheStore cache;

    public CacheHolder(CacheStore cacheStore) {
        this.cache = cacheStore;
    }
}
