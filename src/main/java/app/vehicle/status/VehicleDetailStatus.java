/*
 * Immutable value holding the sunroof, trunk and bonnet states. It uses identity-based field
 * equality, which hashCode matches, and provides a readable toString.
 */
package app.vehicle.status;

public final class VehicleDetailStatus {
    public final SunroofState sunRoofStatus;
    public final TrunkState trunkStatus;
    public final BonnetState bonnetStatus;

    public VehicleDetailStatus(SunroofState sunRoofStatus, TrunkState trunkStatus, BonnetState bonnetStatus) {
        this.sunRoofStatus = sunRoofStatus;
        this.trunkStatus = trunkStatus;
        this.bonnetStatus = bonnetStatus;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VehicleDetailStatus)) {
            return false;
        }
        VehicleDetailStatus that = (VehicleDetailStatus) other;
        // != compares references, so an equal but separate state object makes the snapshots
        // unequal.
        if (this.sunRoofStatus != that.sunRoofStatus) {
            return false;
        }
        if (this.trunkStatus != that.trunkStatus) {
            return false;
        }
        return this.bonnetStatus == that.bonnetStatus;
    }

    @Override
    public final int hashCode() {
        // Each field must be non-null, or the hashCode call throws NullPointerException.
        int hash = this.sunRoofStatus.hashCode();
        // Computes (sunroof*31 + trunk)*31 + bonnet. If all three hash to 1, this gives 32*31 + 1
        // = 993.
        return this.bonnetStatus.hashCode() + ((this.trunkStatus.hashCode() + (hash * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "VehicleDetailStatus(sunRoofStatus=" + this.sunRoofStatus + ", trunkStatus=" + this.trunkStatus + ", bonnetStatus=" + this.bonnetStatus + ')';
    }
}
