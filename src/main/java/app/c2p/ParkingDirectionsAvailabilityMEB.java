/*
 * Pairs two immutable flags telling whether forward and backward are available, with value
 * equality, a hash over both, and a readable toString.
 */
package app.c2p;

public final class ParkingDirectionsAvailabilityMEB {

    public final boolean isForwardAvailable;

    public final boolean isBackwardAvailable;

    public ParkingDirectionsAvailabilityMEB(boolean isForwardAvailable, boolean isBackwardAvailable) {
        this.isForwardAvailable = isForwardAvailable;
        this.isBackwardAvailable = isBackwardAvailable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParkingDirectionsAvailabilityMEB)) {
            return false;
        }
        ParkingDirectionsAvailabilityMEB parkingDirectionsAvailabilityMEB = (ParkingDirectionsAvailabilityMEB) other;
        return this.isForwardAvailable == parkingDirectionsAvailabilityMEB.isForwardAvailable && this.isBackwardAvailable == parkingDirectionsAvailabilityMEB.isBackwardAvailable;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so forward true with backward
        // false hashes to 1237 + 1231*31 = 39398.
        return Boolean.hashCode(this.isBackwardAvailable) + (Boolean.hashCode(this.isForwardAvailable) * 31);
    }

    @Override
    public String toString() {
        // For forward true and backward false this yields
        // ParkingDirectionsAvailabilityMEB(isForwardAvailable=true, isBackwardAvailable=false).
        boolean forward = this.isForwardAvailable;
        boolean backward = this.isBackwardAvailable;
        StringBuilder sb2 = new StringBuilder("ParkingDirectionsAvailabilityMEB(isForwardAvailable=");
        sb2.append(forward);
        sb2.append(", isBackwardAvailable=");
        sb2.append(backward);
        sb2.append(")");
        return sb2.toString();
    }
}
