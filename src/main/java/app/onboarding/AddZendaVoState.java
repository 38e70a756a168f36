/*
 * A back-navigable screen state for the AddZendaVo step, exposed as one shared INSTANCE; equality
 * ignores canGoBack, so every instance equals every other.
 */
package app.onboarding;

public final class AddZendaVoState extends ScreenState {
    public static final AddZendaVoState INSTANCE = new AddZendaVoState(true);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof AddZendaVoState;
    }

    @Override
    public final int hashCode() {
        // A fixed constant is enough because all instances compare equal.
        return -954026504;
    }

    @Override
    public final String toString() {
        return "AddZendaVo";
    }

    public AddZendaVoState(boolean z) {
        super(z);
    }
}
