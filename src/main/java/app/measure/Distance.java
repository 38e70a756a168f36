/*
 * Immutable distance in meters. Equality uses Double.compare, so NaN equals NaN and 0.0 differs
 * from -0.0, matching Double.hashCode.
 */
package app.measure;

public final class Distance {

    public final double meters;

    public Distance(double meters) {
        this.meters = meters;
    }

    /**
     * Static, so the same text can come from a raw double without building a Distance.
     */
    public static String format(double meters) {
        return "Distance(accurateMeters=" + meters + ")";
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Distance && Double.compare(this.meters, ((Distance) other).meters) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(meters);
    }

    @Override
    public final String toString() {
        return format(meters);
    }
}
