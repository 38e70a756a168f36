/*
 * Fieldless TypedAlert that returns USER_ACTION_REQUIRED from getType; all instances compare equal
 * and print alike.
 */
package app.alerts;

public final class RouteNotTrained implements TypedAlert, Alert {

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
        return AlertUtil.appendTypeAndBuild(new StringBuilder("RouteNotTrained(type="), alertmodel.AlertType.USER_ACTION_REQUIRED, ")");
    }

    /**
     * Other alert classes, null and unrelated objects fail the instanceof test, while every
     * RouteNotTrained argument gives true.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RouteNotTrained)) {
            return false;
        }
        alertmodel.AlertType type = alertmodel.AlertType.USER_ACTION_REQUIRED;
        return true;
    }
}
