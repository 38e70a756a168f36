/*
 * Stateless alert of type USER_ACTION_REQUIRED; equality and hashing depend only on the class, not
 * on the instance.
 */
package app.alerts;

public final class MaxDistanceReached implements AlertVariant, Alert {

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
        return AlertUtil.appendTypeAndBuild(new StringBuilder("MaxDistanceReached(type="), alertmodel.AlertType.USER_ACTION_REQUIRED, ")");
    }

    /**
     * True for any MaxDistanceReached argument and false for null or a different class, including
     * other USER_ACTION_REQUIRED alerts.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MaxDistanceReached)) {
            return false;
        }
        alertmodel.AlertType type = alertmodel.AlertType.USER_ACTION_REQUIRED;
        return true;
    }
}
