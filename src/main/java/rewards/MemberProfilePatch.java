/*
 * Value object with a single flag, isEnrolledToLoyaltyBadges, which the only constructor always
 * sets to true, so every instance equals every other and all share one hash code.
 */
package rewards;



public final class MemberProfilePatch {

    public MemberProfilePatch() {
        this.isEnrolledToLoyaltyBadges = true;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof MemberProfilePatch)) {
            return false;
        }

        boolean z = this.isEnrolledToLoyaltyBadges;
        boolean z2 = ((MemberProfilePatch) obj).isEnrolledToLoyaltyBadges;
        return z == z2;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isEnrolledToLoyaltyBadges);
    }

    @Override
    public final String toString() {
        // Renders as MemberProfilePatch(isEnrolledToLoyaltyBadges=true) for every instance.
        return "MemberProfilePatch(isEnrolledToLoyaltyBadges=" + this.isEnrolledToLoyaltyBadges + ")";
    }

    public final boolean isEnrolledToLoyaltyBadges;
}
