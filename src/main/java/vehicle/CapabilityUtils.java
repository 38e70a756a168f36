package vehicle;

import app.license.SubscriptionLicenseState;
import app.theme.ResourceUtils;
import app.vehicle.delivery.Capabilities;
import app.vehicle.delivery.CapabilityId;

/**
 * The licence state of one capability of the car, as the parking view models' Java bodies read it
 * (ResourceUtils.getCapabilityStatus: missing, expired, inactive, or the capability's own state).
 */
public final class CapabilityUtils {
    private CapabilityUtils() {
    }

    public static SubscriptionLicenseState getCapabilityStatus(Capabilities capabilities, CapabilityId capabilityId) {
        return ResourceUtils.getCapabilityStatus(capabilities, capabilityId);
    }
}
