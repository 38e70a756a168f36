package app.cache

import kotlinx.coroutines.CoroutineDispatcher
import okio.FileSystem
import okio.Path

/**
 * A disk cache of entries under one directory, built for a size limit measured from the directory's volume and the
 * dispatcher of its cleanup work: each key has an entry (CacheEntry) whose two values sit in clean files "<key>.<i>"
 * under [directory]. Entries, snapshots and removal synchronize on this instance.
 */
class Cache(
    @JvmField val maxSize: Long,
    @JvmField val dispatcher: CoroutineDispatcher?,
    @JvmField val fileSystem: FileSystem,
    @JvmField val directory: Path,
) {
    /** The entries by key. */
    @JvmField val entries = LinkedHashMap<String, CacheEntry>()

    /** The bytes the clean files of the entries take. */
    @JvmField var size = 0L

    /** Whether the file is there; a failure to look (okio's IOException) propagates. */
    fun fileExists(file: Path): Boolean = fileSystem.exists(file)

    /** An open edit of an entry: while an entry has one, it gives no snapshot and cannot be removed at once. */
    class Editor(@JvmField val entry: CacheEntry)

    /**
     * Removes the entry: while snapshots of it are open or it is being edited it only becomes a zombie, removed when
     * its last snapshot closes; otherwise its clean files are deleted and it leaves the cache.
     */
    @Synchronized
    fun removeEntry(entry: CacheEntry): Boolean {
        if (entry.lockCount > 0 || entry.currentEditor != null) {
            entry.zombie = true
            return true
        }
        for (i in entry.cleanFiles.indices) {
            fileSystem.delete(entry.cleanFiles[i] as Path, mustExist = false)
            size -= entry.lengths[i]
            entry.lengths[i] = 0L
        }
        entries.remove(entry.key)
        return true
    }

    companion object {
        /** The keys the cache accepts: 1 to 120 lowercase letters, digits, '_' or '-'. */
        @JvmField val KEY_PATTERN = Regex("[a-z0-9_-]{1,120}")
    }
}
