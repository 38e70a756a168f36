package app.ui.content;


/**
 * A value holder whose equality and hash depend only on showToolbar, so two instances with the
 * same flag are treated as the same state.
 */
public final class PrivorioOnboardingHeaderState {
    public final boolean showToolbar;

    public PrivorioOnboardingHeaderState(boolean showToolbar) {
        this.showToolbar = showToolbar;
    }

    @Override
    public final boolean equals(final Object obj) {
        // Returning early on identity skips the type check when an object is compared with itself.
        if (this != obj) {
            if (!(obj instanceof PrivorioOnboardingHeaderState)) {
                return false;
            }
            Object o = obj;
            return this.showToolbar == ((PrivorioOnboardingHeaderState) o).showToolbar;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.showToolbar);
    }

    @Override
    public final String toString() {
        return new StringBuilder("PrivorioOnboardingHeaderState(showToolbar=").append(this.showToolbar).append(")").toString();
    }
}
