/*
 * Lookup table from Antenna ordinals to case numbers, so a switch over Antenna can branch on small
 * ints. INNER maps to 1 and OUTER to 2.
 */
package car.pairing;

import technology.veltenor.cat.genx.Antenna;

public abstract class AntennaSwitchMap {
    public static final int[] $SwitchMap$technology$veltenor$cat$genx$Antenna;

    static {
        // Sized by the runtime enum. Any constant not set below keeps 0, which matches no case.
        int[] map = new int[Antenna.values().length];
        try {
            map[Antenna.INNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant not present at runtime
        }
        try {
            map[Antenna.OUTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant not present at runtime
        }
        $SwitchMap$technology$veltenor$cat$genx$Antenna = map;
    }
}
