/*
 * Stateless alert whose type is always USER_ACTION_REQUIRED, so every instance behaves the same
 * and equality depends on the class alone.
 */
package app.alerts;

public final class InteractionDetected implements AlertVariant, Alert {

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
        return AlertUtil.appendTypeAndBuild(new StringBuilder("InteractionDetected(type="), alertmodel.AlertType.USER_ACTION_REQUIRED, ")");
    }

    /**
     * Any two InteractionDetected objects are equal because there are no fields, which agrees with
     * hashCode returning the same constant for every instance.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InteractionDetected)) {
            return false;
        }
        alertmodel.AlertType type = alertmodel.AlertType.USER_ACTION_REQUIRED;
        return true;
    }
}
