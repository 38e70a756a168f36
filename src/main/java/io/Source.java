package io;

import java.io.Closeable;

/**
 * Byte origin; read moves up to byteCount bytes into the sink.
 */
public interface Source extends Closeable {
    long read(CustomDriveAvailability sink, long byteCount);

    Reducer timeout();
}
