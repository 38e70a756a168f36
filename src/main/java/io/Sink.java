/*
 * Byte sink contract: accepts bytes from a Buffer, flushes, closes and reports its Timeout.
 */
package io;

import okio.Buffer;
import okio.Timeout;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    Timeout timeout();

    /**
     * Takes a byte count, so a caller can hand over only part of the source Buffer.
     */
    void write(Buffer source, long byteCount);
}
