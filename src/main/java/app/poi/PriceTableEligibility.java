/*
 * Immutable pair of int values, title and icon, with value semantics. Two instances are equal when
 * both fields match, hashCode combines the two fields, and toString prints both.
 */
package app.poi;

public final class PriceTableEligibility {
    public final int icon;
    public final int title;

    /**
     * Parameters come in (title, icon) order, the reverse of the field declarations; passing them
     * the other way round compiles without complaint.
     */
    public PriceTableEligibility(int title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Also covers null, since instanceof is false for null.
        if (!(other instanceof PriceTableEligibility)) {
            return false;
        }
        PriceTableEligibility priceTableEligibility = (PriceTableEligibility) other;
        int i = priceTableEligibility.title;
        if (this.title != i) {
            return false;
        }
        if (this.icon != priceTableEligibility.icon) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Integer.hashCode returns the int itself, so the result is icon + 31 * title. For
        // example, title 2 and icon 5 give 5 + 62 = 67.
        return Integer.hashCode(this.icon) + (Integer.hashCode(this.title) * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PriceTableEligibility(title=").append(this.title).append(", icon=").append(this.icon).append(")");
        return builder.toString();
    }
}
