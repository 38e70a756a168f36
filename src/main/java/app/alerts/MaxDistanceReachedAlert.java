/*
 * Stateless alert whose type is always USER_ACTION_REQUIRED; any two instances are equal, hash
 * identically and produce the same toString text.
 */
package app.alerts;

import alertmodel.AlertType;

public final class MaxDistanceReachedAlert implements TypedAlert, Alert {
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Null and every other class, even one reporting the same type, yield false.
        if (!(other instanceof MaxDistanceReachedAlert)) return false;
        ((MaxDistanceReachedAlert) other).getClass();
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
        StringBuilder sb = new StringBuilder("MaxDistanceReached(type=");
        return AlertUtil.appendTypeAndBuild(sb, AlertType.USER_ACTION_REQUIRED, ")");
    }
}
