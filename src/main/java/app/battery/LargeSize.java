/*
 * Size value 80 wrapped in a DimensionHolder, with equality based on type alone: every LargeSize
 * equals every other, hashes to one constant and prints as Large.
 */
package app.battery;

public final class LargeSize extends DimensionHolder {
    public static final LargeSize instance = new LargeSize(80);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The wrapped value is not compared, so a LargeSize built with another number still equals
        // instance.
        if (!(other instanceof LargeSize)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1707393405;
    }

    @Override
    public final String toString() {
        return "Large";
    }

    public LargeSize(float value) {
        super(value);
    }
}
