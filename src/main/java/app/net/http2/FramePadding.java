package app.net.http2;


import java.io.IOException;

public abstract class FramePadding {
    /**
     * Returns the payload length of an HTTP/2 frame. When the PADDED flag (0x8) is set, one byte
     * is first taken off for the pad-length field. For example, length 10, flags 8 and padding 4
     * give 9 minus 4, which is 5. Padding larger than what remains throws.
     */
    public static int computeDataLength(int length, int flags, int padding) throws IOException {
        if ((flags & 8) != 0) {
            --length;
        }
        if (padding > length) {
            throw new IOException("PROTOCOL_ERROR padding " + padding + " > remaining length " + length);
        }
        return length - padding;
    }
}
