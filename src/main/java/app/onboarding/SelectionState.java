package app.onboarding;

/**
 * A screen state for the selection step; its shared INSTANCE disallows going back, and equals
 * ignores canGoBack.
 */
public final class SelectionState extends ScreenState {
    public static final SelectionState INSTANCE = new SelectionState(false);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SelectionState;
    }

    @Override
    public final int hashCode() {
        // Constant, since all instances are equal.
        return -1158612062;
    }

    @Override
    public final String toString() {
        return "Selection";
    }

    public SelectionState(boolean z) {
        super(z);
    }
}
