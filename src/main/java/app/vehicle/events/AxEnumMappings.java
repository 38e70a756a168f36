/*
 * Static lookup table for switch statements, indexed by enum ordinal. The published array maps
 * SoftwareStackIncompatibility.ANTENNA_VERSION to 1, APPLICATION_VERSION to 2, and every other
 * constant to 0.
 */
package app.vehicle.events;

import app.alerts.WindowStatus;
import technology.veltenor.cat.genx.SoftwareStackIncompatibility;

public abstract class AxEnumMappings {
    public static final int[] $SwitchMap$app$alerts$WindowStatus;

    static {
        int[] statuses = new int[WindowStatus.values().length];
        try {
            statuses[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            WindowStatus notFull = WindowStatus.NOT_FULL;
            statuses[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        int[] incompatibilities = new int[SoftwareStackIncompatibility.values().length];
        try {
            // Each write sits in its own try, so a constant missing from the enum at runtime
            // raises NoSuchFieldError, which is swallowed; that entry stays 0 and class
            // initialization does not fail.
            incompatibilities[SoftwareStackIncompatibility.ANTENNA_VERSION.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            incompatibilities[SoftwareStackIncompatibility.APPLICATION_VERSION.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$alerts$WindowStatus = incompatibilities;
    }
}
