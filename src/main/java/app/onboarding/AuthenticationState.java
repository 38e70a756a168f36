/*
 * A screen state for the Authentication step whose shared INSTANCE allows going back; any two
 * instances are equal whatever their canGoBack value.
 */
package app.onboarding;

public final class AuthenticationState extends ScreenState {
    public static final AuthenticationState INSTANCE = new AuthenticationState(true);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof AuthenticationState;
    }

    @Override
    public final int hashCode() {
        // All instances are equal, so one constant keeps hashCode consistent with equals.
        return -1648347614;
    }

    @Override
    public final String toString() {
        return "Authentication";
    }

    public AuthenticationState(boolean z) {
        super(z);
    }
}
