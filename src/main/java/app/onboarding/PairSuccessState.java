/*
 * A screen state for the pairing success screen; INSTANCE disallows going back. Equality is by
 * class only, ignoring canGoBack.
 */
package app.onboarding;

public final class PairSuccessState extends ScreenState {

    public static final PairSuccessState INSTANCE = new PairSuccessState(false);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof PairSuccessState;
    }

    @Override
    public final int hashCode() {
        // Fixed for all instances, as equals treats them all alike.
        return 1868941407;
    }

    @Override
    public final String toString() {
        return "PairSuccess";
    }

    public PairSuccessState(boolean z) {
        super(z);
    }
}
