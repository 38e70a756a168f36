/*
 * Builds two int tables once, when the class loads, each indexed by enum ordinal. The first maps
 * the RenderModificationsDto.AnchorTo constants RIGHT, LEFT and CENTER to 1, 2 and 3. The second
 * is sized to CapabilityId and has a single entry set to 1. Every ordinal that is not assigned
 * stays 0.
 */
package app.vehicle7;

import app.vehicle.delivery.CapabilityId;
import cz.prinenix.api.bff.v1.RenderModificationsDto;

// Ordinal-to-case lookup tables for switches over these enums.
public abstract class AnchorToSwitchMap {
    public static final int[] $SwitchMap$cz$prinenix$api$bff$v1$RenderModificationsDto$AnchorTo;
    public static final int[] $SwitchMap$app$vehicle$delivery$VehicleCapability;

    static {
        int[] anchorCases = new int[RenderModificationsDto.AnchorTo.values().length];
        // Each constant is assigned in its own try block. A constant missing from the enum at run
        // time then leaves only its own slot at 0 instead of failing class initialization. For
        // example, without CENTER, RIGHT and LEFT still map to 1 and 2.
        try {
            anchorCases[RenderModificationsDto.AnchorTo.RIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            anchorCases[RenderModificationsDto.AnchorTo.LEFT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            anchorCases[RenderModificationsDto.AnchorTo.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$cz$prinenix$api$bff$v1$RenderModificationsDto$AnchorTo = anchorCases;
        int[] capabilityCases = new int[CapabilityId.values().length];
        try {
            CapabilityId capability = CapabilityId.Access;
            capabilityCases[51] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$vehicle$delivery$VehicleCapability = capabilityCases;
    }
}
