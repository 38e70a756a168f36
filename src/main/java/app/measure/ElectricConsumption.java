/*
 * Immutable kWh-per-100-km value compared with Double.compare, so two NaN values are equal while
 * 0.0 and -0.0 are not, keeping equals consistent with hashCode.
 */
package app.measure;

public final class ElectricConsumption {

    public final double kWhPer100km;

    public ElectricConsumption(double kWhPer100km) {
        this.kWhPer100km = kWhPer100km;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ElectricConsumption && Double.compare(this.kWhPer100km, ((ElectricConsumption) other).kWhPer100km) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(kWhPer100km);
    }

    @Override
    public final String toString() {
        return "ElectricConsumption(kWhPer100km=" + kWhPer100km + ")";
    }
}
