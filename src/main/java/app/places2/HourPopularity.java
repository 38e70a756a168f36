/*
 * Immutable value pairing an hour with a popularity figure, compared and hashed on both fields.
 * The hour is checked first and popularity second.
 */
package app.places2;

public final class HourPopularity {
    public final int hour;
    public final float popularity;

    public HourPopularity(int hour, float popularity) {
        this.hour = hour;
        this.popularity = popularity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HourPopularity)) {
            return false;
        }
        HourPopularity hourPopularity = (HourPopularity) obj;
        if (this.hour != hourPopularity.hour) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0f as unequal to -0.0f, matching
        // Float.hashCode.
        return Float.compare(this.popularity, hourPopularity.popularity) == 0;
    }

    @Override
    public final int hashCode() {
        // Example: hour 3 and popularity 0.0f give 3 * 31 + 0 = 93.
        return Float.hashCode(this.popularity) + (Integer.hashCode(this.hour) * 31);
    }

    @Override
    public final String toString() {
        return "HourPopularity(hour=" + this.hour + ", popularity=" + this.popularity + ")";
    }
}
