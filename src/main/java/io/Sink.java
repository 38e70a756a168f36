package io;

import java.io.Closeable;
import java.io.Flushable;

/**
 * Byte destination; close and flush are declared here without checked exceptions.
 */
public interface Sink extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    Reducer timeout();

    void write(CustomDriveAvailability source, long byteCount);
}
