package app.booking2;

import app.state5.Listener;

/**
 * Single-flag state used by ServiceListLoadViewModel. Equality and hash depend only on isVisible,
 * so two instances with the same flag are interchangeable.
 */
public final class VisibilityState implements Listener {
    public final boolean isVisible;

    public VisibilityState(boolean z) {
        this.isVisible = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VisibilityState)) {
            return false;
        }
        VisibilityState visibilityState = (VisibilityState) obj;
        return this.isVisible == visibilityState.isVisible;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isVisible);
    }

    public final String toString() {
        // Gives State(isVisible=true) or State(isVisible=false).
        return new StringBuilder("State(isVisible=").append(this.isVisible).append(")").toString();
    }
}
