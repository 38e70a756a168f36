/*
 * Keeps the per-key record for a Cache: the clean and .tmp file paths for the key's two values,
 * their lengths, how many snapshots are open, and whether the entry is readable, being edited or a
 * zombie. snapshot() gives a CacheSnapshot only for a readable entry with no editor and no zombie
 * mark whose clean files all exist, and it raises lockCount; CacheSnapshot.close lowers it again.
 */
package app.cache;

import app.cache.Cache.Editor;

import java.io.IOException;
import java.util.ArrayList;

import okio.Path;

public final class CacheEntry {
    public final Cache cache;
    public final ArrayList cleanFiles;
    public Editor currentEditor;
    public final ArrayList dirtyFiles;
    public final String key;
    public final long[] lengths;
    public int lockCount;
    public boolean readable;
    public boolean zombie;

    public CacheEntry(Cache cache, String key) {
        this.cache = cache;
        this.key = key;
        cache.getClass();
        // One length slot per value, matching the two file pairs built below.
        this.lengths = new long[2];
        cache.getClass();
        this.cleanFiles = new ArrayList(2);
        cache.getClass();
        this.dirtyFiles = new ArrayList(2);
        StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        int length = sb.length();
        cache.getClass();
        // Each of the two values gets "<key>.<i>" and a "<key>.<i>.tmp" file.
        for (int i = 0; i < 2; i++) {
            sb.append(i);
            this.cleanFiles.add(this.cache.directory.resolve(sb.toString()));
            sb.append(".tmp");
            this.dirtyFiles.add(this.cache.directory.resolve(sb.toString()));
            // Cutting back to "<key>." stops indices from piling up: key "abc" gives abc.0,
            // abc.0.tmp, abc.1 and abc.1.tmp.
            sb.setLength(length);
        }
    }

    public final CacheSnapshot snapshot() {
        if (!this.readable) {
            return null;
        }
        if (this.currentEditor == null && !this.zombie) {
            ArrayList arrayList = this.cleanFiles;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                // A missing clean file makes the entry unusable.
                if (!this.cache.fileExists((Path) arrayList.get(i))) {
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // A removal error is swallowed; null is returned either way.
                        this.cache.removeEntry(this);
                    } catch (IOException ignored) {
                    }
                    return null;
                }
            }
            this.lockCount++;
            return new CacheSnapshot(this.cache, this);
        }
        return null;
    }
}
