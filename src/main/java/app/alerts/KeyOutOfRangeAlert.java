/*
 * Stateless alert reporting USER_ACTION_REQUIRED; since equals holds for any two instances,
 * hashCode returns the type's hash so hash-based collections treat them as one key.
 */
package app.alerts;

import alertmodel.AlertType;

public final class KeyOutOfRangeAlert implements TypedAlert, Alert {
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof KeyOutOfRangeAlert)) return false;
        ((KeyOutOfRangeAlert) other).getClass();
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
        // The output is KeyOutOfRange(type= followed by the type and a closing parenthesis.
        StringBuilder sb = new StringBuilder("KeyOutOfRange(type=");
        return AlertUtil.appendTypeAndBuild(sb, AlertType.USER_ACTION_REQUIRED, ")");
    }
}
