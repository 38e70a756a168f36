/*
 * Field-free alert with the fixed type USER_ACTION_REQUIRED; every instance is equal and shares
 * one hash code, and toString hands the end of its text to AlertUtil.
 */
package app.alerts;

import alertmodel.AlertType;

public final class IntrusionVehicleSystemAlert implements TypedAlert, Alert {
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IntrusionVehicleSystemAlert)) return false;
        ((IntrusionVehicleSystemAlert) other).getClass();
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
        StringBuilder sb = new StringBuilder("IntrusionVehicleSystem(type=");
        return AlertUtil.appendTypeAndBuild(sb, AlertType.USER_ACTION_REQUIRED, ")");
    }
}
