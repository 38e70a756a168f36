/*
 * Timestamp update function that returns cutoff only when cutoff exceeds the previous value by
 * more than 600000 ms, and otherwise keeps previous.
 */
package app.network;

import java.util.function.LongUnaryOperator;

public final class CooldownOperator implements LongUnaryOperator {
    public final long cutoff;

    public CooldownOperator(long cutoff) {
        this.cutoff = cutoff;
    }

    @Override
    public final long applyAsLong(long previous) {
        long current = this.cutoff;
        // Example: cutoff 1,000,000 with previous 300,000 gives 400,000 > 300,000, so 1,000,000 is
        // returned; previous 500,000 is kept.
        return current - 600000 > previous ? current : previous;
    }
}
