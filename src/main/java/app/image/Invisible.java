/*
 * Value type implementing ChargeStatements that holds one radius, set to 15 by the only
 * constructor, so any two instances compare equal; equality, hash and text all come from that
 * radius.
 */
package app.image;

public final class Invisible implements ChargeStatements {
    public final float radius;

    public Invisible() {
        this.radius = 15.0f;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Invisible)) {
            return false;
        }
        Invisible thatIcon = (Invisible) other;
        // Float.compare treats NaN as equal to itself and keeps 0.0 and -0.0 apart, which plain ==
        // does not.
        return Float.compare(this.radius, thatIcon.radius) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.radius);
    }

    @Override
    public final String toString() {
        return "Invisible(radius=" + this.radius + ')';
    }
}
