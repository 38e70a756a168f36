/*
 * Represents a stateless alert of type USER_ACTION_REQUIRED: any two instances are equal, all
 * share the type's hash code, and toString builds its text through AlertUtil.appendTypeAndBuild.
 */
package app.alerts;

import alertmodel.AlertType;

public final class AirSuspensionHeightNioAlert implements AlertVariant, Alert {
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof test also returns false for null, so equals never throws.
        if (!(other instanceof AirSuspensionHeightNioAlert)) return false;
        ((AirSuspensionHeightNioAlert) other).getClass();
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
        StringBuilder sb = new StringBuilder("AirSuspensionHeightNio(type=");
        return AlertUtil.appendTypeAndBuild(sb, AlertType.USER_ACTION_REQUIRED, ")");
    }
}
