/*
 * Pairs a file system with a new Cache built from that same file system, size limit, dispatcher
 * and directory.
 */
package app.cache;

import Bu.z_2;

import io.m_2;

public final class CacheHandle {
    public final m_2 fileSystem;
    public final Cache cache;

    public CacheHandle(long maxSize, z_2 dispatcher, m_2 fileSystem, xv.z_2 directory) {
        this.fileSystem = fileSystem;
        this.cache = new Cache(maxSize, dispatcher, fileSystem, directory);
    }
}
