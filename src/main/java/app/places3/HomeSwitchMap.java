/*
 * Maps PlaceType ordinals to switch case numbers by fixed slot, giving slots 0, 1 and 2 the cases
 * 1, 2 and 3. Slots beyond those stay 0, and a NoSuchFieldError in any write leaves its slot at 0.
 */
package app.places3;

import app.places2.PlaceType;

public abstract class HomeSwitchMap {
    public static final int[] $SwitchMap$app$places2$PlaceType;

    static {
        int[] typeOrdinals = new int[PlaceType.values().length];
        try {
            PlaceType home = PlaceType.HOME;
            typeOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PlaceType home = PlaceType.WORK;
            typeOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PlaceType home = PlaceType.CHARGING_STATION;
            typeOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$places2$PlaceType = typeOrdinals;
    }
}
