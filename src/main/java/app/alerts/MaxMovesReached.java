/*
 * Stateless USER_ACTION_REQUIRED alert implementing TypedAlert and Alert; every instance equals
 * every other and shares one hash.
 */
package app.alerts;

public final class MaxMovesReached implements TypedAlert, Alert {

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
        return AlertUtil.appendTypeAndBuild(new StringBuilder("MaxMovesReached(type="), alertmodel.AlertType.USER_ACTION_REQUIRED, ")");
    }

    /**
     * MaxMovesReachedAlt instances are never equal to this one, because the instanceof test
     * requires this exact class.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MaxMovesReached)) {
            return false;
        }
        alertmodel.AlertType type = alertmodel.AlertType.USER_ACTION_REQUIRED;
        return true;
    }
}
