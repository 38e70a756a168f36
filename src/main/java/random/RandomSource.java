/*
 * Base for long draws: subclasses supply raw 64-bit values, and nextBoundedLong maps them onto
 * 100001 through 999998.
 */
package random;

import platform.PlatformVersion;
import platformrandom.PlatformRandomSource;

public abstract class RandomSource {
    public static final DefaultRandomSource defaultInstance = new DefaultRandomSource();
    public static final JavaRandomSource implementation;

    static {
        Integer num = PlatformVersion.sdkVersion;
        implementation =
                num != null && num.intValue() < 34 ? new ErrorCallbackTask() : new PlatformRandomSource();
    }

    public abstract long nextRawLong();

    /**
     * The shift drops the sign bit, so the value and remainder are never negative. For example, a
     * shifted value of 1799999 leaves remainder 3, giving 100004.
     */
    public long nextBoundedLong() {
        long value;
        long remainder;
        // Draws from the incomplete last block are rejected so every result is equally likely.
        do {
            value = nextRawLong() >>> 1;
            remainder = value % 899998L;
        } while (value - remainder + 899997L < 0L);
        return 100001L + remainder;
    }
}
