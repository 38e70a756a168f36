/*
 * Stateless USER_ACTION_REQUIRED alert; since it holds no data, any two ParkingSpaceTooSmall
 * objects are equal.
 */
package app.alerts;

public final class ParkingSpaceTooSmall implements TypedAlert, Alert {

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
        return AlertUtil.appendTypeAndBuild(new StringBuilder("ParkingSpaceTooSmall(type="), alertmodel.AlertType.USER_ACTION_REQUIRED, ")");
    }

    /**
     * The reference check comes first, then the instanceof test, which also rejects null; once
     * past that test the result is always true.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParkingSpaceTooSmall)) {
            return false;
        }
        alertmodel.AlertType type = alertmodel.AlertType.USER_ACTION_REQUIRED;
        return true;
    }
}
