/*
 * Stateless alert of fixed type USER_ACTION_REQUIRED; equals, hashCode and toString are the same
 * for every instance.
 */
package app.alerts;

public final class ShuntingAreaTooSmall implements TypedAlert, Alert {

    @Override
    public alertmodel.AlertType getType() {
        return alertmodel.AlertType.USER_ACTION_REQUIRED;
    }

    @Override
    public int hashCode() {
        return alertmodel.AlertType.USER_ACTION_REQUIRED.hashCode();
    }

    /**
     * AlertUtil produces the string from the ShuntingAreaTooSmall( prefix, the type constant and a
     * closing parenthesis.
     */
    @Override
    public String toString() {
        return AlertUtil.appendTypeAndBuild(new StringBuilder("ShuntingAreaTooSmall(type="), alertmodel.AlertType.USER_ACTION_REQUIRED, ")");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShuntingAreaTooSmall)) {
            return false;
        }
        alertmodel.AlertType type = alertmodel.AlertType.USER_ACTION_REQUIRED;
        return true;
    }
}
