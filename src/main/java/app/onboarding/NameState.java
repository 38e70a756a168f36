/*
 * A back-navigable screen state for the Name step, with one shared INSTANCE; all instances are
 * equal, whatever their canGoBack value.
 */
package app.onboarding;

public final class NameState extends ScreenState {
    public static final NameState INSTANCE = new NameState(true);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof NameState;
    }

    @Override
    public final int hashCode() {
        // Constant for every instance, consistent with class-only equality.
        return -1568245067;
    }

    @Override
    public final String toString() {
        return "Name";
    }

    public NameState(boolean z) {
        super(z);
    }
}
