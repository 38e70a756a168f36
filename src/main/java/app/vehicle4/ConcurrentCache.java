/*
 * Holds one ConcurrentHashMap, created with the object, for entries shared across threads.
 */
package app.vehicle4;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentCache {
    public final ConcurrentHashMap entries = new ConcurrentHashMap();
}
