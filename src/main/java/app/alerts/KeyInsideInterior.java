/*
 * Fieldless alert of type USER_ACTION_REQUIRED, used as a value whose identity does not matter,
 * because any two instances compare equal.
 */
package app.alerts;

public final class KeyInsideInterior implements AlertVariant, Alert {

    @Override
    public alertmodel.AlertType getType() {
        return alertmodel.AlertType.USER_ACTION_REQUIRED;
    }

    /**
     * A constant hash keeps the equals contract, since equals treats all instances alike, and they
     * collapse to one entry in a hash set.
     */
    @Override
    public int hashCode() {
        return alertmodel.AlertType.USER_ACTION_REQUIRED.hashCode();
    }

    @Override
    public String toString() {
        return AlertUtil.appendTypeAndBuild(new StringBuilder("KeyInsideInterior(type="), alertmodel.AlertType.USER_ACTION_REQUIRED, ")");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyInsideInterior)) {
            return false;
        }
        alertmodel.AlertType type = alertmodel.AlertType.USER_ACTION_REQUIRED;
        return true;
    }
}
