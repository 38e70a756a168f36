/*
 * Alert with only a constant USER_ACTION_REQUIRED type and no fields, so its instances are
 * interchangeable.
 */
package app.alerts;

public final class ReceptionObstructed implements TypedAlert, Alert {

    @Override
    public alertmodel.AlertType getType() {
        return alertmodel.AlertType.USER_ACTION_REQUIRED;
    }

    /**
     * The hash is taken from the type constant and is identical for all instances, which keeps it
     * consistent with the class-only equals.
     */
    @Override
    public int hashCode() {
        return alertmodel.AlertType.USER_ACTION_REQUIRED.hashCode();
    }

    @Override
    public String toString() {
        return AlertUtil.appendTypeAndBuild(new StringBuilder("ReceptionObstructed(type="), alertmodel.AlertType.USER_ACTION_REQUIRED, ")");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReceptionObstructed)) {
            return false;
        }
        alertmodel.AlertType type = alertmodel.AlertType.USER_ACTION_REQUIRED;
        return true;
    }
}
