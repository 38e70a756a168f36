/*
 * Immutable priced duration with value equality, laid out like AdditionalDuration but a distinct
 * type, so the two never compare equal.
 */
package app.places2;

public final class SimpleDuration implements Priced {
    public final double price;
    public final long duration;

    public SimpleDuration(double price, long duration) {
        this.price = price;
        this.duration = duration;
    }

    @Override
    public final double getPrice() {
        return this.price;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SimpleDuration)) {
            return false;
        }
        SimpleDuration simpleDuration = (SimpleDuration) obj;
        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, consistent with the hash.
        return Double.compare(this.price, simpleDuration.price) == 0 && this.duration == simpleDuration.duration;
    }

    @Override
    public final int hashCode() {
        // Example: price 0.0 and duration 7 give 0 * 31 + 7 = 7.
        return Long.hashCode(this.duration) + (Double.hashCode(this.price) * 31);
    }

    @Override
    public final String toString() {
        return "SimpleDuration(price=" + this.price + ", duration=" + app.ui.layout.ComposeJava.durationString(this.duration) + ")";
    }
}
