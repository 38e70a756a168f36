/*
 * Builds lookup tables from enum ordinals to switch case numbers, counting from 1, with 0 for any
 * constant not set; only the ServiceTypeFilterOption table is published, in $EnumSwitchMapping$0.
 */
package app.poi;

import app.places2.PlaceType;
import app.places2.ServiceTypeFilterOption;

public abstract class EnumSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[PlaceType.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            PlaceType placeType = PlaceType.Zensania;
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            PlaceType placeType = PlaceType.Zensania;
            iArr[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            PlaceType placeType = PlaceType.Zensania;
            iArr[3] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        // With a single entry set, ordinal 0 maps to case 1 and every other
        // ServiceTypeFilterOption ordinal maps to 0.
        int[] iArr2 = new int[ServiceTypeFilterOption.values().length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError unused5) {
        }
        $EnumSwitchMapping$0 = iArr2;
    }
}
