/*
 * Open read handle on one CacheEntry, produced by CacheEntry.snapshot after it raises the entry's
 * lockCount. close() acts only once because of the closed flag, and it lowers that count while
 * holding the owning Cache's monitor, the same lock CleanupTask takes.
 */
package app.cache;

import java.io.Closeable;

import kotlin.text.Regex;

public final class CacheSnapshot implements Closeable {
    public final Cache cache;
    public boolean closed;
    public final CacheEntry entry;

    public CacheSnapshot(Cache cache, CacheEntry cacheEntry) {
        this.cache = cache;
        this.entry = cacheEntry;
    }

    @Override
    public final void close() {
        // A second close returns here, so the count drops just once per snapshot.
        if (!this.closed) {
            this.closed = true;
            Cache owner = this.cache;
            synchronized (owner) {
                CacheEntry cacheEntry = this.entry;
                int i = cacheEntry.lockCount - 1;
                cacheEntry.lockCount = i;
                // The last reader of a zombie entry removes it.
                if (i == 0 && cacheEntry.zombie) {
                    Regex keyPattern = Cache.KEY_PATTERN;
                    owner.removeEntry(cacheEntry);
                }
            }
        }
    }
}
