/*
 * Shares a ten-entry default size table: 5, 10, 20, 40, then 80 six times.
 */
package app.cache4;

public abstract class CacheSizes {
    public static final Integer[] DEFAULT_SIZES = {5, 10, 20, 40, 80, 80, 80, 80, 80, 80};
}
