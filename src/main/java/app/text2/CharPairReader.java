package app.text2;

import androidx.lifecycle.Z_2;

/**
 * Holds a shared {@link Z_2} and reads character pairs from strings
 * via {@link #pairValue(int, String)}.
 */
public abstract class CharPairReader {

    public static final Z_2 cache = new Z_2(8);

    /**
     * Reads two characters from {@code str} starting at index {@code i}
     * and combines them into a single integer: {@code (high << 7) + low}.
     *
     * @param i   starting index (must leave room for two chars)
     * @param str the string to read from
     * @return the combined character pair value
     */
    public static final int pairValue(int i, String str) {
        // The high char is shifted by 7 bits, so the pair is unique only while the second char is
        // below 128. For example, "ab" gives 97*128 + 98 = 12514. Throws
        // StringIndexOutOfBoundsException if i + 1 is past the end.
        return (str.charAt(i) << 7) + str.charAt(i + 1);
    }
}
