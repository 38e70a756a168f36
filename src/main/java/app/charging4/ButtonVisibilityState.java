/*
 * Holds one flag, whether the activate button is visible, and serves as a Listener state; equals,
 * hashCode and toString are all built from that flag.
 */
package app.charging4;

import app.state5.Listener;

public final class ButtonVisibilityState implements Listener {
    public final boolean isActivateButtonVisible;

    public ButtonVisibilityState(boolean z) {
        this.isActivateButtonVisible = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null, so equals returns false for it instead of
        // throwing.
        if (!(obj instanceof ButtonVisibilityState)) {
            return false;
        }
        ButtonVisibilityState buttonVisibilityState = (ButtonVisibilityState) obj;
        return this.isActivateButtonVisible == buttonVisibilityState.isActivateButtonVisible;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isActivateButtonVisible);
    }

    @Override
    public final String toString() {
        return new StringBuilder("State(isActivateButtonVisible=").append(this.isActivateButtonVisible).append(")").toString();
    }
}
