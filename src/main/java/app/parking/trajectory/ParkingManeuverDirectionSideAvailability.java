/*
 * Holds eighteen independent yes/no answers about which parking directions and sides are
 * available, split into leaving a space, entering one, and a trained maneuver each way. The object
 * is immutable once built. The constructor copies its eighteen positional arguments into final
 * fields, equals compares them in declaration order and stops at the first mismatch, hashCode
 * folds them in that same order, and toString prints them all. Nothing checks that the flags agree
 * with one another, so any combination, including all false or all true, is a valid instance.
 */
package app.parking.trajectory;

import app.format.ValueHelpers;

public final class ParkingManeuverDirectionSideAvailability {
    /**
     * The first eight flags cover leaving a space: forward and backward, each in left, straight
     * and right variants, then parallel to the left and to the right.
     */
    public final boolean isLeftForwardParkingOutAvailable;
    public final boolean isStraightForwardParkingOutAvailable;
    public final boolean isRightForwardParkingOutAvailable;
    public final boolean isLeftBackwardParkingOutAvailable;
    public final boolean isStraightBackwardParkingOutAvailable;
    public final boolean isRightBackwardParkingOutAvailable;
    public final boolean isLeftParallelParkingOutAvailable;
    public final boolean isRightParallelParkingOutAvailable;
    /**
     * The next eight mirror the first eight in the same order, but for entering a space.
     */
    public final boolean isLeftForwardParkingInAvailable;
    public final boolean isStraightForwardParkingInAvailable;
    public final boolean isRightForwardParkingInAvailable;
    public final boolean isLeftBackwardParkingInAvailable;
    public final boolean isStraightBackwardParkingInAvailable;
    public final boolean isRightBackwardParkingInAvailable;
    /**
     * Parallel entry comes only in left and right forms, and no straight parallel flag exists in
     * either direction.
     */
    public final boolean isLeftParallelParkingInAvailable;
    public final boolean isRightParallelParkingInAvailable;
    /**
     * The trained pair comes in-then-out, which reverses the out-then-in order of the sixteen
     * flags above it. Keep that in mind when matching constructor arguments.
     */
    public final boolean isTrainedParkingInAvailable;
    public final boolean isTrainedParkingOutAvailable;

    /**
     * All eighteen parameters are boolean and positional, so a swapped pair still compiles. The
     * parameter order is the field order, and the tail takes trained-in before trained-out.
     */
    public ParkingManeuverDirectionSideAvailability(boolean isLeftForwardParkingOutAvailable, boolean isStraightForwardParkingOutAvailable, boolean isRightForwardParkingOutAvailable, boolean isLeftBackwardParkingOutAvailable, boolean isStraightBackwardParkingOutAvailable, boolean isRightBackwardParkingOutAvailable, boolean isLeftParallelParkingOutAvailable, boolean isRightParallelParkingOutAvailable, boolean isLeftForwardParkingInAvailable, boolean isStraightForwardParkingInAvailable, boolean isRightForwardParkingInAvailable, boolean isLeftBackwardParkingInAvailable, boolean isStraightBackwardParkingInAvailable, boolean isRightBackwardParkingInAvailable, boolean isLeftParallelParkingInAvailable, boolean isRightParallelParkingInAvailable, boolean isTrainedParkingInAvailable, boolean isTrainedParkingOutAvailable) {
        this.isLeftForwardParkingOutAvailable = isLeftForwardParkingOutAvailable;
        this.isStraightForwardParkingOutAvailable = isStraightForwardParkingOutAvailable;
        this.isRightForwardParkingOutAvailable = isRightForwardParkingOutAvailable;
        this.isLeftBackwardParkingOutAvailable = isLeftBackwardParkingOutAvailable;
        this.isStraightBackwardParkingOutAvailable = isStraightBackwardParkingOutAvailable;
        this.isRightBackwardParkingOutAvailable = isRightBackwardParkingOutAvailable;
        this.isLeftParallelParkingOutAvailable = isLeftParallelParkingOutAvailable;
        this.isRightParallelParkingOutAvailable = isRightParallelParkingOutAvailable;
        this.isLeftForwardParkingInAvailable = isLeftForwardParkingInAvailable;
        this.isStraightForwardParkingInAvailable = isStraightForwardParkingInAvailable;
        this.isRightForwardParkingInAvailable = isRightForwardParkingInAvailable;
        this.isLeftBackwardParkingInAvailable = isLeftBackwardParkingInAvailable;
        this.isStraightBackwardParkingInAvailable = isStraightBackwardParkingInAvailable;
        this.isRightBackwardParkingInAvailable = isRightBackwardParkingInAvailable;
        this.isLeftParallelParkingInAvailable = isLeftParallelParkingInAvailable;
        this.isRightParallelParkingInAvailable = isRightParallelParkingInAvailable;
        // Assignments follow parameter order one to one, so the fields hold exactly what the
        // caller passed, with no defaulting or derivation.
        this.isTrainedParkingInAvailable = isTrainedParkingInAvailable;
        this.isTrainedParkingOutAvailable = isTrainedParkingOutAvailable;
    }

