/*
 * Stateless USER_ACTION_REQUIRED alert implementing AlertVariant rather than TypedAlert; all
 * instances are equal and hash alike.
 */
package app.alerts;

public final class MaxMovesReachedAlt implements AlertVariant, Alert {

    @Override
    public alertmodel.AlertType getType() {
        return alertmodel.AlertType.USER_ACTION_REQUIRED;
    }

    @Override
    public int hashCode() {
        return alertmodel.AlertType.USER_ACTION_REQUIRED.hashCode();
    }

    /**
     * The printed label is MaxMovesReached(, the same one MaxMovesReached prints, so toString
     * alone cannot tell the two classes apart, though equals can.
     */
    @Override
    public String toString() {
        return AlertUtil.appendTypeAndBuild(new StringBuilder("MaxMovesReached(type="), alertmodel.AlertType.USER_ACTION_REQUIRED, ")");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MaxMovesReachedAlt)) {
            return false;
        }
        alertmodel.AlertType type = alertmodel.AlertType.USER_ACTION_REQUIRED;
        return true;
    }
}
