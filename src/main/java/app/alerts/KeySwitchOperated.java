/*
 * Alert carrying no data beyond its fixed USER_ACTION_REQUIRED type, so all instances are
 * interchangeable in comparisons and maps.
 */
package app.alerts;

public final class KeySwitchOperated implements AlertVariant, Alert {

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
        return AlertUtil.appendTypeAndBuild(new StringBuilder("KeySwitchOperated(type="), alertmodel.AlertType.USER_ACTION_REQUIRED, ")");
    }

    /**
     * Equal to any KeySwitchOperated, consistent with hashCode returning the USER_ACTION_REQUIRED
     * constant's hash for all instances.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeySwitchOperated)) {
            return false;
        }
        alertmodel.AlertType type = alertmodel.AlertType.USER_ACTION_REQUIRED;
        return true;
    }
}
