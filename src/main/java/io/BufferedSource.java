/*
 * Buffered byte source contract over Source and ReadableByteChannel. It reads fixed-size numbers,
 * strings and byte strings, searches and matches bytes, and gives a peek view and an InputStream.
 * Several reads declare EOFException for input that runs short.
 */
package io;

import okio.Buffer;
import okio.ByteString;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
    Buffer buffer();

    boolean exhausted();

    long indexOf(ByteString bytes);

    long indexOfElement(ByteString targetBytes);

    InputStream inputStream();

    /**
     * Returns another BufferedSource, so a lookahead read has the same interface as the original.
     */
    BufferedSource peek();

    boolean rangeEquals(ByteString bytes);

    byte readByte() throws EOFException;

    byte[] readByteArray();

    ByteString readByteString(long byteCount) throws EOFException;

    long readAll(BufferedSink sink);

    int readInt() throws EOFException;

    /**
     * The Le variants read little-endian values, as opposed to readInt and readLong.
     */
    int readIntLe() throws EOFException;

    long readLong() throws EOFException;

    long readLongLe() throws EOFException;

    short readShort() throws EOFException;

    String readString(Charset charset);

    String readUtf8(long byteCount) throws EOFException;

    String readUtf8Line() throws EOFException;

    void require(long byteCount);

    boolean request(long byteCount);

    /**
     * Takes a ByteStringList of options and returns an int, so the answer is an index into that
     * list.
     */
    int select(ByteStringList options);

    void skip(long byteCount) throws EOFException;
}
