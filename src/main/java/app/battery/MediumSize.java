/*
 * Size value 40 wrapped in a DimensionHolder, where equality depends on type alone: all MediumSize
 * objects are equal, share one hash code and print as Medium.
 */
package app.battery;

public final class MediumSize extends DimensionHolder {
    public static final MediumSize instance;

    static {
        instance = new MediumSize(40);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The wrapped value plays no part in equality, so any MediumSize equals instance.
        if (!(other instanceof MediumSize)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1421496691;
    }

    @Override
    public final String toString() {
        return "Medium";
    }

    public MediumSize(float value) {
        super(value);
    }
}
