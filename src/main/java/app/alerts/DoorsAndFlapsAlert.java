/*
 * Holds no state and always reports USER_ACTION_REQUIRED, so any one instance can stand in for any
 * other under equals, hashCode and toString.
 */
package app.alerts;

import alertmodel.AlertType;

public final class DoorsAndFlapsAlert implements AlertVariant, Alert {
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DoorsAndFlapsAlert)) return false;
        ((DoorsAndFlapsAlert) other).getClass();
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
        // AlertUtil finishes this prefix by appending the type and ")" and returning the built
        // text.
        StringBuilder sb = new StringBuilder("DoorsAndFlaps(type=");
        return AlertUtil.appendTypeAndBuild(sb, AlertType.USER_ACTION_REQUIRED, ")");
    }
}
