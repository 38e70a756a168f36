/*
 * Immutable set of five flags telling which parking scenarios are available, with value equality,
 * a hash over all five, and a toString that lists them.
 */
package app.c2p;

import app.format.ValueHelpers;

public final class ParkingScenariosAvailabilityMEB {
    public final boolean isBasicAvailable;
    public final boolean isGarageAvailable;
    public final boolean isParallelAvailable;
    public final boolean isPerpendicularAvailable;
    public final boolean isTPAorAAAAvailable;

    /**
     * Parameter order is parallel, perpendicular, garage, basic, then isTPAorAAAAvailable, which
     * differs from the field declaration order. Callers must follow the parameters, since all five
     * are booleans and a swap still compiles.
     */
    public ParkingScenariosAvailabilityMEB(boolean isParallelAvailable, boolean isPerpendicularAvailable, boolean isGarageAvailable, boolean isBasicAvailable, boolean isTPAorAAAAvailable) {
        this.isParallelAvailable = isParallelAvailable;
        this.isPerpendicularAvailable = isPerpendicularAvailable;
        this.isGarageAvailable = isGarageAvailable;
        this.isBasicAvailable = isBasicAvailable;
        this.isTPAorAAAAvailable = isTPAorAAAAvailable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParkingScenariosAvailabilityMEB)) {
            return false;
        }
        ParkingScenariosAvailabilityMEB parkingScenariosAvailabilityMEB = (ParkingScenariosAvailabilityMEB) other;
        // equals, hashCode and toString all walk the fields in constructor order, so a new flag
        // has to be added to each of the three.
        return this.isParallelAvailable == parkingScenariosAvailabilityMEB.isParallelAvailable && this.isPerpendicularAvailable == parkingScenariosAvailabilityMEB.isPerpendicularAvailable && this.isGarageAvailable == parkingScenariosAvailabilityMEB.isGarageAvailable && this.isBasicAvailable == parkingScenariosAvailabilityMEB.isBasicAvailable && this.isTPAorAAAAvailable == parkingScenariosAvailabilityMEB.isTPAorAAAAvailable;
    }

    @Override
    public int hashCode() {
        // Starts from isParallelAvailable's hash times 31, folds in three flags with hashBoolean,
        // and adds isTPAorAAAAvailable's hash last; with parallel true the seed is 1231*31 =
        // 38161.
        return Boolean.hashCode(this.isTPAorAAAAvailable) + ValueHelpers.hashBoolean(ValueHelpers.hashBoolean(ValueHelpers.hashBoolean(Boolean.hashCode(this.isParallelAvailable) * 31, 31, this.isPerpendicularAvailable), 31, this.isGarageAvailable), 31, this.isBasicAvailable);
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder("ParkingScenariosAvailabilityMEB(isParallelAvailable=");
        sb2.append(this.isParallelAvailable);
        sb2.append(", isPerpendicularAvailable=");
        sb2.append(this.isPerpendicularAvailable);
        sb2.append(", isGarageAvailable=");
        sb2.append(this.isGarageAvailable);
        sb2.append(", isBasicAvailable=");
        sb2.append(this.isBasicAvailable);
        sb2.append(", isTPAorAAAAvailable=");
        return sb2.append(this.isTPAorAAAAvailable).append(")").toString();
    }
}
