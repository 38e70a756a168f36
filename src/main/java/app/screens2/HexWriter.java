package app.screens2;

/**
 * Writes hexadecimal digits as ASCII bytes (app.uuid.Uuid's text form).
 */
public final class HexWriter {
    private static final byte[] DIGITS = "0123456789abcdef".getBytes(java.nio.charset.StandardCharsets.US_ASCII);

    private HexWriter() {
    }

    /**
     * Writes the low {@code byteCount} bytes of {@code value}, most significant first, as
     * 2 * byteCount lowercase hex digits into {@code dst} from {@code offset}.
     */
    public static void writeHex(long value, byte[] dst, int offset, int byteCount) {
        for (int i = 0; i < byteCount; i++) {
            int b = (int) (value >>> (8 * (byteCount - 1 - i))) & 0xff;
            dst[offset + 2 * i] = DIGITS[b >>> 4];
            dst[offset + 2 * i + 1] = DIGITS[b & 0xf];
        }
    }
}
