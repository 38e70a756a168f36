/*
 * Stateless alert of type USER_ACTION_REQUIRED whose equals, hashCode and toString ignore identity
 * and treat all instances as one value.
 */
package app.alerts;

import alertmodel.AlertType;

public final class GarageDoorOpenWarning implements AlertVariant, Alert {
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GarageDoorOpenWarning)) return false;
        ((GarageDoorOpenWarning) other).getClass();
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
        // Prints the same text as GarageDoorOpenAlert, so only the class, not the string,
        // separates the two.
        StringBuilder sb = new StringBuilder("GarageDoorOpen(type=");
        return AlertUtil.appendTypeAndBuild(sb, AlertType.USER_ACTION_REQUIRED, ")");
    }
}
