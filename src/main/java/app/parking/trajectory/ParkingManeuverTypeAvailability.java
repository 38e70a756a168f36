/*
 * Holds five flags saying which kinds of parking maneuver are available, as an immutable value
 * with field-by-field equality, hashing and printing.
 */
package app.parking.trajectory;

import app.format.ValueHelpers;

public final class ParkingManeuverTypeAvailability {
    public final boolean isParallel;
    public final boolean isPerpendicular;
    public final boolean isGarage;
    public final boolean isBasic;
    public final boolean isTPA;

    /**
     * The five arguments are positional booleans in field order: parallel, perpendicular, garage,
     * basic, then TPA. Swapping two still compiles.
     */
    public ParkingManeuverTypeAvailability(boolean isParallel, boolean isPerpendicular, boolean isGarage, boolean isBasic, boolean isTPA) {
        this.isParallel = isParallel;
        this.isPerpendicular = isPerpendicular;
        this.isGarage = isGarage;
        this.isBasic = isBasic;
        this.isTPA = isTPA;
    }

    /**
     * Equal only when all five flags match, while null or another type fails the instanceof check
     * and gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ParkingManeuverTypeAvailability)) {
            return false;
        } else {
            ParkingManeuverTypeAvailability other = (ParkingManeuverTypeAvailability) o;
            if (this.isParallel != other.isParallel) {
                return false;
            } else if (this.isPerpendicular != other.isPerpendicular) {
                return false;
            } else if (this.isGarage != other.isGarage) {
                return false;
            } else if (this.isBasic != other.isBasic) {
                return false;
            } else {
                return this.isTPA == other.isTPA;
            }
        }
    }

    @Override
    public int hashCode() {
        // Starts from 1231 * 31 = 38161 when parallel is available, or 1237 * 31 = 38347
        // otherwise. It folds the middle three flags through combineHash and adds the TPA flag's
        // 1231 or 1237 last with no multiply.
        int result = Boolean.hashCode(this.isParallel) * 31;
        result = ValueHelpers.combineHash(result, 31, this.isPerpendicular);
        result = ValueHelpers.combineHash(result, 31, this.isGarage);
        result = ValueHelpers.combineHash(result, 31, this.isBasic);
        return Boolean.hashCode(this.isTPA) + result;
    }

    @Override
    public String toString() {
        // Prints the five flags in field order under their field names.
        return new StringBuilder("ParkingManeuverTypeAvailabilityPPE(isParallel=").append(this.isParallel)
                .append(", isPerpendicular=").append(this.isPerpendicular).append(", isGarage=").append(this.isGarage)
                .append(", isBasic=").append(this.isBasic).append(", isTPA=").append(this.isTPA).append(")").toString();
    }
}
