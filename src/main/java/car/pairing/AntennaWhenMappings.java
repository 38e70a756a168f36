/*
 * Builds a lookup table indexed by Antenna ordinal where OUTER maps to 1, INNER to 2 and every
 * other constant stays 0, so switches can branch on these fixed case numbers.
 */
package car.pairing;

import technology.veltenor.cat.genx.Antenna;

public abstract class AntennaWhenMappings {
    public static final int[] $SwitchMap$technology$veltenor$cat$genx$Antenna;

    static {
        int[] is = new int[Antenna.values().length];
        try {
            // If the constant is absent at runtime, the NoSuchFieldError is swallowed and that
            // slot keeps its default 0.
            is[Antenna.OUTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Antenna.INNER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$technology$veltenor$cat$genx$Antenna = is;
    }
}
