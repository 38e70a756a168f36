/*
 * Value type holding one enabled flag. The capability appears only as a constant in hashCode and
 * toString, so equality depends on enabled alone.
 */
package app.settings8;

import app.vehicle.delivery.CapabilityId;


public final class UserCapabilitySetting {

    public final boolean enabled;

    public UserCapabilitySetting(boolean enabled) {
        // This local is never read; construction only stores enabled.
        CapabilityId capabilityId = CapabilityId.Access;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserCapabilitySetting)) {
            return false;
        }

        UserCapabilitySetting sett = (UserCapabilitySetting) obj;
        CapabilityId id = CapabilityId.Access;

        return enabled == sett.enabled;
    }

    @Override
    public final int hashCode() {
        // Enum hashCode is identity-based, so the result is stable within a process but may differ
        // between runs. Equal settings still share a hash.
        int base = 31 * CapabilityId.PredictiveWakeUp.hashCode();
        return Boolean.hashCode(enabled) + base;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UserCapabilitySetting(capabilityId=");
        CapabilityId id = CapabilityId.PredictiveWakeUp;
        sb.append(id);
        sb.append(", enabled=");

        boolean flag = enabled;
        return sb.append(flag).append(")").toString();
    }
}
