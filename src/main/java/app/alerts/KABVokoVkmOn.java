/*
 * Alert with no state whose getType always yields USER_ACTION_REQUIRED; equals, hashCode and
 * toString all depend only on the class.
 */
package app.alerts;

public final class KABVokoVkmOn implements AlertVariant, Alert {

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
        return AlertUtil.appendTypeAndBuild(new StringBuilder("KABVokoVkmOn(type="), alertmodel.AlertType.USER_ACTION_REQUIRED, ")");
    }

    /**
     * The identity check is a shortcut; otherwise any other KABVokoVkmOn instance is equal, and
     * null fails the instanceof test.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KABVokoVkmOn)) {
            return false;
        }
        alertmodel.AlertType type = alertmodel.AlertType.USER_ACTION_REQUIRED;
        return true;
    }
}
