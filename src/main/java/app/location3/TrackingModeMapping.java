/*
 * Builds, once at class load, an int table with one slot per FeatureState constant. Slots 0 and 1
 * become 1 and 2, other slots stay 0, and a NoSuchFieldError leaves that slot 0.
 */
package app.location3;

import features.FeatureState;

public abstract class TrackingModeMapping {
    public static final int[] $SwitchMap$features$FeatureState;

    static {
        int[] mapping = new int[FeatureState.values().length];
        try {
            FeatureState state = FeatureState.Enabled;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FeatureState state = FeatureState.Enabled;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$features$FeatureState = mapping;
    }
}
