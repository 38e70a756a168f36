/*
 * Stateless AlertVariant reporting USER_ACTION_REQUIRED; all instances are equal, with a hash
 * taken from the type constant.
 */
package app.alerts;

public final class MultipleKeysDetectedAlt implements AlertVariant, Alert {

    @Override
    public alertmodel.AlertType getType() {
        return alertmodel.AlertType.USER_ACTION_REQUIRED;
    }

    @Override
    public int hashCode() {
        return alertmodel.AlertType.USER_ACTION_REQUIRED.hashCode();
    }

    /**
     * Uses the MultipleKeysDetected( label, identical to MultipleKeysDetected's output, so both
     * classes look the same in text while equals keeps them distinct.
     */
    @Override
    public String toString() {
        return AlertUtil.appendTypeAndBuild(new StringBuilder("MultipleKeysDetected(type="), alertmodel.AlertType.USER_ACTION_REQUIRED, ")");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MultipleKeysDetectedAlt)) {
            return false;
        }
        alertmodel.AlertType type = alertmodel.AlertType.USER_ACTION_REQUIRED;
        return true;
    }
}
