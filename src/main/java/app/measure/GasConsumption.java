/*
 * Immutable kilograms-per-100-km value compared with Double.compare, plus a static helper that
 * rounds any double to one decimal.
 */
package app.measure;

import text.richtext.RichTextConverter;

public final class GasConsumption {

    public final double kgPer100km;

    public GasConsumption(double kgPer100km) {
        this.kgPer100km = kgPer100km;
    }

    // Rounds to one decimal place.
    public static final double roundToTenth(double value) {
        // Math.rint rounds halves to even: 0.25 gives 2.5, then 2.0 and 0.2, while 0.75 gives 7.5,
        // then 8.0 and 0.8.
        return Math.rint(value * 10.0) / 10.0;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof GasConsumption && Double.compare(this.kgPer100km, ((GasConsumption) other).kgPer100km) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(kgPer100km);
    }

    @Override
    public final String toString() {
        return "GasConsumption(kgPer100km=" + kgPer100km + ")";
    }
}
