/*
 * Immutable triple of flags telling whether left, right and straight are available, with value
 * equality, a hash over all three, and a readable toString.
 */
package app.c2p;

import app.format.ValueHelpers;

public final class ParkingSidesAvailabilityMEB {

    public final boolean isLeftAvailable;

    public final boolean isRightAvailable;

    public final boolean isStraightAvailable;

    public ParkingSidesAvailabilityMEB(boolean isLeftAvailable, boolean isRightAvailable, boolean isStraightAvailable) {
        this.isLeftAvailable = isLeftAvailable;
        this.isRightAvailable = isRightAvailable;
        this.isStraightAvailable = isStraightAvailable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParkingSidesAvailabilityMEB)) {
            return false;
        }
        ParkingSidesAvailabilityMEB parkingSidesAvailabilityMEB = (ParkingSidesAvailabilityMEB) other;
        return this.isLeftAvailable == parkingSidesAvailabilityMEB.isLeftAvailable && this.isRightAvailable == parkingSidesAvailabilityMEB.isRightAvailable && this.isStraightAvailable == parkingSidesAvailabilityMEB.isStraightAvailable;
    }

    @Override
    public int hashCode() {
        // Seeds with isLeftAvailable's hash times 31, folds in isRightAvailable with hashBoolean,
        // then adds isStraightAvailable's hash; with left false the seed is 1237*31 = 38347.
        return Boolean.hashCode(this.isStraightAvailable) + ValueHelpers.hashBoolean(Boolean.hashCode(this.isLeftAvailable) * 31, 31, this.isRightAvailable);
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder("ParkingSidesAvailabilityMEB(isLeftAvailable=");
        sb2.append(this.isLeftAvailable);
        sb2.append(", isRightAvailable=");
        sb2.append(this.isRightAvailable);
        sb2.append(", isStraightAvailable=");
        // Fields print in constructor order, for example
        // ParkingSidesAvailabilityMEB(isLeftAvailable=true, isRightAvailable=false,
        // isStraightAvailable=true).
        return sb2.append(this.isStraightAvailable).append(")").toString();
    }
}
