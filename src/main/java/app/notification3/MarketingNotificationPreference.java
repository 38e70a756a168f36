/*
 * Immutable value that holds two ConsentChoice values, one for marketing and one for system. Both
 * take part in equals, hashCode and toString.
 */
package app.notification3;

public final class MarketingNotificationPreference {
    public final ConsentChoice marketing;
    public final ConsentChoice system;

    public MarketingNotificationPreference(ConsentChoice marketing, ConsentChoice system) {
        this.marketing = marketing;
        this.system = system;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof MarketingNotificationPreference)) {
            return false;
        } else {
            MarketingNotificationPreference other = (MarketingNotificationPreference) object;
            // Both choices are compared by reference, so equality requires the same ConsentChoice
            // objects in both fields.
            if (this.marketing != other.marketing) {
                return false;
            } else {
                return this.system == other.system;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Uses the multiplier-31 scheme, marketing.hashCode() * 31 + system.hashCode(). A null in
        // either field throws NullPointerException here, while equals tolerates it.
        int hashCodeIntermediateResult = marketing.hashCode() * 31 + system.hashCode();
        return hashCodeIntermediateResult;
    }

    @Override
    public final String toString() {
        return "MarketingNotificationPreference(marketing=" + marketing + ", system=" + system + ")";
    }
}
