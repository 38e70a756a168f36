/*
 * Immutable screen state holding a scroll-up flag and a vehicle type, compared by value. copy
 * builds changed versions of it, and a mask picks which fields are kept from the source.
 */
package app.vehicle.ui4;

import app.state5.Listener;
import vehicles.VehicleType;

public final class ScreenState implements Listener {
    public final boolean shouldScrollUp;
    public final VehicleType vehicleType;

    public ScreenState(boolean shouldScrollUp, VehicleType vehicleType) {
        this.shouldScrollUp = shouldScrollUp;
        this.vehicleType = vehicleType;
    }

    /**
     * Each set bit in mask keeps the source's field in place of the argument: bit 1 keeps
     * shouldScrollUp and bit 2 keeps vehicleType. For example, copy(s, true, null, 2) gives (true,
     * s.vehicleType).
     */
    public static ScreenState copy(ScreenState source, boolean shouldScrollUp, VehicleType vehicleType, int mask) {
        if ((mask & 1) != 0) {
            shouldScrollUp = source.shouldScrollUp;
        }
        if ((mask & 2) != 0) {
            vehicleType = source.vehicleType;
        }
        return new ScreenState(shouldScrollUp, vehicleType);
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ScreenState)) {
            return false;
        }
        ScreenState state = (ScreenState)object;
        ScreenState screenState = this;
        if (screenState.shouldScrollUp != state.shouldScrollUp) {
            return false;
        }
        if (screenState.vehicleType != state.vehicleType) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hash = Boolean.hashCode(this.shouldScrollUp);
        VehicleType type = this.vehicleType;
        // A null vehicleType counts as 0, so the initial state (false, null) hashes to 1237 times
        // 31, which is 38347.
        int typeHash = type == null ? 0 : type.hashCode();

        return hash * 31 + typeHash;
    }

    public final String toString() {
        return "State(shouldScrollUp=" + this.shouldScrollUp + ", vehicleType=" + this.vehicleType + ")";
    }
}
