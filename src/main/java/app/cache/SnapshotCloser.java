/*
 * Closeable adapter that forwards close to one CacheSnapshot, whose own flag makes repeated closes
 * harmless.
 */
package app.cache;

import java.io.Closeable;

public final class SnapshotCloser implements Closeable {
    public final CacheSnapshot snapshot;

    public SnapshotCloser(CacheSnapshot cacheSnapshot) {
        this.snapshot = cacheSnapshot;
    }

    @Override
    public final void close() {
        this.snapshot.close();
    }
}
