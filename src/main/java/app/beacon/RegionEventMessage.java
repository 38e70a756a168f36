/*
 * Log-message supplier that builds one of four region event strings when invoked. The variant
 * number chosen at construction picks the string, and the region is appended to it.
 */
package app.beacon;

import org.altbeacon.beacon.Region;

public final class RegionEventMessage implements kotlin.jvm.functions.Function0 {
    // Selects which region event message is built.
    public final int variant;
    public final /* synthetic */ Region $region;

    public RegionEventMessage(int i, Region region) {
        this.variant = i;
        this.$region = region;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return "didEnterRegion(): region = " + this.$region;
            case 1:
                return "didExitRegion(): region = " + this.$region;
            case 2:
                return "removeRegionForRangingBeacons(): Region = " + this.$region + " lost";
            // Any value other than 0, 1 and 2 lands here; callers pass 3 for it.
            default:
                return "addRegionForRangingBeacons(): New region = " + this.$region + " found";
        }
    }
}