    /**
     * Two values are equal only when all eighteen flags match. Null or a different type fails the
     * instanceof check and gives false without touching any field.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ParkingManeuverDirectionSideAvailability)) {
            return false;
        } else {
            ParkingManeuverDirectionSideAvailability other = (ParkingManeuverDirectionSideAvailability) o;
            // The checks run in field order, so the leaving flags are compared before the entering
            // ones. The result is the same whatever the order, and only the point of exit changes.
            if (this.isLeftForwardParkingOutAvailable != other.isLeftForwardParkingOutAvailable) {
                return false;
            } else if (this.isStraightForwardParkingOutAvailable != other.isStraightForwardParkingOutAvailable) {
                return false;
            } else if (this.isRightForwardParkingOutAvailable != other.isRightForwardParkingOutAvailable) {
                return false;
            } else if (this.isLeftBackwardParkingOutAvailable != other.isLeftBackwardParkingOutAvailable) {
                return false;
            } else if (this.isStraightBackwardParkingOutAvailable != other.isStraightBackwardParkingOutAvailable) {
                return false;
            } else if (this.isRightBackwardParkingOutAvailable != other.isRightBackwardParkingOutAvailable) {
                return false;
            } else if (this.isLeftParallelParkingOutAvailable != other.isLeftParallelParkingOutAvailable) {
                return false;
            } else if (this.isRightParallelParkingOutAvailable != other.isRightParallelParkingOutAvailable) {
                return false;
            } else if (this.isLeftForwardParkingInAvailable != other.isLeftForwardParkingInAvailable) {
                return false;
            } else if (this.isStraightForwardParkingInAvailable != other.isStraightForwardParkingInAvailable) {
                return false;
            } else if (this.isRightForwardParkingInAvailable != other.isRightForwardParkingInAvailable) {
                return false;
            } else if (this.isLeftBackwardParkingInAvailable != other.isLeftBackwardParkingInAvailable) {
                return false;
            } else if (this.isStraightBackwardParkingInAvailable != other.isStraightBackwardParkingInAvailable) {
                return false;
            } else if (this.isRightBackwardParkingInAvailable != other.isRightBackwardParkingInAvailable) {
                return false;
            } else if (this.isLeftParallelParkingInAvailable != other.isLeftParallelParkingInAvailable) {
                return false;
            } else if (this.isRightParallelParkingInAvailable != other.isRightParallelParkingInAvailable) {
                return false;
            } else if (this.isTrainedParkingInAvailable != other.isTrainedParkingInAvailable) {
                return false;
            } else {
                // This line is reached only when the first seventeen flags all match, so the
                // trained-out flag alone decides.
                return this.isTrainedParkingOutAvailable == other.isTrainedParkingOutAvailable;
            }
        }
    }

    /**
     * Uses every flag that equals compares, which keeps the rule that equal values give equal
     * hashes. Adding or removing a field means changing both methods together.
     */
    @Override
    public int hashCode() {
        // Boolean.hashCode is 1231 for true and 1237 for false. With left-forward-out available
        // the chain starts at 1231 * 31 = 38161, and otherwise at 1237 * 31 = 38347.
        int result = Boolean.hashCode(this.isLeftForwardParkingOutAvailable) * 31;
        // Each combineHash call folds one more flag into the running value in field order, and the
        // seventeenth flag is the last one folded this way.
        result = ValueHelpers.combineHash(result, 31, this.isStraightForwardParkingOutAvailable);
        result = ValueHelpers.combineHash(result, 31, this.isRightForwardParkingOutAvailable);
        result = ValueHelpers.combineHash(result, 31, this.isLeftBackwardParkingOutAvailable);
        result = ValueHelpers.combineHash(result, 31, this.isStraightBackwardParkingOutAvailable);
        result = ValueHelpers.combineHash(result, 31, this.isRightBackwardParkingOutAvailable);
        result = ValueHelpers.combineHash(result, 31, this.isLeftParallelParkingOutAvailable);
        result = ValueHelpers.combineHash(result, 31, this.isRightParallelParkingOutAvailable);
        result = ValueHelpers.combineHash(result, 31, this.isLeftForwardParkingInAvailable);
        result = ValueHelpers.combineHash(result, 31, this.isStraightForwardParkingInAvailable);
        result = ValueHelpers.combineHash(result, 31, this.isRightForwardParkingInAvailable);
        result = ValueHelpers.combineHash(result, 31, this.isLeftBackwardParkingInAvailable);
        result = ValueHelpers.combineHash(result, 31, this.isStraightBackwardParkingInAvailable);
        result = ValueHelpers.combineHash(result, 31, this.isRightBackwardParkingInAvailable);
        result = ValueHelpers.combineHash(result, 31, this.isLeftParallelParkingInAvailable);
        result = ValueHelpers.combineHash(result, 31, this.isRightParallelParkingInAvailable);
        result = ValueHelpers.combineHash(result, 31, this.isTrainedParkingInAvailable);
        // Trained-out is added with no multiply after it, so two values that differ only in this
        // flag have hashes exactly 6 apart (1237 - 1231).
        return Boolean.hashCode(this.isTrainedParkingOutAvailable) + result;
    }

