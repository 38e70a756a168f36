/*
 * Immutable whole kilowatt-hour value; equality and hash come from the int alone, and toString
 * prints it as Energy(kWh=n).
 */
package app.measure;


public final class Energy {

    public final int kWh;

    public Energy(int kWh) {
        this.kWh = kWh;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Energy && this.kWh == ((Energy) other).kWh;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(kWh);
    }

    @Override
    public final String toString() {
        return "Energy(kWh=" + kWh + ")";
    }
}
