/*
 * A stateless singleton spin component: every instance counts as equal to INSTANCE, hashes to one
 * fixed constant and prints its class name.
 */
package app.spin2;

public final class SpinResetFinishComponent implements SpinComponent {

    public static final SpinResetFinishComponent INSTANCE = new SpinResetFinishComponent();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any other instance of this class also compares equal, not just INSTANCE itself.
        if (!(obj instanceof SpinResetFinishComponent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -750196461;
    }

    @Override
    public final String toString() {
        return "SpinResetFinishComponent";
    }
}
