/*
 * Wraps one long so it can act as a PositionSource whose offset never changes.
 */
package app.ui11;

import textselection.PositionSource;

public final class LongValueHolder implements PositionSource {
    public final long value;

    public LongValueHolder(long value) {
        this.value = value;
    }

    @Override
    public final long offset() {
        return this.value;
    }
}
