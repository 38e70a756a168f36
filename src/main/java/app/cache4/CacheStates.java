/*
 * Provides two distinct marker instances, IDLE and LOADING, created once and compared only by
 * identity.
 */
package app.cache4;

public final class CacheStates {
    public static final CacheStates IDLE;
    public static final CacheStates LOADING;

    static {
        CacheStates idle = new CacheStates();
        IDLE = idle;
        CacheStates loading = new CacheStates();
        LOADING = loading;
    }
}
