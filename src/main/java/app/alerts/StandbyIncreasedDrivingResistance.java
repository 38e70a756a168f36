/*
 * TypedAlert with no data, always of type USER_ACTION_REQUIRED; any two instances are equal and
 * share a single hash code.
 */
package app.alerts;

public final class StandbyIncreasedDrivingResistance implements TypedAlert, Alert {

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
        return AlertUtil.appendTypeAndBuild(new StringBuilder("StandbyIncreasedDrivingResistance(type="), alertmodel.AlertType.USER_ACTION_REQUIRED, ")");
    }

    /**
     * Equality is decided by class alone, so a different alert class with the same type still
     * compares unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StandbyIncreasedDrivingResistance)) {
            return false;
        }
        alertmodel.AlertType type = alertmodel.AlertType.USER_ACTION_REQUIRED;
        return true;
    }
}
