package app.text2;

import okio.ByteString;

/**
 * Punycode helpers and the {@code xn--} ACE prefix.
 */
public abstract class PunycodeCodec {

    public static final ByteString acePrefix;

    static {
        ByteString empty = ByteString.EMPTY;
        acePrefix = ByteString.encodeUtf8("xn--");
    }

    /**
     * Punycode bias-adaptation function.
     *
     * @param delta        the unscaled delta
     * @param numPoints    number of code points already encoded
     * @param firstTime    whether this is the first adaptation
     * @return the adapted bias
     */
    public static int adaptBias(int delta, int numPoints, boolean firstTime) {
        // The first adaptation damps delta far more (divide by 700) than later ones (divide by 2).
        int scaledDelta = firstTime ? delta / 700 : delta / 2;
        // numPoints must be nonzero, or this division throws ArithmeticException.
        scaledDelta += scaledDelta / numPoints;
        int diff = 0;
        // Each pass divides by 35 and adds 36 to the bias. For example, 1000 becomes 28 with diff
        // 36.
        while (scaledDelta > 455) {
            scaledDelta /= 35;
            diff += 36;
        }
        return ((36 * scaledDelta) / (scaledDelta + 38)) + diff;
    }

    /**
     * Encodes a digit value (0–35) as a Punycode character.
     *
     * @param digit the digit to encode
     * @return the ASCII code for the digit ({@code 'a'}–{@code 'z'} or
     *         {@code '0'}–{@code '9'})
     * @throws IllegalStateException if {@code digit >= 36}
     */
    public static int encodeDigit(int digit) {
        if (digit >= 36) {
            throw new IllegalStateException(("unexpected digit: " + digit).toString());
        }
        // Digits 0 to 25 map to 'a' to 'z' (97 and up). Digits 26 to 35 map to '0' to '9', since
        // 26 + 22 = 48. Negative digits are not rejected.
        return digit < 26 ? digit + 97 : digit + 22;
    }
}
