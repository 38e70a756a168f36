/*
 * Supplies the ordinal lookup table that the warnings code switches on when it picks placeholder
 * categories for a capability.
 */
package app.vehicle.health;

import app.vehicle.delivery.CapabilityId;

import app.vehicle.warnings.ItemCategory;

// Switch tables indexed by enum ordinal; the ItemCategory table is built but not kept.
public abstract class EnumMappings {

    public static final int[] capabilityIdSwitchMap;

    static {
        // Sized to the CapabilityId count, so every ordinal reads 0 and falls to the default case,
        // except ordinal 66, which reads 1. The enum needs at least 67 constants.
        int[] iArr = new int[CapabilityId.values().length];
        try {
            iArr[66] = 1;
        } catch (NoSuchFieldError e) {}
        capabilityIdSwitchMap = iArr;
        // Indexes 0 to 7 receive 1 to 8, one case number per ItemCategory ordinal. The local
        // category reads do not change the stored values.
        int[] iArr2 = new int[ItemCategory.values().length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ItemCategory category = ItemCategory.Assistance;
            iArr2[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ItemCategory category = ItemCategory.Assistance;
            iArr2[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ItemCategory category = ItemCategory.Assistance;
            iArr2[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ItemCategory category = ItemCategory.Assistance;
            iArr2[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ItemCategory category = ItemCategory.Assistance;
            iArr2[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ItemCategory category = ItemCategory.Assistance;
            iArr2[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ItemCategory category = ItemCategory.Assistance;
            iArr2[7] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