    /**
     * Prints the eighteen flags in field order, each as true or false, inside one parenthesised
     * list.
     */
    @Override
    public String toString() {
        // Each label matches its field name exactly, so a logged entry such as
        // isRightParallelParkingInAvailable=false can be traced straight to its field.
        return new StringBuilder("ParkingManeuverDirectionSideAvailabilityPPE(isLeftForwardParkingOutAvailable=")
                .append(this.isLeftForwardParkingOutAvailable)
                .append(", isStraightForwardParkingOutAvailable=").append(this.isStraightForwardParkingOutAvailable)
                .append(", isRightForwardParkingOutAvailable=").append(this.isRightForwardParkingOutAvailable)
                .append(", isLeftBackwardParkingOutAvailable=").append(this.isLeftBackwardParkingOutAvailable)
                .append(", isStraightBackwardParkingOutAvailable=").append(this.isStraightBackwardParkingOutAvailable)
                .append(", isRightBackwardParkingOutAvailable=").append(this.isRightBackwardParkingOutAvailable)
                .append(", isLeftParallelParkingOutAvailable=").append(this.isLeftParallelParkingOutAvailable)
                .append(", isRightParallelParkingOutAvailable=").append(this.isRightParallelParkingOutAvailable)
                .append(", isLeftForwardParkingInAvailable=").append(this.isLeftForwardParkingInAvailable)
                .append(", isStraightForwardParkingInAvailable=").append(this.isStraightForwardParkingInAvailable)
                .append(", isRightForwardParkingInAvailable=").append(this.isRightForwardParkingInAvailable)
                .append(", isLeftBackwardParkingInAvailable=").append(this.isLeftBackwardParkingInAvailable)
                .append(", isStraightBackwardParkingInAvailable=").append(this.isStraightBackwardParkingInAvailable)
                .append(", isRightBackwardParkingInAvailable=").append(this.isRightBackwardParkingInAvailable)
                .append(", isLeftParallelParkingInAvailable=").append(this.isLeftParallelParkingInAvailable)
                .append(", isRightParallelParkingInAvailable=").append(this.isRightParallelParkingInAvailable)
                .append(", isTrainedParkingInAvailable=").append(this.isTrainedParkingInAvailable)
                .append(", isTrainedParkingOutAvailable=").append(this.isTrainedParkingOutAvailable).append(")").toString();
    }
}
