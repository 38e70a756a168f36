/*
 * Immutable kilowatt value whose equals uses Double.compare, so NaN equals itself and 0.0 and -0.0
 * differ, in line with Double.hashCode.
 */
package app.measure;

public final class Power {

    public final double kilowatts;

    public Power(double kilowatts) {
        this.kilowatts = kilowatts;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Power && Double.compare(this.kilowatts, ((Power) other).kilowatts) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(kilowatts);
    }

    @Override
    public final String toString() {
        return "Power(kilowatts=" + kilowatts + ")";
    }

}
