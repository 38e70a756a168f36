/*
 * Immutable priced duration with value equality. Prices compare by Double.compare, and the
 * duration is formatted by ComposeJava.durationString in toString.
 */
package app.places2;

public final class AdditionalDuration implements Priced {
    public final double price;
    public final long duration;

    public AdditionalDuration(double price, long duration) {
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
        // Only another AdditionalDuration can be equal, so a SimpleDuration with the same fields
        // is not.
        if (!(obj instanceof AdditionalDuration)) {
            return false;
        }
        AdditionalDuration additionalDuration = (AdditionalDuration) obj;
        // Double.compare makes NaN equal to NaN but 0.0 unequal to -0.0, which keeps equals
        // consistent with Double.hashCode.
        return Double.compare(this.price, additionalDuration.price) == 0 && this.duration == additionalDuration.duration;
    }

    @Override
    public final int hashCode() {
        // Example: price 0.0 and duration 5 give 0 * 31 + 5 = 5.
        return Long.hashCode(this.duration) + (Double.hashCode(this.price) * 31);
    }

    @Override
    public final String toString() {
        return "AdditionalDuration(price=" + this.price + ", duration=" + app.ui.layout.ComposeJava.durationString(this.duration) + ")";
    }
}
