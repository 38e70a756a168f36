/*
 * Wraps a delegate file system; its only override prepares a path's parent before delegating, and
 * skips that step when the path has no parent.
 */
package app.cache;

import io.G_2;
import io.m_2;
import io.n_2;
import io.z_2;

public final class CacheFileSystem extends n_2 {
    // Creates the parent directory before opening the file.
    @Override
    public final G_2 m(z_2 path) {
        z_2 parent = path.c();
        if (parent != null) {
            c(parent);
        }
        return super.m(path);
    }

    public CacheFileSystem(m_2 delegate) {
        super(delegate);
    }
}
