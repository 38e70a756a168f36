/*
 * Fieldless alert that reports the USER_ACTION_REQUIRED type; instances are interchangeable, so
 * its value methods depend only on the class.
 */
package app.alerts;

public final class IntrusionVehicleSystem implements AlertVariant, Alert {

    @Override
    public alertmodel.AlertType getType() {
        return alertmodel.AlertType.USER_ACTION_REQUIRED;
    }

    @Override
    public int hashCode() {
        return alertmodel.AlertType.USER_ACTION_REQUIRED.hashCode();
    }

    @Override
    public String toString() {
        return AlertUtil.appendTypeAndBuild(new StringBuilder("IntrusionVehicleSystem(type="), alertmodel.AlertType.USER_ACTION_REQUIRED, ")");
    }

    /**
     * Returns true for any IntrusionVehicleSystem, matching hashCode, which gives every instance
     * the hash of the USER_ACTION_REQUIRED constant.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IntrusionVehicleSystem)) {
            return false;
        }
        alertmodel.AlertType type = alertmodel.AlertType.USER_ACTION_REQUIRED;
        return true;
    }
}
