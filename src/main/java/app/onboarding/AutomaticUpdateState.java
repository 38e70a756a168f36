/*
 * A screen state for the AutomaticUpdate step; its shared INSTANCE allows going back, and equality
 * looks only at the class, never at canGoBack.
 */
package app.onboarding;

public final class AutomaticUpdateState extends ScreenState {
    public static final AutomaticUpdateState INSTANCE = new AutomaticUpdateState(true);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof AutomaticUpdateState;
    }

    @Override
    public final int hashCode() {
        // The same constant for every instance matches equals, which treats them all as one.
        return 2060971114;
    }

    @Override
    public final String toString() {
        return "AutomaticUpdate";
    }

    public AutomaticUpdateState(boolean z) {
        super(z);
    }
}
