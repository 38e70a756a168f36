/*
 * Carries no fields and always reports USER_ACTION_REQUIRED; equals is true for any other
 * InteractionDetectedAlert and hashCode is constant to match.
 */
package app.alerts;

import alertmodel.AlertType;

public final class InteractionDetectedAlert implements TypedAlert, Alert {
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Null yields false here, not an exception.
        if (!(other instanceof InteractionDetectedAlert)) return false;
        ((InteractionDetectedAlert) other).getClass();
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
        // The result reads InteractionDetected(type=, then the type's string form, then ")".
        StringBuilder sb = new StringBuilder("InteractionDetected(type=");
        return AlertUtil.appendTypeAndBuild(sb, AlertType.USER_ACTION_REQUIRED, ")");
    }
}
