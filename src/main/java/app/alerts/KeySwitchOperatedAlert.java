/*
 * Fixed-type alert with no state: getType answers USER_ACTION_REQUIRED, every instance equals
 * every other, and all share the type's hash code.
 */
package app.alerts;

import alertmodel.AlertType;

public final class KeySwitchOperatedAlert implements TypedAlert, Alert {
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof KeySwitchOperatedAlert)) return false;
        ((KeySwitchOperatedAlert) other).getClass();
        return true;
    }

    @Override
    public final AlertType getType() {
        return AlertType.USER_ACTION_REQUIRED;
    }

    @Override
    public final int hashCode() {
        return AlertType.USER_ACTION_REQUIRED.hashCode();
    }

    @Override
    public final String toString() {
        // AlertUtil.appendTypeAndBuild appends the type and ")" to this builder and returns the
        // finished string.
        StringBuilder sb = new StringBuilder("KeySwitchOperated(type=");
        return AlertUtil.appendTypeAndBuild(sb, AlertType.USER_ACTION_REQUIRED, ")");
    }
}
