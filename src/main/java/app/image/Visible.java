/*
 * Value type implementing ChargeStatements that holds a radius and a packed int color, both fixed
 * by the only constructor with a radius of 15, so every instance equals every other; equality,
 * hash and text use both fields.
 */
package app.image;

public final class Visible implements ChargeStatements {
    public final int color;
    public final float radius;

    public Visible() {
        this.radius = 15.0f;
        this.color = -7829368;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Visible)) {
            return false;
        }
        Visible thatIcon = (Visible) other;
        if (Float.compare(this.radius, thatIcon.radius) != 0) {
            return false;
        }
        if (this.color != thatIcon.color) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as radiusHash * 31 + colorHash, so two instances that equals accepts, matching
        // on both fields, always get the same hash.
        int result = Float.hashCode(this.radius) * 31;
        return result + Integer.hashCode(this.color);
    }

    @Override
    public final String toString() {
        return "Visible(radius=" + this.radius + ", color=" + this.color + ')';
    }
}
