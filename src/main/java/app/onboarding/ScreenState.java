/*
 * The base of every onboarding screen state; it holds only whether back navigation is allowed.
 */
package app.onboarding;

public abstract class ScreenState {
    public final boolean canGoBack;

    public ScreenState(boolean z) {
        this.canGoBack = z;
    }
}
