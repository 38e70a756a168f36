/*
 * Wraps a RandomAccessFile and counts the streams opened on it, with a closed flag. A
 * ReentrantLock guards the count and the flag, and each file operation runs under a synchronized
 * block on the handle. The methods that open a stream check the flag and raise the count. close
 * sets the flag but closes the file only when no streams are counted. flush and size refuse to run
 * once the handle is closed.
 */
package io;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class FileHandle implements Closeable {
    /**
     * Set once by close and never cleared, so a closed handle stays closed.
     */
    public boolean closed;
    public final RandomAccessFile file;
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Raised for each stream opened, and only decremented outside this code. close leaves the file
     * open while the count is above zero.
     */
    public int openStreams;
    /**
     * False makes source and flush throw IllegalStateException.
     */
    public final boolean readWrite;

    public FileHandle(boolean readWrite, RandomAccessFile file) {
        this.readWrite = readWrite;
        this.file = file;
    }

    /**
     * Checks readWrite before the lock, and the closed flag under the lock. The returned Battery
     * starts at file offset 0.
     */
    public static Battery source(FileHandle fileHandle) {
        if (!fileHandle.readWrite) {
            throw new IllegalStateException("file handle is read-only".toString());
        }
        ReentrantLock lock = fileHandle.lock;
        lock.lock();
        try {
            // The double negation reads as "if closed".
            if (!(!fileHandle.closed)) {
                throw new IllegalStateException("closed".toString());
            }
            // Raised while the lock is held, so a concurrent close sees either the closed flag or
            // the new count.
            fileHandle.openStreams++;
        } finally {
            lock.unlock();
        }
        return new Battery(fileHandle, 0L);
    }

    @Override
    public final void close() {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // Closing again returns at once, so close can be called more than once.
            if (this.closed) {
                return;
            }
            this.closed = true;
            // With streams still counted, only the flag changes and the file stays open.
            if (this.openStreams != 0) {
                return;
            }
        } finally {
            lock.unlock();
        }
        try {
            // Runs after the lock is released, and synchronizes on the handle, like the other file
            // operations.
            synchronized (this) {
                this.file.close();
            }
        } catch (IOException e) {
            // The IOException is rethrown unchecked, so close keeps the no-exception signature of
            // this override.
            throw sneakyThrow(e);
        }
    }

    public final void flush() {
        // Read-only handles are rejected before the closed check, so both faults surface as
        // IllegalStateException.
        if (!this.readWrite) {
            throw new IllegalStateException("file handle is read-only".toString());
        }
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed".toString());
            }
        } finally {
            lock.unlock();
        }
        try {
            synchronized (this) {
                // Syncing the file descriptor forces written data to the storage device instead of
                // only flushing Java buffers.
                this.file.getFD().sync();
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Works like source without the readWrite check, and starts the stream at the given
     * fileOffset.
     */
    public final QuabeNex openSourceAt(long fileOffset) {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (!(!this.closed)) {
                throw new IllegalStateException("closed".toString());
            }
            this.openStreams++;
        } finally {
            lock.unlock();
        }
        return new QuabeNex(this, fileOffset);
    }

    public final long size() throws IOException {
        Lock lock = this.lock;
        lock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed".toString());
            }
        } finally {
            lock.unlock();
        }
        // The length is read after the lock is released, inside the synchronized block that guards
        // file access.
        long length;
        synchronized (this) {
            length = this.file.length();
        }
        return length;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast lets a checked exception escape as unchecked. The method never returns, so
        // callers write throw sneakyThrow(e) to satisfy flow analysis.
        throw (T) thrown;
    }
}
