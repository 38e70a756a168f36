/*
 * Builds, once at class load, an array indexed by DashboardViewModel ordinal. Ordinals 0 to 4 map
 * to 1 to 5, so a switch over the enum can branch on these small ints.
 */
package app.mapping;

import app.dashboard.DashboardViewModel;

// Lookup table from enum ordinals to the case labels of a switch over the enum.
public abstract class MachineTypeSwitchMap {
    public static final int[] $SwitchMap$app$dashboard$DashboardViewModel;

    static {
        // The array is sized by the current number of enum values; any slot past index 4 keeps its
        // default 0.
        int[] mapping = new int[DashboardViewModel.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$dashboard$DashboardViewModel = mapping;
    }
}
