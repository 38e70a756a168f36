package app.onboarding;

public final class PairingOptionsState extends ScreenState {
    /**
     * Shared singleton that allows going back; equality is by type, so any instance matches it.
     */
    public static final PairingOptionsState INSTANCE = new PairingOptionsState(true);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof PairingOptionsState;
    }

    @Override
    public final int hashCode() {
        // Constant hash keeps every instance equal under hashing, matching the type-only equals.
        return -161893792;
    }

    @Override
    public final String toString() {
        return "PairingOptions";
    }

    public PairingOptionsState(boolean z) {
        super(z);
    }
}
