/*
 * Builds a space-separated "name/version" summary. The part for the fixed set given to the
 * constructor is computed once. describeAll then appends the libraries currently held in the
 * registry's backing HashSet, which is read under that set's lock on every call.
 */
package app.libraries;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSummary {
    public final WrapperAdapter registry;
    public final String versionSummary;

    public LibraryVersionSummary(Set set, WrapperAdapter wrapperAdapter) {
        this.versionSummary = joinVersions(set);
        this.registry = wrapperAdapter;
    }

    /**
     * Joins the entries as name/version, separated by single spaces with no trailing space: {a/1,
     * b/2} gives "a/1 b/2", and an empty set gives "". The order follows the set's iterator, and
     * every element must be a LibraryVersion or the cast throws.
     */
    public static String joinVersions(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String describeAll() {
        WrapperAdapter wrapperAdapter = this.registry;
        HashSet hashSet = (HashSet) wrapperAdapter.delegate;
        Set set;
        // Only creating the unmodifiable view is locked. The view still reads the live set, so the
        // isEmpty check and the iteration run outside the lock.
        synchronized (hashSet) {
            set = Collections.unmodifiableSet((HashSet) wrapperAdapter.delegate);
        }
        boolean isEmpty = set.isEmpty();
        String str = this.versionSummary;
        // With no registered libraries, the fixed summary is returned alone, with no trailing
        // space.
        if (isEmpty) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(' ');
        HashSet hashSet2 = (HashSet) wrapperAdapter.delegate;
        Set set2;
        // The view is taken a second time, so entries added after the emptiness check are included
        // in the join.
        synchronized (hashSet2) {
            set2 = Collections.unmodifiableSet((HashSet) wrapperAdapter.delegate);
        }
        sb.append(joinVersions(set2));
        return sb.toString();
    }
}
