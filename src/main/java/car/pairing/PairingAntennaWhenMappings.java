/*
 * Lookup table indexed by Antenna ordinal: OUTER maps to 1, INNER to 2 and any other constant
 * keeps 0, giving switches fixed case numbers.
 */
package car.pairing;

import technology.veltenor.cat.genx.Antenna;

public abstract class PairingAntennaWhenMappings {
    public static final int[] $SwitchMap$technology$veltenor$cat$genx$Antenna;

    static {
        int[] is = new int[Antenna.values().length];
        try {
            // A missing constant at runtime raises NoSuchFieldError, which is caught so the slot
            // simply stays 0.
            is[Antenna.OUTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Antenna.INNER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$technology$veltenor$cat$genx$Antenna = is;
    }
}
