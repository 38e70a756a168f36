/*
 * Immutable litres-per-100-km value. Double.compare makes NaN equal to NaN and separates 0.0 from
 * -0.0, matching how Double.hashCode hashes them.
 */
package app.measure;

public final class FuelConsumption {

    public final double litPer100km;

    public FuelConsumption(double litPer100km) {
        this.litPer100km = litPer100km;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof FuelConsumption && Double.compare(this.litPer100km, ((FuelConsumption) other).litPer100km) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(litPer100km);
    }

    @Override
    public final String toString() {
        return "FuelConsumption(litPer100km=" + litPer100km + ")";
    }
}
