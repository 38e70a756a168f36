/*
 * Immutable pair of flags telling whether parking in and parking out are available, compared and
 * hashed by both.
 */
package app.c2p;

public final class ParkingManeuversAvailabilityMEB {
    public final boolean isParkingInAvailable;
    public final boolean isParkingOutAvailable;

    /**
     * The first argument is parking in and the second is parking out; both are booleans, so a swap
     * compiles without complaint.
     */
    public ParkingManeuversAvailabilityMEB(boolean isParkingInAvailable, boolean isParkingOutAvailable) {
        this.isParkingInAvailable = isParkingInAvailable;
        this.isParkingOutAvailable = isParkingOutAvailable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParkingManeuversAvailabilityMEB)) {
            return false;
        }
        ParkingManeuversAvailabilityMEB parkingManeuversAvailabilityMEB = (ParkingManeuversAvailabilityMEB) other;
        return this.isParkingInAvailable == parkingManeuversAvailabilityMEB.isParkingInAvailable && this.isParkingOutAvailable == parkingManeuversAvailabilityMEB.isParkingOutAvailable;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode is 1231 for true and 1237 for false. Parking in false with out true
        // gives 1231 + 1237*31 = 39578, while in true with out false gives 1237 + 1231*31 = 39398,
        // so the two flags are not interchangeable in the hash.
        return Boolean.hashCode(this.isParkingOutAvailable) + (Boolean.hashCode(this.isParkingInAvailable) * 31);
    }

    @Override
    public String toString() {
        boolean parkingIn = this.isParkingInAvailable;
        boolean parkingOut = this.isParkingOutAvailable;
        StringBuilder sb2 = new StringBuilder("ParkingManeuversAvailabilityMEB(isParkingInAvailable=");
        sb2.append(parkingIn);
        sb2.append(", isParkingOutAvailable=");
        sb2.append(parkingOut);
        sb2.append(")");
        return sb2.toString();
    }
}
