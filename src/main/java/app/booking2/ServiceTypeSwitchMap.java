/*
 * Fills, once at class load, an int table with one slot per ServiceType constant.
 */
package app.booking2;

import app.booking.model.ServiceType;

/* Ordinal lookup table used by switches over ServiceType. */
public abstract class ServiceTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ServiceType.values().length];
        // If ServiceType.Manual is missing at run time, the NoSuchFieldError is swallowed and the
        // table stays all zeros.
        try {
            ServiceType serviceType = ServiceType.Manual;
            mapping[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
