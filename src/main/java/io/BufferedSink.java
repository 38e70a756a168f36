/*
 * Buffered byte sink contract over Sink and WritableByteChannel. Most write methods return the
 * sink itself so calls can be chained, and buffer exposes the underlying Buffer.
 */
package io;

import okio.Buffer;
import okio.ByteString;

import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
    /**
     * Returns the sink for chaining, like the write methods.
     */
    BufferedSink emit();

    @Override
    void flush();

    OutputStream outputStream();

    BufferedSink write(byte[] source, int offset, int byteCount);

    BufferedSink writeByte(int b);

    BufferedSink writeDecimalLong(long v);

    BufferedSink writeInt(int i);

    /**
     * The range indexes come before the string, unlike String.substring(begin, end).
     */
    BufferedSink writeStringRange(int beginIndex, int endIndex, String string);

    BufferedSink writeUtf8(String string);

    /**
     * Returns a long count for everything drawn from the given Source.
     */
    long writeAll(Source source);

    BufferedSink writeByteArray(byte[] source);

    BufferedSink writeByteString(ByteString byteString);

    Buffer buffer();

    BufferedSink writeLong(long v);

    BufferedSink writeShort(int s);
}
