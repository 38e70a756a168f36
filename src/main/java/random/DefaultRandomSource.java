/*
 * Serializable RandomSource whose raw draws come from RandomSource.implementation, which is chosen
 * once from the platform version when RandomSource loads.
 */
package random;

import java.io.Serializable;

public final class DefaultRandomSource extends RandomSource implements Serializable {
    @Override
    public long nextBoundedLong() {
        throw null;
    }

    @Override
    public long nextRawLong() {
        return RandomSource.implementation.nextRawLong();
    }
}
