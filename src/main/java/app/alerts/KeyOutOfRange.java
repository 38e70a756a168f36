/*
 * Stateless alert reporting USER_ACTION_REQUIRED; equals, hashCode and toString treat every
 * instance as the same value.
 */
package app.alerts;

public final class KeyOutOfRange implements AlertVariant, Alert {

    /**
     * The public no-argument constructor sets no fields, so it does nothing beyond allocating the
     * object.
     */
    public KeyOutOfRange() {
        alertmodel.AlertType type = alertmodel.AlertType.USER_ACTION_REQUIRED;
    }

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
        return AlertUtil.appendTypeAndBuild(new StringBuilder("KeyOutOfRange(type="), alertmodel.AlertType.USER_ACTION_REQUIRED, ")");
    }

    /**
     * Null or an object of another class fails the instanceof test; any other KeyOutOfRange is
     * equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyOutOfRange)) {
            return false;
        }
        alertmodel.AlertType type = alertmodel.AlertType.USER_ACTION_REQUIRED;
        return true;
    }
}
