/*
 * Field-less alert fixed to USER_ACTION_REQUIRED; instances compare equal by class only, share the
 * type's hash, and render through AlertUtil as CountryNotAllowed(type=...).
 */
package app.alerts;

import alertmodel.AlertType;

public final class CountryNotAllowedAlert implements AlertVariant, Alert {
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Rejects null and other alert classes, including ones that report the same type.
        if (!(other instanceof CountryNotAllowedAlert)) return false;
        ((CountryNotAllowedAlert) other).getClass();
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
        StringBuilder sb = new StringBuilder("CountryNotAllowed(type=");
        return AlertUtil.appendTypeAndBuild(sb, AlertType.USER_ACTION_REQUIRED, ")");
    }
}
