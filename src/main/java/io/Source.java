/*
 * Byte source contract: reads up to byteCount bytes into a Buffer, returns a long count, and
 * reports its Timeout.
 */
package io;

import okio.Buffer;
import okio.Timeout;

import java.io.Closeable;

public interface Source extends Closeable {
    long read(Buffer sink, long byteCount);

    Timeout timeout();
}
